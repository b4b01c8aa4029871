/*
 * Holds typed references to five views of the fragment_job_send_confirmation_backup layout: a
 * divider text view, send and reject buttons, a linear layout and a nested scroll view. Inflating
 * the layout and binding an existing view from it both yield an instance. Each overload without a
 * component argument forwards DataBindingUtil.getDefaultComponent() to the overload that takes
 * one, and those reach ViewDataBinding with this layout's id. The references are final and
 * assigned once, in the constructor.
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
import android.widget.TextView;

import th.co.veltetor.nmlprodelivery.R;

@SuppressWarnings("unchecked")
public abstract class FragmentJobSendConfirmationBackupBinding extends ViewDataBinding {
  @NonNull
  public final TextView confirmDividerTextView;

  @NonNull
  public final Button rejectConfirmButton;

  @NonNull
  public final Button sendConfirmButton;

  @NonNull
  public final LinearLayout sendConfirmContainer;

  @NonNull
  public final NestedScrollView sendConfirmScrollContainer;

  /**
   * Views arrive already looked up by a concrete subclass; the super call must come first, and
   * _localFieldCount tells the base class how many observable fields it will watch.
   */
  protected FragmentJobSendConfirmationBackupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView confirmDividerTextView, Button rejectConfirmButton,
      Button sendConfirmButton, LinearLayout sendConfirmContainer,
      NestedScrollView sendConfirmScrollContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmDividerTextView = confirmDividerTextView;
    this.rejectConfirmButton = rejectConfirmButton;
    this.sendConfirmButton = sendConfirmButton;
    this.sendConfirmContainer = sendConfirmContainer;
    this.sendConfirmScrollContainer = sendConfirmScrollContainer;
  }

  @NonNull
  public static FragmentJobSendConfirmationBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Using the default component means whatever component was set through
    // DataBindingUtil.setDefaultComponent applies to this inflation too.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentJobSendConfirmationBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is null, nothing is attached whatever attachToRoot says, and the layout's root
    // params are not resolved against a parent.
    return ViewDataBinding.<FragmentJobSendConfirmationBackupBinding>inflateInternal(inflater, R.layout.fragment_job_send_confirmation_backup, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentJobSendConfirmationBackupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentJobSendConfirmationBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false, so the caller must
    // place getRoot() in a parent.
    return ViewDataBinding.<FragmentJobSendConfirmationBackupBinding>inflateInternal(inflater, R.layout.fragment_job_send_confirmation_backup, null, false, component);
  }

  public static FragmentJobSendConfirmationBackupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentJobSendConfirmationBackupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binding an existing view avoids a second inflation; the cast holds only when view came from
    // fragment_job_send_confirmation_backup.
    return (FragmentJobSendConfirmationBackupBinding)bind(component, view, R.layout.fragment_job_send_confirmation_backup);
  }
}
