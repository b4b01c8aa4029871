/*
 * Exposes the views of the fragment_complacency_point layout as public final fields: six buttons
 * and a nested scroll view. Static factories either inflate that layout or bind to a view already
 * inflated from it. Each factory reaches a ViewDataBinding helper that is given the layout id, and
 * that id selects the concrete binding class. Overloads without a component argument fill in
 * DataBindingUtil's default component and delegate to the overload that takes one.
 */
package th.co.veltetor.nmlprodelivery.databinding;

public abstract class FragmentComplacencyPointBinding extends android.databinding.ViewDataBinding {
  
  /**
   * Set once by the constructor, so callers read the views through these fields instead of looking
   * them up by id.
   */
  public final android.widget.Button dissatisfiedButton;
  public final android.widget.Button highestSatisfyButton;
  public final android.widget.Button noCommentButton;
  public final android.widget.Button normalButton;
  public final android.widget.Button satisfyButton;
  public final android.support.v4.widget.NestedScrollView userSatisfactionScrollView;
  public final android.widget.Button veryDissatisfiedButton;
  /**
   * Only subclasses can call this, passing views already found in the inflated tree.
   * _localFieldCount is handed on for ViewDataBinding to size its tracking of observable fields.
   */
  protected FragmentComplacencyPointBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
    , android.widget.Button dissatisfiedButton, android.widget.Button highestSatisfyButton, android.widget.Button noCommentButton, android.widget.Button normalButton
    , android.widget.Button satisfyButton, android.support.v4.widget.NestedScrollView userSatisfactionScrollView, android.widget.Button veryDissatisfiedButton
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dissatisfiedButton = dissatisfiedButton;
    this.highestSatisfyButton = highestSatisfyButton;
    this.noCommentButton = noCommentButton;
    this.normalButton = normalButton;
    this.satisfyButton = satisfyButton;
    this.userSatisfactionScrollView = userSatisfactionScrollView;
    this.veryDissatisfiedButton = veryDissatisfiedButton;
  }
  /**
   * With attachToRoot false, the parent only supplies layout params, and the caller must add the
   * returned root view to it.
   */
  public static FragmentComplacencyPointBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentComplacencyPointBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return (FragmentComplacencyPointBinding)android.databinding.ViewDataBinding.<FragmentComplacencyPointBinding>inflateInternal(inflater, th.co.veltetor.nmlprodelivery.R.layout.fragment_complacency_point, root, attachToRoot, bindingComponent);
  }
  /**
   * Uses a null parent and attachToRoot false, so the root view comes back detached and its layout
   * params are not resolved against a parent.
   */
  public static FragmentComplacencyPointBinding inflate(android.view.LayoutInflater inflater) {
    return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentComplacencyPointBinding inflate(android.view.LayoutInflater inflater, Object bindingComponent) {
    return (FragmentComplacencyPointBinding)android.databinding.ViewDataBinding.<FragmentComplacencyPointBinding>inflateInternal(inflater, th.co.veltetor.nmlprodelivery.R.layout.fragment_complacency_point, null, false, bindingComponent);
  }
  /**
   * Wraps a view already inflated from this layout instead of inflating a new tree.
   */
  public static FragmentComplacencyPointBinding bind(android.view.View view) {
    return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentComplacencyPointBinding bind(android.view.View view, Object bindingComponent) {
    return (FragmentComplacencyPointBinding)bind(bindingComponent, view, th.co.veltetor.nmlprodelivery.R.layout.fragment_complacency_point);
  }
}
