/*
 * Holds the eight views of fragment_job_capture_photo: a photo RecyclerView, a divider view, a
 * TextInputEditText, three buttons and two LinearLayouts. Callers read these public final fields
 * directly once one of the static factories has inflated the layout or bound an existing view of
 * it. The factories pass the layout id to ViewDataBinding, and those without a component argument
 * use DataBindingUtil's default. FragmentJobCapturePhotoBindingImpl is the subclass that fills
 * every field, from an array of views found in the inflated tree.
 */
package th.co.veltetor.nmlprodelivery.databinding;

public abstract class FragmentJobCapturePhotoBinding extends android.databinding.ViewDataBinding {
  
  /**
   * The subclass casts each entry of its mapped view array to these declared types. A view whose
   * type changes in the layout must change here too, or that cast fails.
   */
  public final android.widget.Button capturedPhotoActionButton;
  public final android.widget.Button capturedPhotoButton;
  public final android.widget.Button galleryPhotoButton;
  public final android.widget.LinearLayout jobCapturePhotoContainer;
  public final android.view.View jobCapturePhotoDivider;
  public final android.widget.LinearLayout jobCapturedActionContainer;
  public final android.support.v7.widget.RecyclerView jobPhotoRecyclerView;
  public final android.support.design.widget.TextInputEditText remarkTextView2;
  /**
   * Parameter order is not the view slot order. The subclass routes each slot to its parameter;
   * for example, slot 7 becomes capturedPhotoActionButton, the first parameter, and slot 0 becomes
   * jobCapturePhotoContainer.
   */
  protected FragmentJobCapturePhotoBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
    , android.widget.Button capturedPhotoActionButton, android.widget.Button capturedPhotoButton, android.widget.Button galleryPhotoButton, android.widget.LinearLayout jobCapturePhotoContainer
    , android.view.View jobCapturePhotoDivider, android.widget.LinearLayout jobCapturedActionContainer, android.support.v7.widget.RecyclerView jobPhotoRecyclerView, android.support.design.widget.TextInputEditText remarkTextView2
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.capturedPhotoActionButton = capturedPhotoActionButton;
    this.capturedPhotoButton = capturedPhotoButton;
    this.galleryPhotoButton = galleryPhotoButton;
    this.jobCapturePhotoContainer = jobCapturePhotoContainer;
    this.jobCapturePhotoDivider = jobCapturePhotoDivider;
    this.jobCapturedActionContainer = jobCapturedActionContainer;
    this.jobPhotoRecyclerView = jobPhotoRecyclerView;
    this.remarkTextView2 = remarkTextView2;
  }
  /**
   * The inflated root is added to root only when attachToRoot is true.
   */
  public static FragmentJobCapturePhotoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentJobCapturePhotoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return (FragmentJobCapturePhotoBinding)android.databinding.ViewDataBinding.<FragmentJobCapturePhotoBinding>inflateInternal(inflater, th.co.veltetor.nmlprodelivery.R.layout.fragment_job_capture_photo, root, attachToRoot, bindingComponent);
  }
  /**
   * Inflates with no parent, so the root is detached and its layout params are not resolved.
   */
  public static FragmentJobCapturePhotoBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentJobCapturePhotoBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
    return (FragmentJobCapturePhotoBinding)android.databinding.ViewDataBinding.<FragmentJobCapturePhotoBinding>inflateInternal(inflater, th.co.veltetor.nmlprodelivery.R.layout.fragment_job_capture_photo, null, false, bindingComponent);
  }
  /**
   * Returns the binding for a view already inflated from fragment_job_capture_photo rather than
   * inflating a new one.
   */
  public static FragmentJobCapturePhotoBinding bind(android.view.View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentJobCapturePhotoBinding bind(android.view.View view, Object bindingComponent) {
    return (FragmentJobCapturePhotoBinding)bind(bindingComponent, view, th.co.veltetor.nmlprodelivery.R.layout.fragment_job_capture_photo);
  }
}
