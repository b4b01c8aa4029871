/*
 * Exposes the five views of the fragment_job_send_confirmation layout as final fields: reject,
 * remark and send buttons, a linear layout and a nested scroll view. Instances come from inflating
 * that layout or from binding a view already built from it. Each overload without a component
 * supplies DataBindingUtil's default component and delegates, so every path meets ViewDataBinding
 * with R.layout.fragment_job_send_confirmation.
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
import android.widget.Button;
import android.widget.LinearLayout;

import th.co.veltetor.nmlprodelivery.R;

@SuppressWarnings("unchecked")
public abstract class FragmentJobSendConfirmationBinding extends ViewDataBinding {
  @NonNull
  public final Button rejectConfirmButton;

  @NonNull
  public final Button remarkConfirmButton;

  @NonNull
  public final Button sendConfirmButton;

  @NonNull
  public final LinearLayout sendConfirmContainer;

  @NonNull
  public final NestedScrollView sendConfirmScrollContainer;

  /**
   * The base constructor runs before any field is assigned, and _localFieldCount fixes how many
   * observable fields the base class can watch; subclasses must pass the view arguments in this
   * order.
   */
  protected FragmentJobSendConfirmationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button rejectConfirmButton, Button remarkConfirmButton,
      Button sendConfirmButton, LinearLayout sendConfirmContainer,
      NestedScrollView sendConfirmScrollContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rejectConfirmButton = rejectConfirmButton;
    this.remarkConfirmButton = remarkConfirmButton;
    this.sendConfirmButton = sendConfirmButton;
    this.sendConfirmContainer = sendConfirmContainer;
    this.sendConfirmScrollContainer = sendConfirmScrollContainer;
  }

  @NonNull
  public static FragmentJobSendConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Example: inflate(inflater, parent, false) becomes inflate(inflater, parent, false,
    // defaultComponent), then inflateInternal with this layout's id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentJobSendConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new hierarchy to root; false only borrows root's layout params.
    return ViewDataBinding.<FragmentJobSendConfirmationBinding>inflateInternal(inflater, R.layout.fragment_job_send_confirmation, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentJobSendConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, reaching the null-root inflation below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentJobSendConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned view stays detached until the caller
    // adds getRoot() to a container.
    return ViewDataBinding.<FragmentJobSendConfirmationBinding>inflateInternal(inflater, R.layout.fragment_job_send_confirmation, null, false, component);
  }

  public static FragmentJobSendConfirmationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentJobSendConfirmationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from fragment_job_send_confirmation.
    return (FragmentJobSendConfirmationBinding)bind(component, view, R.layout.fragment_job_send_confirmation);
  }
}
