/*
 * Exposes the detail button and barcode text view of the view_job_barcode_item layout as final
 * typed fields. Callers get one by inflating the layout, optionally into a parent, or by binding a
 * view already inflated from it. Every overload forwards to a ViewDataBinding helper with this
 * layout id. DataBindingUtil's default component is filled in where none is passed.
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
import android.widget.TextView;

import th.co.veltetor.nmlprodelivery.R;

public abstract class ViewJobBarcodeItemBinding extends ViewDataBinding {
  @NonNull
  public final Button jobBarcodeDetailButton;

  @NonNull
  public final TextView jobBarcodeTextView;

  /**
   * Only subclasses call this; it keeps both views and passes the component, root and field count
   * up.
   */
  protected ViewJobBarcodeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button jobBarcodeDetailButton, TextView jobBarcodeTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.jobBarcodeDetailButton = jobBarcodeDetailButton;
    this.jobBarcodeTextView = jobBarcodeTextView;
  }

  @NonNull
  public static ViewJobBarcodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, the caller adds the returned root to a parent later.
   */
  @NonNull
  @Deprecated
  public static ViewJobBarcodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewJobBarcodeItemBinding>inflateInternal(inflater, R.layout.view_job_barcode_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewJobBarcodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewJobBarcodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewJobBarcodeItemBinding>inflateInternal(inflater, R.layout.view_job_barcode_item, null, false, component);
  }

  /**
   * Binds an existing view with the default component.
   */
  public static ViewJobBarcodeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts to this class.
   */
  @Deprecated
  public static ViewJobBarcodeItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewJobBarcodeItemBinding)bind(component, view, R.layout.view_job_barcode_item);
  }
}
