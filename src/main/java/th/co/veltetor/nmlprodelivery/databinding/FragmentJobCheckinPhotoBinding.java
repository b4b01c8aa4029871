/*
 * Holds the seven views of fragment_job_checkin_photo: three buttons, two LinearLayouts, a divider
 * view and a photo RecyclerView. Static factories either inflate that layout or bind to a view
 * already inflated from it, and callers then read the views from the public final fields. Every
 * factory ends in a ViewDataBinding helper given this layout id. Overloads without a component
 * argument supply DataBindingUtil's default component and delegate to the ones that take it.
 */
package th.co.veltetor.nmlprodelivery.databinding;

public abstract class FragmentJobCheckinPhotoBinding extends android.databinding.ViewDataBinding {
  
  /**
   * Assigned once in the constructor, so code using the binding reads views here instead of
   * searching the tree by id.
   */
  public final android.widget.Button capturedPhotoActionButton;
  public final android.widget.Button capturedPhotoButton;
  public final android.widget.Button galleryPhotoButton;
  public final android.widget.LinearLayout jobCapturedActionContainer;
  public final android.widget.LinearLayout jobCheckInPhotoContainer;
  public final android.view.View jobCheckInPhotoDivider;
  public final android.support.v7.widget.RecyclerView jobPhotoRecyclerView;
  /**
   * Protected, so only a subclass builds this. It supplies the seven views already resolved from
   * the inflated tree, in the parameter order below, and _localFieldCount sizes ViewDataBinding's
   * tracking of observable fields.
   */
  protected FragmentJobCheckinPhotoBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
    , android.widget.Button capturedPhotoActionButton, android.widget.Button capturedPhotoButton, android.widget.Button galleryPhotoButton, android.widget.LinearLayout jobCapturedActionContainer
    , android.widget.LinearLayout jobCheckInPhotoContainer, android.view.View jobCheckInPhotoDivider, android.support.v7.widget.RecyclerView jobPhotoRecyclerView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.capturedPhotoActionButton = capturedPhotoActionButton;
    this.capturedPhotoButton = capturedPhotoButton;
    this.galleryPhotoButton = galleryPhotoButton;
    this.jobCapturedActionContainer = jobCapturedActionContainer;
    this.jobCheckInPhotoContainer = jobCheckInPhotoContainer;
    this.jobCheckInPhotoDivider = jobCheckInPhotoDivider;
    this.jobPhotoRecyclerView = jobPhotoRecyclerView;
  }
  /**
   * With attachToRoot false, root only lends layout params, and the caller adds the returned view
   * itself.
   */
  public static FragmentJobCheckinPhotoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentJobCheckinPhotoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return (FragmentJobCheckinPhotoBinding)android.databinding.ViewDataBinding.<FragmentJobCheckinPhotoBinding>inflateInternal(inflater, th.co.veltetor.nmlprodelivery.R.layout.fragment_job_checkin_photo, root, attachToRoot, bindingComponent);
  }
  /**
   * Passes a null parent and attachToRoot false, so the view is returned detached with unresolved
   * root layout params.
   */
  public static FragmentJobCheckinPhotoBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentJobCheckinPhotoBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
    return (FragmentJobCheckinPhotoBinding)android.databinding.ViewDataBinding.<FragmentJobCheckinPhotoBinding>inflateInternal(inflater, th.co.veltetor.nmlprodelivery.R.layout.fragment_job_checkin_photo, null, false, bindingComponent);
  }
  /**
   * Works on a view already inflated from fragment_job_checkin_photo; no new view tree is
   * inflated.
   */
  public static FragmentJobCheckinPhotoBinding bind(android.view.View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentJobCheckinPhotoBinding bind(android.view.View view, Object bindingComponent) {
    return (FragmentJobCheckinPhotoBinding)bind(bindingComponent, view, th.co.veltetor.nmlprodelivery.R.layout.fragment_job_checkin_photo);
  }
}
