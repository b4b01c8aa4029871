/*
 * Gives typed access to the button, LinearLayout container and message TextView of the
 * view_message_button layout. A binding comes from inflating that layout or from binding a view
 * already inflated from it. Each overload routes to a ViewDataBinding helper with this layout id,
 * and the overloads without a component pass DataBindingUtil's default component.
 */
package th.co.veltetor.nmlprodelivery.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import th.co.veltetor.nmlprodelivery.R;

/**
 * Abstract, so any instance is a subclass that supplies these three views.
 */
public abstract class ViewMessageButtonBinding extends ViewDataBinding {
  @NonNull
  public final Button messageButton;

  @NonNull
  public final LinearLayout messageButtonContainer;

  @NonNull
  public final TextView messageTextView;

  /**
   * Each view is stored once in a final field; the first three arguments go to ViewDataBinding.
   */
  protected ViewMessageButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button messageButton, LinearLayout messageButtonContainer, TextView messageTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageButton = messageButton;
    this.messageButtonContainer = messageButtonContainer;
    this.messageTextView = messageTextView;
  }

  @NonNull
  public static ViewMessageButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only lends layout parameters and the caller attaches the view.
   */
  @NonNull
  @Deprecated
  public static ViewMessageButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewMessageButtonBinding>inflateInternal(inflater, R.layout.view_message_button, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMessageButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMessageButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewMessageButtonBinding>inflateInternal(inflater, R.layout.view_message_button, null, false, component);
  }

  /**
   * Wraps a view already inflated from view_message_button, using the default component.
   */
  public static ViewMessageButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Narrows the ViewDataBinding result by a cast.
   */
  @Deprecated
  public static ViewMessageButtonBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewMessageButtonBinding)bind(component, view, R.layout.view_message_button);
  }
}
