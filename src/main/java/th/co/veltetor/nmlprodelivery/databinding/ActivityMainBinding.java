/*
 * Declares the typed handle for activity_main, the screen shell: a drawer root, its navigation
 * view, a coordinator layout, a frame for screen content and the binding of the included toolbar
 * layout. A subclass fills these final fields once through the protected constructor. The static
 * inflate and bind overloads reach that subclass through R.layout.activity_main, and use
 * DataBindingUtil's default component when none is given.
 */
package th.co.veltetor.nmlprodelivery.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import th.co.veltetor.nmlprodelivery.R;

/**
 * Binding for activity_main: the drawer root, its navigation view, the coordinator with the
 * included toolbar's binding and the frame that holds the screen content.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout mainContentFrameLayout;

    @NonNull
    public final DrawerLayout mainDrawerLayout;

    @NonNull
    public final NavigationView mainNavigationView;

    @NonNull
    public final CoordinatorLayout mainRootCoordinatorLayout;

    /**
     * The included layout is exposed as its own binding, ViewToolbarBinding, rather than as a
     * view, so toolbar views are reached through this field's members.
     */
    @NonNull
    public final ViewToolbarBinding mainToolbarContainer;

    /**
     * The argument order here, not the order in the layout, decides which view lands in which
     * field, so a subclass must pass each cast slot in exactly this position.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root,
            int _localFieldCount, FrameLayout mainContentFrameLayout, DrawerLayout mainDrawerLayout,
            NavigationView mainNavigationView, CoordinatorLayout mainRootCoordinatorLayout,
            ViewToolbarBinding mainToolbarContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainContentFrameLayout = mainContentFrameLayout;
        this.mainDrawerLayout = mainDrawerLayout;
        this.mainNavigationView = mainNavigationView;
        this.mainRootCoordinatorLayout = mainRootCoordinatorLayout;
        this.mainToolbarContainer = mainToolbarContainer;
    }

    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing a parent lets the inflater use its layout parameters; attachToRoot decides
        // whether the new view is also added to that parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
    }

    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
    }

    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMainBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
    }
}
