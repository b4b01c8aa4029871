/*
 * Gives typed access to three views of the fragment_job_thankfulness layout: a button, an image
 * view and a text view. Instances come from inflating that layout or from binding a view already
 * inflated from it. The overloads without a component supply DataBindingUtil's default component
 * and delegate, so every path reaches ViewDataBinding with R.layout.fragment_job_thankfulness. The
 * three fields are final and set only in the constructor.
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
import android.widget.ImageView;
import android.widget.TextView;

import th.co.veltetor.nmlprodelivery.R;

@SuppressWarnings("unchecked")
public abstract class FragmentJobThankfulnessBinding extends ViewDataBinding {
  @NonNull
  public final Button thankfulnessActionButton;

  @NonNull
  public final ImageView thankfulnessImageView;

  @NonNull
  public final TextView thankfulnessTextView;

  /**
   * The super call sets up the base binding before the views are stored; _localFieldCount tells it
   * how many observable fields to track.
   */
  protected FragmentJobThankfulnessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button thankfulnessActionButton, ImageView thankfulnessImageView,
      TextView thankfulnessTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thankfulnessActionButton = thankfulnessActionButton;
    this.thankfulnessImageView = thankfulnessImageView;
    this.thankfulnessTextView = thankfulnessTextView;
  }

  @NonNull
  public static FragmentJobThankfulnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Example: inflate(inflater, container, false) forwards with the default component and ends in
    // inflateInternal for this layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentJobThankfulnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout params.
    return ViewDataBinding.<FragmentJobThankfulnessBinding>inflateInternal(inflater, R.layout.fragment_job_thankfulness, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentJobThankfulnessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentJobThankfulnessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the returned view is detached and the caller must add getRoot() to a
    // container.
    return ViewDataBinding.<FragmentJobThankfulnessBinding>inflateInternal(inflater, R.layout.fragment_job_thankfulness, null, false, component);
  }

  public static FragmentJobThankfulnessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentJobThankfulnessBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from fragment_job_thankfulness.
    return (FragmentJobThankfulnessBinding)bind(component, view, R.layout.fragment_job_thankfulness);
  }
}
