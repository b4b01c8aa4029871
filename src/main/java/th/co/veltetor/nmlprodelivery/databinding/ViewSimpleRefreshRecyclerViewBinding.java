/*
 * Exposes the three views of view_simple_refresh_recycler_view: a root FrameLayout, a
 * MySwipeRefreshLayout and a RecyclerView. Static inflate methods create that layout, and bind
 * methods attach to a view already built from it. The overloads without a component read
 * DataBindingUtil's default and forward to the ones that take one. The Impl subclass in this
 * package supplies the views to the protected constructor, taking the root frame from binding slot
 * 0, the refresh layout from slot 1 and the list from slot 2.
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
import android.widget.FrameLayout;

import th.co.veltetor.nmlprodelivery.ui.customviews.MySwipeRefreshLayout;

public abstract class ViewSimpleRefreshRecyclerViewBinding extends ViewDataBinding {
  @NonNull
  public final MySwipeRefreshLayout containerSwipeRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final FrameLayout refreshListRootFrameLayout;

  /**
   * The parameter order differs from slot order: the refresh layout and list come before the root
   * frame. A subclass therefore has to map slots to parameters by type, not by position.
   */
  protected ViewSimpleRefreshRecyclerViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MySwipeRefreshLayout containerSwipeRefreshLayout,
      RecyclerView recyclerView, FrameLayout refreshListRootFrameLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerSwipeRefreshLayout = containerSwipeRefreshLayout;
    this.recyclerView = recyclerView;
    this.refreshListRootFrameLayout = refreshListRootFrameLayout;
  }

  @NonNull
  public static ViewSimpleRefreshRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSimpleRefreshRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new tree joins root; when it is false, root only lends layout
    // params.
    return ViewDataBinding.<ViewSimpleRefreshRecyclerViewBinding>inflateInternal(inflater, th.co.veltetor.nmlprodelivery.R.layout.view_simple_refresh_recycler_view, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSimpleRefreshRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSimpleRefreshRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the caller receives a detached tree and must add
    // the root frame itself.
    return ViewDataBinding.<ViewSimpleRefreshRecyclerViewBinding>inflateInternal(inflater, th.co.veltetor.nmlprodelivery.R.layout.view_simple_refresh_recycler_view, null, false, component);
  }

  public static ViewSimpleRefreshRecyclerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSimpleRefreshRecyclerViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id decides which binding the base bind builds for view, and the result is then
    // cast to this type.
    return (ViewSimpleRefreshRecyclerViewBinding)bind(component, view, th.co.veltetor.nmlprodelivery.R.layout.view_simple_refresh_recycler_view);
  }
}
