/*
 * Binds the view_simple_list_item layout, exposing its single DividerTextView as text1, and
 * provides inflate and bind entry points for it. The component-free overloads resolve
 * DataBindingUtil's default component and hand off to the component-taking ones. Those give
 * ViewDataBinding the layout id to inflate or bind.
 */
package th.co.veltetor.nmlprodelivery.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import th.co.veltetor.nmlprodelivery.ui.customviews.DividerTextView;

public abstract class ViewSimpleListItemBinding extends ViewDataBinding {
  @NonNull
  public final DividerTextView text1;

  /**
   * The constructor is protected, so only a subclass can build an instance; text1 is stored after
   * the base class records the component, root and local field count.
   */
  protected ViewSimpleListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DividerTextView text1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text1 = text1;
  }

  @NonNull
  public static ViewSimpleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSimpleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate path produces the view_simple_list_item tree
    // regardless of which overload the caller used.
    return ViewDataBinding.<ViewSimpleListItemBinding>inflateInternal(inflater, th.co.veltetor.nmlprodelivery.R.layout.view_simple_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSimpleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSimpleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the result is detached and the caller decides where its root view
    // goes.
    return ViewDataBinding.<ViewSimpleListItemBinding>inflateInternal(inflater, th.co.veltetor.nmlprodelivery.R.layout.view_simple_list_item, null, false, component);
  }

  public static ViewSimpleListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSimpleListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding to build for view, and the base result is cast to this type.
    return (ViewSimpleListItemBinding)bind(component, view, th.co.veltetor.nmlprodelivery.R.layout.view_simple_list_item);
  }
}
