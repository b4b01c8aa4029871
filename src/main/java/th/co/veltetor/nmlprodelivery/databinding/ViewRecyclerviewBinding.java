/*
 * Wraps the view_recyclerview layout, whose only exposed child is a RecyclerView, and supplies
 * static ways to inflate that layout or bind an existing view to it. Each overload without a
 * component argument reads DataBindingUtil's default component and delegates to the matching
 * overload that takes one. As a result, every path ends in inflateInternal or bind with the same
 * layout id.
 */
package th.co.veltetor.nmlprodelivery.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewRecyclerviewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The RecyclerView reference is final and set once, after the base constructor has recorded the
   * component, root and local field count.
   */
  protected ViewRecyclerviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static ViewRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; when it is false, root only
    // supplies layout params for the new view.
    return ViewDataBinding.<ViewRecyclerviewBinding>inflateInternal(inflater, th.co.veltetor.nmlprodelivery.R.layout.view_recyclerview, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewRecyclerviewBinding>inflateInternal(inflater, th.co.veltetor.nmlprodelivery.R.layout.view_recyclerview, null, false, component);
  }

  public static ViewRecyclerviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRecyclerviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding to construct for view, and the default-component
    // overload above also ends here.
    return (ViewRecyclerviewBinding)bind(component, view, th.co.veltetor.nmlprodelivery.R.layout.view_recyclerview);
  }
}
