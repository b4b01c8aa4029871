/*
 * Gives typed access to six views of the fragment_job_list layout: two buttons, an amount text
 * view, a linear layout, a divider view and a recycler view. You get an instance either by
 * inflating that layout or by binding a view already inflated from it. The short overloads fill in
 * DataBindingUtil's default component and delegate to the longer ones, which end in
 * inflateInternal or the base bind with the layout id. The view fields are final and set only in
 * the constructor, so they keep pointing at the same views for the binding's whole lifetime.
 */
package th.co.veltetor.nmlprodelivery.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import th.co.veltetor.nmlprodelivery.R;

@SuppressWarnings("unchecked")
public abstract class FragmentJobListBinding extends ViewDataBinding {
  @NonNull
  public final Button jobListActionButton;

  @NonNull
  public final TextView jobListAmountTextView;

  @NonNull
  public final LinearLayout jobListContainer;

  @NonNull
  public final View jobListDivider;

  @NonNull
  public final Button jobListHomeButton;

  @NonNull
  public final RecyclerView jobListRecyclerView;

  /**
   * Concrete subclasses call this with views already found in the inflated hierarchy, in exactly
   * this parameter order; _localFieldCount sizes the base class's table of observed fields.
   */
  protected FragmentJobListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button jobListActionButton, TextView jobListAmountTextView,
      LinearLayout jobListContainer, View jobListDivider, Button jobListHomeButton,
      RecyclerView jobListRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.jobListActionButton = jobListActionButton;
    this.jobListAmountTextView = jobListAmountTextView;
    this.jobListContainer = jobListContainer;
    this.jobListDivider = jobListDivider;
    this.jobListHomeButton = jobListHomeButton;
    this.jobListRecyclerView = jobListRecyclerView;
  }

  @NonNull
  public static FragmentJobListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentJobListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new hierarchy is added to root; with false, root only supplies
    // layout params and the caller adds getRoot() itself.
    return ViewDataBinding.<FragmentJobListBinding>inflateInternal(inflater, R.layout.fragment_job_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentJobListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentJobListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the returned root view is detached and its XML layout params are not
    // resolved against a parent.
    return ViewDataBinding.<FragmentJobListBinding>inflateInternal(inflater, R.layout.fragment_job_list, null, false, component);
  }

  public static FragmentJobListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentJobListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from fragment_job_list.
    return (FragmentJobListBinding)bind(component, view, R.layout.fragment_job_list);
  }
}
