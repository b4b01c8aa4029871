/*
 * Gives typed access to a CardView container and two TextViews of the view_header_message layout.
 * A binding is obtained by inflating that layout or by binding a view already inflated from it.
 * Each overload ends in a ViewDataBinding helper with this layout id, and the ones without a
 * component argument supply DataBindingUtil's default.
 */
package th.co.veltetor.nmlprodelivery.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import th.co.veltetor.nmlprodelivery.R;

public abstract class ViewHeaderMessageBinding extends ViewDataBinding {
  /**
   * Typed as the support-library CardView rather than a generic container.
   */
  @NonNull
  public final CardView headerMessageContainer;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final TextView messageTextView;

  /**
   * Protected, for subclasses only; keeps the container and both text views in final fields and
   * forwards the other arguments to ViewDataBinding.
   */
  protected ViewHeaderMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView headerMessageContainer, TextView headerTextView, TextView messageTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerMessageContainer = headerMessageContainer;
    this.headerTextView = headerTextView;
    this.messageTextView = messageTextView;
  }

  /**
   * Uses the current default component.
   */
  @NonNull
  public static ViewHeaderMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHeaderMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHeaderMessageBinding>inflateInternal(inflater, R.layout.view_header_message, root, attachToRoot, component);
  }

  /**
   * No parent, so the returned root has no container layout parameters yet.
   */
  @NonNull
  public static ViewHeaderMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHeaderMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHeaderMessageBinding>inflateInternal(inflater, R.layout.view_header_message, null, false, component);
  }

  public static ViewHeaderMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result of the base bind is narrowed by a cast.
   */
  @Deprecated
  public static ViewHeaderMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewHeaderMessageBinding)bind(component, view, R.layout.view_header_message);
  }
}
