/*
 * Gives typed access to the container_toolbar_content layout: the root CoordinatorLayout, a
 * FrameLayout for content, and the toolbar. The toolbar comes from an included view_toolbar layout
 * and is held as its own ViewToolbarBinding, not as a view. The static inflate and bind methods
 * pass this layout id to the data binding library, which builds the concrete subclass. The
 * overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package th.co.veltetor.nmlprodelivery.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import th.co.veltetor.nmlprodelivery.R;

public abstract class ContainerToolbarContentBinding extends ViewDataBinding {

    @NonNull
    public final CoordinatorLayout containerCoordinatorLayout;

    @NonNull
    public final FrameLayout contentContainerFrameLayout;

    /**
     * This is a child binding. Reach the toolbar's views through its fields; rebinding this object
     * also rebinds the child.
     */
    @NonNull
    public final ViewToolbarBinding toolbarContainer;

    /**
     * Subclasses pass in the views and the child binding already found in the inflated tree, and
     * all three fields stay fixed from then on.
     */
    protected ContainerToolbarContentBinding(Object _bindingComponent, View _root,
            int _localFieldCount, CoordinatorLayout containerCoordinatorLayout,
            FrameLayout contentContainerFrameLayout, ViewToolbarBinding toolbarContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerCoordinatorLayout = containerCoordinatorLayout;
        this.contentContainerFrameLayout = contentContainerFrameLayout;
        this.toolbarContainer = toolbarContainer;
    }

    /**
     * With attachToRoot true, the tree is added to root. With false, root, if any, only supplies
     * layout params.
     */
    public static ContainerToolbarContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Kept for callers with their own DataBindingComponent. The overloads without one forward to
     * this method or to the two-argument deprecated inflate.
     */
    @Deprecated
    public static ContainerToolbarContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ContainerToolbarContentBinding>inflateInternal(inflater, R.layout.container_toolbar_content, root, attachToRoot, component);
    }

    public static ContainerToolbarContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContainerToolbarContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // There is no parent and no attach, so the returned root view is free for the caller to
        // place.
        return ViewDataBinding.<ContainerToolbarContentBinding>inflateInternal(inflater, R.layout.container_toolbar_content, null, false, component);
    }

    /**
     * Wraps a tree that was inflated elsewhere, such as an activity's content view.
     */
    public static ContainerToolbarContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContainerToolbarContentBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ContainerToolbarContentBinding)bind(component, view, R.layout.container_toolbar_content);
    }
}
