/*
 * Exposes seven views of the container_left_image_toolbar_content layout as final fields: the root
 * CoordinatorLayout, an AppBarLayout, a Toolbar, a LinearLayout, an ImageView, a TextView and a
 * FrameLayout for content. Unlike ContainerToolbarContentBinding, which reaches its toolbar
 * through an included ViewToolbarBinding, this binding holds every view as a plain field. The
 * static inflate and bind methods hand the layout id to the data binding library, which creates
 * the concrete subclass. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package th.co.veltetor.nmlprodelivery.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import th.co.veltetor.nmlprodelivery.R;

public abstract class ContainerLeftImageToolbarContentBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout containerAppBarLayout;

    @NonNull
    public final CoordinatorLayout containerCoordinatorLayout;

    @NonNull
    public final Toolbar containerToolbar;

    @NonNull
    public final FrameLayout contentContainerFrameLayout;

    @NonNull
    public final LinearLayout contentToolbar;

    @NonNull
    public final ImageView leftImageToolbar;

    @NonNull
    public final TextView titleToolbar;

    /**
     * Only subclasses call this, passing views already located in the inflated tree. The fields
     * never change afterwards, so callers may keep references to them.
     */
    protected ContainerLeftImageToolbarContentBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppBarLayout containerAppBarLayout,
            CoordinatorLayout containerCoordinatorLayout, Toolbar containerToolbar,
            FrameLayout contentContainerFrameLayout, LinearLayout contentToolbar,
            ImageView leftImageToolbar, TextView titleToolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerAppBarLayout = containerAppBarLayout;
        this.containerCoordinatorLayout = containerCoordinatorLayout;
        this.containerToolbar = containerToolbar;
        this.contentContainerFrameLayout = contentContainerFrameLayout;
        this.contentToolbar = contentToolbar;
        this.leftImageToolbar = leftImageToolbar;
        this.titleToolbar = titleToolbar;
    }

    /**
     * With attachToRoot true, the tree is added to root. With false, root only supplies layout
     * params; root may be null.
     */
    public static ContainerLeftImageToolbarContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Kept for callers that pass their own DataBindingComponent. Every overload without one
     * forwards here or to the two-argument deprecated inflate.
     */
    @Deprecated
    public static ContainerLeftImageToolbarContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ContainerLeftImageToolbarContentBinding>inflateInternal(inflater, R.layout.container_left_image_toolbar_content, root, attachToRoot, component);
    }

    public static ContainerLeftImageToolbarContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContainerLeftImageToolbarContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // There is no parent and no attach, so the caller must attach the returned root view
        // itself.
        return ViewDataBinding.<ContainerLeftImageToolbarContentBinding>inflateInternal(inflater, R.layout.container_left_image_toolbar_content, null, false, component);
    }

    /**
     * Wraps an already inflated tree instead of inflating a new one.
     */
    public static ContainerLeftImageToolbarContentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContainerLeftImageToolbarContentBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id tells the library which binding class to construct for this view.
        return (ContainerLeftImageToolbarContentBinding)bind(component, view, R.layout.container_left_image_toolbar_content);
    }
}
