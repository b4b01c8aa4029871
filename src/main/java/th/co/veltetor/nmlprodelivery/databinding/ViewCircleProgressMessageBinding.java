/*
 * Wraps the view_circle_progress_message layout as three typed references: a progress view, its
 * LinearLayout container and a message TextView. Callers obtain one either by inflating the layout
 * or by binding an already inflated view. Every overload routes to a ViewDataBinding helper with
 * this layout id, and those lacking a component argument pass DataBindingUtil's default.
 */
package th.co.veltetor.nmlprodelivery.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import th.co.veltetor.nmlprodelivery.R;

public abstract class ViewCircleProgressMessageBinding extends ViewDataBinding {
  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View circleProgressBar;

  @NonNull
  public final LinearLayout circleProgressContainerLinearLayout;

  @NonNull
  public final TextView circleProgressMessageTextView;

  /**
   * Receives the views already resolved and keeps them in final fields; the first three arguments
   * are handed to ViewDataBinding unchanged.
   */
  protected ViewCircleProgressMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View circleProgressBar,
      LinearLayout circleProgressContainerLinearLayout, TextView circleProgressMessageTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.circleProgressBar = circleProgressBar;
    this.circleProgressContainerLinearLayout = circleProgressContainerLinearLayout;
    this.circleProgressMessageTextView = circleProgressMessageTextView;
  }

  @NonNull
  public static ViewCircleProgressMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the new view is added to root during inflation; with false, attaching
   * is left to the caller.
   */
  @NonNull
  @Deprecated
  public static ViewCircleProgressMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewCircleProgressMessageBinding>inflateInternal(inflater, R.layout.view_circle_progress_message, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCircleProgressMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCircleProgressMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewCircleProgressMessageBinding>inflateInternal(inflater, R.layout.view_circle_progress_message, null, false, component);
  }

  /**
   * Binds an existing view, using the default component.
   */
  public static ViewCircleProgressMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Narrows the ViewDataBinding result to this class.
   */
  @Deprecated
  public static ViewCircleProgressMessageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewCircleProgressMessageBinding)bind(component, view, R.layout.view_circle_progress_message);
  }
}
