/*
 * Provides the single TextView of the view_empty_message layout as a final field, reachable after
 * inflating the layout or binding a view inflated from it. Each factory funnels to a
 * ViewDataBinding helper for this layout id. DataBindingUtil's default component is used where
 * none is passed.
 */
package th.co.veltetor.nmlprodelivery.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import th.co.veltetor.nmlprodelivery.R;

public abstract class ViewEmptyMessageBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyMessageTextView;

  /**
   * Stores the text view once; the other arguments go to ViewDataBinding unchanged.
   */
  protected ViewEmptyMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyMessageTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyMessageTextView = emptyMessageTextView;
  }

  @NonNull
  public static ViewEmptyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * If root is null there is nothing to attach to, so the view comes back unattached whatever
   * attachToRoot says.
   */
  @NonNull
  @Deprecated
  public static ViewEmptyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewEmptyMessageBinding>inflateInternal(inflater, R.layout.view_empty_message, root, attachToRoot, component);
  }

  @NonNull
  public static ViewEmptyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewEmptyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewEmptyMessageBinding>inflateInternal(inflater, R.layout.view_empty_message, null, false, component);
  }

  /**
   * For a view already inflated from view_empty_message; uses the default component.
   */
  public static ViewEmptyMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the ViewDataBinding result.
   */
  @Deprecated
  public static ViewEmptyMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewEmptyMessageBinding)bind(component, view, R.layout.view_empty_message);
  }
}
