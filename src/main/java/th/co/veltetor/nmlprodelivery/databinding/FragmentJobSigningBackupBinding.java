/*
 * Gives typed access to six views of the fragment_job_signing_backup layout: two linear layouts, a
 * text view, a button, a DrawingView and a TextInputEditText. You create the object by inflating
 * the layout or by binding a view already inflated from it. Overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and hand off to the overloads that take one. All view
 * fields are final and assigned once in the constructor, so code can hold on to them after
 * creation without looking them up again.
 */
package th.co.veltetor.nmlprodelivery.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputEditText;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import th.co.veltetor.nmlprodelivery.R;
import th.co.veltetor.nmlprodelivery.ui.customviews.drawing.DrawingView;

@SuppressWarnings("unchecked")
public abstract class FragmentJobSigningBackupBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout jobSigningActionContainer;

  @NonNull
  public final LinearLayout jobSigningContainer;

  @NonNull
  public final TextView jobSigningMessageTextView;

  @NonNull
  public final Button jobSigningNextButton;

  @NonNull
  public final DrawingView jobSigningView;

  @NonNull
  public final TextInputEditText remarkTextView;

  /**
   * Subclasses supply the views in this order after locating them; _localFieldCount sizes the base
   * class's observer table.
   */
  protected FragmentJobSigningBackupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout jobSigningActionContainer,
      LinearLayout jobSigningContainer, TextView jobSigningMessageTextView,
      Button jobSigningNextButton, DrawingView jobSigningView, TextInputEditText remarkTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.jobSigningActionContainer = jobSigningActionContainer;
    this.jobSigningContainer = jobSigningContainer;
    this.jobSigningMessageTextView = jobSigningMessageTextView;
    this.jobSigningNextButton = jobSigningNextButton;
    this.jobSigningView = jobSigningView;
    this.remarkTextView = remarkTextView;
  }

  @NonNull
  public static FragmentJobSigningBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component lets any globally registered DataBindingComponent take part in this
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentJobSigningBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_job_signing_backup and returns the binding for
    // its root; attachToRoot decides whether that root is added to root.
    return ViewDataBinding.<FragmentJobSigningBackupBinding>inflateInternal(inflater, R.layout.fragment_job_signing_backup, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentJobSigningBackupBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload below with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentJobSigningBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false leaves the new view unattached, so its parent-dependent layout params
    // stay unresolved until it is added somewhere.
    return ViewDataBinding.<FragmentJobSigningBackupBinding>inflateInternal(inflater, R.layout.fragment_job_signing_backup, null, false, component);
  }

  public static FragmentJobSigningBackupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentJobSigningBackupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from fragment_job_signing_backup.
    return (FragmentJobSigningBackupBinding)bind(component, view, R.layout.fragment_job_signing_backup);
  }
}
