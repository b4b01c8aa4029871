/*
 * Exposes the views of fragment_job_detail as public final fields: a NestedScrollView and five
 * HeaderMessage views. Static factories inflate that layout or bind to an already-inflated view of
 * it, each ending in a ViewDataBinding helper given the layout id. Factories without a component
 * argument look up DataBindingUtil's default component and forward to the overloads that take one.
 * FragmentJobDetailBindingImpl is the subclass that resolves and supplies these views.
 */
package th.co.veltetor.nmlprodelivery.databinding;

public abstract class FragmentJobDetailBinding extends android.databinding.ViewDataBinding {
  
  /**
   * The five HeaderMessage fields are cast from the subclass's view array, so their type must
   * match the views in the layout.
   */
  public final th.co.veltetor.nmlprodelivery.ui.customviews.HeaderMessage jobContactDetail;
  public final android.support.v4.widget.NestedScrollView jobDetailContainer;
  public final th.co.veltetor.nmlprodelivery.ui.customviews.HeaderMessage jobGoodsDetail;
  public final th.co.veltetor.nmlprodelivery.ui.customviews.HeaderMessage jobMainDetail;
  public final th.co.veltetor.nmlprodelivery.ui.customviews.HeaderMessage jobReceiverDetail;
  public final th.co.veltetor.nmlprodelivery.ui.customviews.HeaderMessage jobReferenceDetail;
  /**
   * The parameter order differs from the subclass's slot order. For example, jobContactDetail
   * comes first but is read from slot 4, and jobDetailContainer from slot 0.
   */
  protected FragmentJobDetailBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
    , th.co.veltetor.nmlprodelivery.ui.customviews.HeaderMessage jobContactDetail, android.support.v4.widget.NestedScrollView jobDetailContainer, th.co.veltetor.nmlprodelivery.ui.customviews.HeaderMessage jobGoodsDetail, th.co.veltetor.nmlprodelivery.ui.customviews.HeaderMessage jobMainDetail
    , th.co.veltetor.nmlprodelivery.ui.customviews.HeaderMessage jobReceiverDetail, th.co.veltetor.nmlprodelivery.ui.customviews.HeaderMessage jobReferenceDetail
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.jobContactDetail = jobContactDetail;
    this.jobDetailContainer = jobDetailContainer;
    this.jobGoodsDetail = jobGoodsDetail;
    this.jobMainDetail = jobMainDetail;
    this.jobReceiverDetail = jobReceiverDetail;
    this.jobReferenceDetail = jobReferenceDetail;
  }
  /**
   * The inflated view joins root only when attachToRoot is true; otherwise root just supplies
   * layout params.
   */
  public static FragmentJobDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentJobDetailBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return (FragmentJobDetailBinding)android.databinding.ViewDataBinding.<FragmentJobDetailBinding>inflateInternal(inflater, th.co.veltetor.nmlprodelivery.R.layout.fragment_job_detail, root, attachToRoot, bindingComponent);
  }
  /**
   * No parent: the returned view is detached, and its root layout params are not resolved.
   */
  public static FragmentJobDetailBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentJobDetailBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
    return (FragmentJobDetailBinding)android.databinding.ViewDataBinding.<FragmentJobDetailBinding>inflateInternal(inflater, th.co.veltetor.nmlprodelivery.R.layout.fragment_job_detail, null, false, bindingComponent);
  }
  /**
   * Gets the binding for a view already inflated from fragment_job_detail instead of inflating
   * again.
   */
  public static FragmentJobDetailBinding bind(android.view.View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentJobDetailBinding bind(android.view.View view, Object bindingComponent) {
    return (FragmentJobDetailBinding)bind(bindingComponent, view, th.co.veltetor.nmlprodelivery.R.layout.fragment_job_detail);
  }
}
