/*
 * Exposes the six views of the fragment_type_barcode layout as final typed fields: a button, a
 * container, an auto-complete text field, two text views and a nested scroll container. Objects
 * come from inflating that layout or from binding a view inflated from it. Every path reaches
 * ViewDataBinding with the layout id fixed, and the overloads without a component pass
 * DataBindingUtil's default component.
 */
package th.co.veltetor.nmlprodelivery.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import th.co.veltetor.nmlprodelivery.R;

public abstract class FragmentTypeBarcodeBinding extends ViewDataBinding {
  @NonNull
  public final Button typeBarcodeButton;

  @NonNull
  public final LinearLayout typeBarcodeContainer;

  /**
   * Typed as AutoCompleteTextView, so its suggestion methods are available without a cast.
   */
  @NonNull
  public final AutoCompleteTextView typeBarcodeEditText;

  @NonNull
  public final TextView typeBarcodeErrorTextView;

  @NonNull
  public final TextView typeBarcodeLabelTextView;

  @NonNull
  public final NestedScrollView typeBarcodeScrollableContainer;

  /**
   * The constructor is protected, so only a subclass can fill these fields. Each field is set
   * exactly once, and the first three arguments go to ViewDataBinding as given.
   */
  protected FragmentTypeBarcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button typeBarcodeButton, LinearLayout typeBarcodeContainer,
      AutoCompleteTextView typeBarcodeEditText, TextView typeBarcodeErrorTextView,
      TextView typeBarcodeLabelTextView, NestedScrollView typeBarcodeScrollableContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.typeBarcodeButton = typeBarcodeButton;
    this.typeBarcodeContainer = typeBarcodeContainer;
    this.typeBarcodeEditText = typeBarcodeEditText;
    this.typeBarcodeErrorTextView = typeBarcodeErrorTextView;
    this.typeBarcodeLabelTextView = typeBarcodeLabelTextView;
    this.typeBarcodeScrollableContainer = typeBarcodeScrollableContainer;
  }

  /**
   * Falls back to whatever default component DataBindingUtil currently holds, then uses the
   * four-argument form.
   */
  @NonNull
  public static FragmentTypeBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTypeBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentTypeBarcodeBinding>inflateInternal(inflater, R.layout.fragment_type_barcode, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching, so the root view carries no layout parameters
   * from a container.
   */
  @NonNull
  public static FragmentTypeBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTypeBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentTypeBarcodeBinding>inflateInternal(inflater, R.layout.fragment_type_barcode, null, false, component);
  }

  public static FragmentTypeBarcodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the base-class result to this binding type.
   */
  @Deprecated
  public static FragmentTypeBarcodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentTypeBarcodeBinding)bind(component, view, R.layout.fragment_type_barcode);
  }
}
