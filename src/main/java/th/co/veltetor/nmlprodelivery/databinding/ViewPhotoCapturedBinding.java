/*
 * Holds typed references to the four views of the view_photo_captured layout: a frame container,
 * an image, a progress bar and a remove button. It also offers static factories that either
 * inflate that layout or wrap a view already built from it. The overloads without a component
 * argument read DataBindingUtil's default component and forward to their component-taking twins.
 * Those twins pass the fixed layout id on to ViewDataBinding. A subclass must call the protected
 * constructor, which stores the views after the base class has taken the component, root and local
 * field count.
 */
package th.co.veltetor.nmlprodelivery.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

public abstract class ViewPhotoCapturedBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout capturedPhotoContainer;

  @NonNull
  public final ImageView capturedPhotoImageView;

  @NonNull
  public final ProgressBar capturedPhotoProgressBar;

  @NonNull
  public final ImageButton capturedPhotoRemoveImageButton;

  /**
   * The fields are final and assigned only here, so each binding instance refers to the same four
   * view objects for its whole life.
   */
  protected ViewPhotoCapturedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout capturedPhotoContainer, ImageView capturedPhotoImageView,
      ProgressBar capturedPhotoProgressBar, ImageButton capturedPhotoRemoveImageButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.capturedPhotoContainer = capturedPhotoContainer;
    this.capturedPhotoImageView = capturedPhotoImageView;
    this.capturedPhotoProgressBar = capturedPhotoProgressBar;
    this.capturedPhotoRemoveImageButton = capturedPhotoRemoveImageButton;
  }

  @NonNull
  public static ViewPhotoCapturedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPhotoCapturedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewPhotoCapturedBinding>inflateInternal(inflater, th.co.veltetor.nmlprodelivery.R.layout.view_photo_captured, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPhotoCapturedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewPhotoCapturedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated tree is attached nowhere, and the
    // root element's parent layout params are not applied, so the caller must add the root view
    // itself.
    return ViewDataBinding.<ViewPhotoCapturedBinding>inflateInternal(inflater, th.co.veltetor.nmlprodelivery.R.layout.view_photo_captured, null, false, component);
  }

  public static ViewPhotoCapturedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPhotoCapturedBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding to create for view, and the result is cast
    // to this type.
    return (ViewPhotoCapturedBinding)bind(component, view, th.co.veltetor.nmlprodelivery.R.layout.view_photo_captured);
  }
}
