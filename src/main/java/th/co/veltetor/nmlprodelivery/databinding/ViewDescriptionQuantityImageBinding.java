/*
 * Holds typed references to the five views of the view_description_quantity_image layout: a
 * LinearLayout container, an image view and three text views. Instances come from inflating that
 * layout or from binding a view already built from it. Every overload forwards to a
 * ViewDataBinding helper with this layout id. When no component is given, DataBindingUtil's
 * default one is used.
 */
package th.co.veltetor.nmlprodelivery.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import th.co.veltetor.nmlprodelivery.R;

public abstract class ViewDescriptionQuantityImageBinding extends ViewDataBinding {
  /**
   * The field is typed LinearLayout, so code using it gets LinearLayout methods.
   */
  @NonNull
  public final LinearLayout contentContainerConstraintLayout;

  @NonNull
  public final ImageView descriptionImageView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView quantityDescriptionTextView;

  @NonNull
  public final TextView quantityTextView;

  /**
   * Each view argument is stored once in its final field; the binding component, root and local
   * field count go to ViewDataBinding.
   */
  protected ViewDescriptionQuantityImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout contentContainerConstraintLayout,
      ImageView descriptionImageView, TextView descriptionTextView,
      TextView quantityDescriptionTextView, TextView quantityTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainerConstraintLayout = contentContainerConstraintLayout;
    this.descriptionImageView = descriptionImageView;
    this.descriptionTextView = descriptionTextView;
    this.quantityDescriptionTextView = quantityDescriptionTextView;
    this.quantityTextView = quantityTextView;
  }

  @NonNull
  public static ViewDescriptionQuantityImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing a root with attachToRoot false still lets the inflater use root's layout parameters
   * without adding the view to it.
   */
  @NonNull
  @Deprecated
  public static ViewDescriptionQuantityImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewDescriptionQuantityImageBinding>inflateInternal(inflater, R.layout.view_description_quantity_image, root, attachToRoot, component);
  }

  /**
   * Null parent, no attaching, and DataBindingUtil's default component.
   */
  @NonNull
  public static ViewDescriptionQuantityImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewDescriptionQuantityImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewDescriptionQuantityImageBinding>inflateInternal(inflater, R.layout.view_description_quantity_image, null, false, component);
  }

  public static ViewDescriptionQuantityImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base bind yields a ViewDataBinding, which is cast here to this type.
   */
  @Deprecated
  public static ViewDescriptionQuantityImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewDescriptionQuantityImageBinding)bind(component, view, R.layout.view_description_quantity_image);
  }
}
