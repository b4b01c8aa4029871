/*
 * Holds the single DividerTextView of the view_job_item layout as a final field, obtained by
 * inflating the layout or by binding a view inflated from it. All inflate and bind overloads end
 * in ViewDataBinding helpers for this layout id. DataBindingUtil's default component is used when
 * the caller passes none.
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
import th.co.veltetor.nmlprodelivery.ui.customviews.DividerTextView;

public abstract class ViewJobItemBinding extends ViewDataBinding {
  /**
   * Typed as the project's DividerTextView, so its own methods are reachable without a cast.
   */
  @NonNull
  public final DividerTextView jobItemTextView;

  /**
   * Stores the view once; the other arguments go to ViewDataBinding.
   */
  protected ViewJobItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DividerTextView jobItemTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.jobItemTextView = jobItemTextView;
  }

  @NonNull
  public static ViewJobItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root with attachToRoot true adds the view to root at once.
   */
  @NonNull
  @Deprecated
  public static ViewJobItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewJobItemBinding>inflateInternal(inflater, R.layout.view_job_item, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching; uses the default component.
   */
  @NonNull
  public static ViewJobItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewJobItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewJobItemBinding>inflateInternal(inflater, R.layout.view_job_item, null, false, component);
  }

  public static ViewJobItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base result is cast to this type.
   */
  @Deprecated
  public static ViewJobItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewJobItemBinding)bind(component, view, R.layout.view_job_item);
  }
}
