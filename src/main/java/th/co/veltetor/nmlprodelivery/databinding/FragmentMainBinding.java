/*
 * Declares the typed view fields for the main screen's layout and the factories that inflate
 * R.layout.fragment_main or bind an existing view to it. A subclass maps the inflated tree into
 * slots and hands the views to the protected constructor, which stores them once in final fields.
 * The public factories without a component argument substitute DataBindingUtil's default component
 * and forward to the deprecated overloads, and those call ViewDataBinding.inflateInternal or bind
 * with the layout id.
 */
package th.co.veltetor.nmlprodelivery.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import th.co.veltetor.nmlprodelivery.R;
import th.co.veltetor.nmlprodelivery.ui.customviews.CircleProgressText;
import th.co.veltetor.nmlprodelivery.ui.customviews.DescriptionQuantityImageView;
import th.co.veltetor.nmlprodelivery.ui.customviews.MessageButton;

/**
 * Binding for fragment_main: the four job counts in a scrolling container, the loading
 * progress and the message with its retry button.
 */
public abstract class FragmentMainBinding extends ViewDataBinding {

    @NonNull
    public final NestedScrollView contentNestedScrollView;

    @NonNull
    public final CircleProgressText mainCircleProgressBarText;

    @NonNull
    public final MessageButton mainMessageButton;

    @NonNull
    public final DescriptionQuantityImageView openJobDescription;

    @NonNull
    public final DescriptionQuantityImageView receivedJobDescription;

    @NonNull
    public final DescriptionQuantityImageView rejectedJobDescription;

    @NonNull
    public final DescriptionQuantityImageView sentJobDescription;

    /**
     * Parameters follow the alphabetical field order, not screen order: the four job-count views
     * arrive as open, received, rejected, sent. All four have the same type, so a caller passing
     * them in another order compiles cleanly yet shows each count in the wrong place.
     */
    protected FragmentMainBinding(Object _bindingComponent, View _root,
            int _localFieldCount, NestedScrollView contentNestedScrollView,
            CircleProgressText mainCircleProgressBarText, MessageButton mainMessageButton,
            DescriptionQuantityImageView openJobDescription,
            DescriptionQuantityImageView receivedJobDescription,
            DescriptionQuantityImageView rejectedJobDescription,
            DescriptionQuantityImageView sentJobDescription
    ) {
        // _localFieldCount sizes the base class's table of observed fields; zero means nothing is
        // observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentNestedScrollView = contentNestedScrollView;
        this.mainCircleProgressBarText = mainCircleProgressBarText;
        this.mainMessageButton = mainMessageButton;
        this.openJobDescription = openJobDescription;
        this.receivedJobDescription = receivedJobDescription;
        this.rejectedJobDescription = rejectedJobDescription;
        this.sentJobDescription = sentJobDescription;
    }

    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the parent only supplies layout parameters, and the caller must
        // add the returned root view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The explicit type argument lets inflateInternal's generic result be returned as
        // FragmentMainBinding without a cast.
        return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, root, attachToRoot, component);
    }

    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false means the root view is returned detached and
        // without container layout parameters.
        return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, null, false, component);
    }

    public static FragmentMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMainBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id selects the binding class the library creates for the view; the cast
        // narrows the general ViewDataBinding result.
        return (FragmentMainBinding)bind(component, view, R.layout.fragment_main);
    }
}
