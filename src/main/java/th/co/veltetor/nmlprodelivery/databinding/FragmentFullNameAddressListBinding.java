/*
 * Gives typed access to the one RecyclerView in fragment_full_name_address_list. Static factories
 * inflate that layout or bind an already-inflated view of it. Overloads without a binding
 * component look up DataBindingUtil's default component and forward to the overload that takes
 * one, which passes the layout id to ViewDataBinding.
 */
package th.co.veltetor.nmlprodelivery.databinding;

public abstract class FragmentFullNameAddressListBinding extends android.databinding.ViewDataBinding {
  
  public final android.support.v7.widget.RecyclerView fullNameAddressRecyclerView;
  /**
   * Called by subclasses with the view located in the inflated hierarchy. The field is final, so
   * the reference cannot change after construction.
   */
  protected FragmentFullNameAddressListBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
    , android.support.v7.widget.RecyclerView fullNameAddressRecyclerView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fullNameAddressRecyclerView = fullNameAddressRecyclerView;
  }
  /**
   * attachToRoot true adds the inflated view to root at once; false uses root only for layout
   * params.
   */
  public static FragmentFullNameAddressListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentFullNameAddressListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return (FragmentFullNameAddressListBinding)android.databinding.ViewDataBinding.<FragmentFullNameAddressListBinding>inflateInternal(inflater, th.co.veltetor.nmlprodelivery.R.layout.fragment_full_name_address_list, root, attachToRoot, bindingComponent);
  }
  /**
   * No parent is given, so nothing is attached, and the caller must place the returned root view.
   */
  public static FragmentFullNameAddressListBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentFullNameAddressListBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
    return (FragmentFullNameAddressListBinding)android.databinding.ViewDataBinding.<FragmentFullNameAddressListBinding>inflateInternal(inflater, th.co.veltetor.nmlprodelivery.R.layout.fragment_full_name_address_list, null, false, bindingComponent);
  }
  /**
   * Expects the root view of this layout. The layout id passed below decides which binding class
   * is built.
   */
  public static FragmentFullNameAddressListBinding bind(android.view.View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentFullNameAddressListBinding bind(android.view.View view, Object bindingComponent) {
    return (FragmentFullNameAddressListBinding)bind(bindingComponent, view, th.co.veltetor.nmlprodelivery.R.layout.fragment_full_name_address_list);
  }
}
