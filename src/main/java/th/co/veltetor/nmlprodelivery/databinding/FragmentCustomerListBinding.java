/*
 * Exposes the single RecyclerView of the fragment_customer_list layout. Static factories inflate
 * that layout or bind to an existing view of it. Every path ends in a ViewDataBinding helper given
 * this layout id, and overloads lacking a component use DataBindingUtil's default one.
 */
package th.co.veltetor.nmlprodelivery.databinding;

public abstract class FragmentCustomerListBinding extends android.databinding.ViewDataBinding {
  
  public final android.support.v7.widget.RecyclerView customerRecyclerView;
  /**
   * Subclasses pass in the RecyclerView found in the inflated tree. It is stored once and never
   * reassigned.
   */
  protected FragmentCustomerListBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
    , android.support.v7.widget.RecyclerView customerRecyclerView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customerRecyclerView = customerRecyclerView;
  }
  public static FragmentCustomerListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentCustomerListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return (FragmentCustomerListBinding)android.databinding.ViewDataBinding.<FragmentCustomerListBinding>inflateInternal(inflater, th.co.veltetor.nmlprodelivery.R.layout.fragment_customer_list, root, attachToRoot, bindingComponent);
  }
  /**
   * Null parent and attachToRoot false: the returned view is detached, and its root layout params
   * are not resolved.
   */
  public static FragmentCustomerListBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentCustomerListBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
    return (FragmentCustomerListBinding)android.databinding.ViewDataBinding.<FragmentCustomerListBinding>inflateInternal(inflater, th.co.veltetor.nmlprodelivery.R.layout.fragment_customer_list, null, false, bindingComponent);
  }
  /**
   * Uses the layout id to obtain the binding for a view already inflated from
   * fragment_customer_list.
   */
  public static FragmentCustomerListBinding bind(android.view.View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentCustomerListBinding bind(android.view.View view, Object bindingComponent) {
    return (FragmentCustomerListBinding)bind(bindingComponent, view, th.co.veltetor.nmlprodelivery.R.layout.fragment_customer_list);
  }
}
