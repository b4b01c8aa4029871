/*
 * Binds the view_divider layout and exposes its single dividerSpace view as a plain View.
 * Instances come from inflating that layout or from binding a view already inflated from it. Every
 * overload ends in a ViewDataBinding helper for this layout id, and the ones without a component
 * use DataBindingUtil's default component.
 */
package th.co.veltetor.nmlprodelivery.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import th.co.veltetor.nmlprodelivery.R;

public abstract class ViewDividerBinding extends ViewDataBinding {
  @NonNull
  public final View dividerSpace;

  /**
   * Only a subclass can call this; it stores the one view and passes the other arguments to
   * ViewDataBinding.
   */
  protected ViewDividerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerSpace = dividerSpace;
  }

  /**
   * Substitutes the default component before delegating.
   */
  @NonNull
  public static ViewDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewDividerBinding>inflateInternal(inflater, R.layout.view_divider, root, attachToRoot, component);
  }

  /**
   * Inflates detached from any parent.
   */
  @NonNull
  public static ViewDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewDividerBinding>inflateInternal(inflater, R.layout.view_divider, null, false, component);
  }

  public static ViewDividerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result of the base bind is cast to ViewDividerBinding.
   */
  @Deprecated
  public static ViewDividerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewDividerBinding)bind(component, view, R.layout.view_divider);
  }
}
