/*
 * Binds the view_text_item layout, exposing its DividerTextView as textItemTextView, and offers
 * static inflate and bind entry points for it. The overloads without a component read
 * DataBindingUtil's default component and forward to the component-taking ones. Those overloads
 * pass the fixed layout id to ViewDataBinding.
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

public abstract class ViewTextItemBinding extends ViewDataBinding {
  @NonNull
  public final DividerTextView textItemTextView;

  /**
   * The text view reference is final and set only here, after the base class stores the component,
   * root and local field count.
   */
  protected ViewTextItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DividerTextView textItemTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textItemTextView = textItemTextView;
  }

  @NonNull
  public static ViewTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the tree is added to root; when it is false, root only supplies
    // layout params.
    return ViewDataBinding.<ViewTextItemBinding>inflateInternal(inflater, th.co.veltetor.nmlprodelivery.R.layout.view_text_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the inflated item is returned detached for
    // the caller to place.
    return ViewDataBinding.<ViewTextItemBinding>inflateInternal(inflater, th.co.veltetor.nmlprodelivery.R.layout.view_text_item, null, false, component);
  }

  public static ViewTextItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTextItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding the base bind creates for view, and the result is cast to
    // this type.
    return (ViewTextItemBinding)bind(component, view, th.co.veltetor.nmlprodelivery.R.layout.view_text_item);
  }
}
