/*
 * Gives typed access to the button, container and message text in the fragment_scan_barcode
 * layout. A binding is obtained either by inflating that layout or by binding a view already
 * inflated from it. Each inflate and bind overload ends in a ViewDataBinding helper with the
 * layout id fixed. The overloads that take no component fill in DataBindingUtil's default one
 * first.
 */
package th.co.veltetor.nmlprodelivery.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import th.co.veltetor.nmlprodelivery.R;

/**
 * Abstract, so any instance is a subclass that supplies the three views through the protected
 * constructor.
 */
public abstract class FragmentScanBarcodeBinding extends ViewDataBinding {
  @NonNull
  public final Button scanBarcodeButton;

  @NonNull
  public final LinearLayout scanBarcodeContainer;

  @NonNull
  public final TextView scanBarcodeMessageTextView;

  /**
   * Assigns each view once; the component and local field count pass to ViewDataBinding unchecked.
   */
  protected FragmentScanBarcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button scanBarcodeButton, LinearLayout scanBarcodeContainer,
      TextView scanBarcodeMessageTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scanBarcodeButton = scanBarcodeButton;
    this.scanBarcodeContainer = scanBarcodeContainer;
    this.scanBarcodeMessageTextView = scanBarcodeMessageTextView;
  }

  @NonNull
  public static FragmentScanBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the caller must add the
   * returned root view to a parent itself.
   */
  @NonNull
  @Deprecated
  public static FragmentScanBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentScanBarcodeBinding>inflateInternal(inflater, R.layout.fragment_scan_barcode, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScanBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScanBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentScanBarcodeBinding>inflateInternal(inflater, R.layout.fragment_scan_barcode, null, false, component);
  }

  public static FragmentScanBarcodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The base bind returns a ViewDataBinding, so the result is narrowed to this type by a cast.
   */
  @Deprecated
  public static FragmentScanBarcodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentScanBarcodeBinding)bind(component, view, R.layout.fragment_scan_barcode);
  }
}
