/*
 * Gives typed access to the three views of the view_toolbar layout: the app bar, its toolbar and
 * the toolbar's title TextView. The static inflate and bind methods pass R.layout.view_toolbar to
 * ViewDataBinding.inflateInternal or bind. The shorter overloads fill in
 * DataBindingUtil.getDefaultComponent() as the binding component. A subclass hands the found views
 * to the protected constructor, and the public final fields then hold them for the binding's
 * lifetime.
 */
package th.co.veltetor.nmlprodelivery.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import th.co.veltetor.nmlprodelivery.R;

/**
 * Binding for view_toolbar: an app bar holding a toolbar with its own title text.
 * Included by activity_main and container_toolbar_content.
 */
public abstract class ViewToolbarBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout simpleAppbar;

    @NonNull
    public final Toolbar simpleToolbar;

    @NonNull
    public final TextView simpleToolbarTitleTextView;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields to track. The subclass
     * passes 0 because this layout observes nothing.
     */
    protected ViewToolbarBinding(Object _bindingComponent, View _root,
            int _localFieldCount, AppBarLayout simpleAppbar, Toolbar simpleToolbar,
            TextView simpleToolbarTitleTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.simpleAppbar = simpleAppbar;
        this.simpleToolbar = simpleToolbar;
        this.simpleToolbarTitleTextView = simpleToolbarTitleTextView;
    }

    /**
     * With a non-null root the new view takes its layout params from root, and it is added to root
     * only when attachToRoot is true.
     */
    public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewToolbarBinding>inflateInternal(inflater, R.layout.view_toolbar, root, attachToRoot, component);
    }

    /**
     * Passes a null root and false (see the deprecated overload), so the inflated app bar has no
     * parent and no layout params from one.
     */
    public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ViewToolbarBinding>inflateInternal(inflater, R.layout.view_toolbar, null, false, component);
    }

    /**
     * Wraps an already inflated view, which should be the app bar at the root of view_toolbar,
     * instead of inflating a new one.
     */
    public static ViewToolbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewToolbarBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id selects which binding class the shared bind call builds. The cast is valid
        // only because this id is passed.
        return (ViewToolbarBinding)bind(component, view, R.layout.view_toolbar);
    }
}
