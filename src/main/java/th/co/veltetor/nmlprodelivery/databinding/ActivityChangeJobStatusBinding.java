/*
 * Gives typed access to the activity_change_job_status layout and exposes its FrameLayout content
 * container as a final field. The static inflate and bind methods pass the layout id to
 * ViewDataBinding.inflateInternal or bind, and the data binding library then builds the concrete
 * subclass. The overloads without a component argument forward to the deprecated ones with
 * DataBindingUtil.getDefaultComponent().
 */
package th.co.veltetor.nmlprodelivery.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import th.co.veltetor.nmlprodelivery.R;

public abstract class ActivityChangeJobStatusBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout changeJobStatusContentContainer;

    /**
     * Only subclasses call this, with the container already found in the inflated tree, and the
     * field stays fixed from then on.
     */
    protected ActivityChangeJobStatusBinding(Object _bindingComponent, View _root,
            int _localFieldCount, FrameLayout changeJobStatusContentContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.changeJobStatusContentContainer = changeJobStatusContentContainer;
    }

    /**
     * With attachToRoot true, the new tree is added to root. With false, root, if given, only
     * supplies layout params; root may be null.
     */
    public static ActivityChangeJobStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Kept for callers that supply their own DataBindingComponent; each overload without one ends
     * up in one of these deprecated methods.
     */
    @Deprecated
    public static ActivityChangeJobStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityChangeJobStatusBinding>inflateInternal(inflater, R.layout.activity_change_job_status, root, attachToRoot, component);
    }

    public static ActivityChangeJobStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChangeJobStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and no attach, so the caller must place the returned root view
        // itself, for example through setContentView.
        return ViewDataBinding.<ActivityChangeJobStatusBinding>inflateInternal(inflater, R.layout.activity_change_job_status, null, false, component);
    }

    /**
     * Wraps a tree that was inflated elsewhere instead of inflating a new one.
     */
    public static ActivityChangeJobStatusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChangeJobStatusBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id tells the library which binding class to build for the given view.
        return (ActivityChangeJobStatusBinding)bind(component, view, R.layout.activity_change_job_status);
    }
}
