/*
 * Gives typed access to nine views of the fragment_job_signing layout: six buttons, two linear
 * layouts and a DrawingView. FragmentJobSigningBindingImpl fills these fields, taking each view
 * from the array that mapBindings builds. Callers get an instance by inflating the layout or by
 * binding an existing view from it. The overloads without a component pass DataBindingUtil's
 * default component on, and each path reaches ViewDataBinding with R.layout.fragment_job_signing.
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

import th.co.veltetor.nmlprodelivery.R;
import th.co.veltetor.nmlprodelivery.ui.customviews.drawing.DrawingView;

@SuppressWarnings("unchecked")
public abstract class FragmentJobSigningBinding extends ViewDataBinding {
  @NonNull
  public final Button dissatisfiedButton2;

  @NonNull
  public final Button highestSatisfyButton2;

  @NonNull
  public final LinearLayout jobSigningActionContainer;

  @NonNull
  public final LinearLayout jobSigningContainer;

  @NonNull
  public final DrawingView jobSigningView;

  @NonNull
  public final Button noCommentButton2;

  @NonNull
  public final Button normalButton2;

  @NonNull
  public final Button satisfyButton2;

  @NonNull
  public final Button veryDissatisfiedButton2;

  /**
   * The parameter order is fixed: FragmentJobSigningBindingImpl passes array slots 6, 3, 2, 0, 1,
   * 8, 5, 4, 7 in exactly this sequence, so reordering the parameters here means reordering the
   * casts there. _localFieldCount sizes the observed-field table in the base class.
   */
  protected FragmentJobSigningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button dissatisfiedButton2, Button highestSatisfyButton2,
      LinearLayout jobSigningActionContainer, LinearLayout jobSigningContainer,
      DrawingView jobSigningView, Button noCommentButton2, Button normalButton2,
      Button satisfyButton2, Button veryDissatisfiedButton2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dissatisfiedButton2 = dissatisfiedButton2;
    this.highestSatisfyButton2 = highestSatisfyButton2;
    this.jobSigningActionContainer = jobSigningActionContainer;
    this.jobSigningContainer = jobSigningContainer;
    this.jobSigningView = jobSigningView;
    this.noCommentButton2 = noCommentButton2;
    this.normalButton2 = normalButton2;
    this.satisfyButton2 = satisfyButton2;
    this.veryDissatisfiedButton2 = veryDissatisfiedButton2;
  }

  @NonNull
  public static FragmentJobSigningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Example: inflate(inflater, container, false) becomes the four-argument form with the default
    // component, then inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentJobSigningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the hierarchy is added to root; otherwise root only supplies
    // layout params.
    return ViewDataBinding.<FragmentJobSigningBinding>inflateInternal(inflater, R.layout.fragment_job_signing, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentJobSigningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentJobSigningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root view is detached and the caller must add it.
    return ViewDataBinding.<FragmentJobSigningBinding>inflateInternal(inflater, R.layout.fragment_job_signing, null, false, component);
  }

  public static FragmentJobSigningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentJobSigningBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from fragment_job_signing.
    return (FragmentJobSigningBinding)bind(component, view, R.layout.fragment_job_signing);
  }
}
