/*
 * Holds final, non-null references to the views of the login layout and offers static factories
 * that produce a concrete binding, either by inflating R.layout.fragment_login or by binding a
 * view already inflated from it. The constructor is protected and only stores what a subclass
 * passes in, so the subclass decides which mapped view goes to which field. Each factory that
 * takes no component fills in DataBindingUtil's default component and delegates to its deprecated
 * overload, which does the work through ViewDataBinding.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import th.co.veltetor.nmlprodelivery.R;
import th.co.veltetor.nmlprodelivery.ui.customviews.LabelSpinner;

/**
 * Binding for fragment_login: the user id and password fields, the login button and the two
 * day-range spinners, inside a scrolling container.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {

    @NonNull
    public final LabelSpinner afterDateRangeSpinner;

    @NonNull
    public final ImageView appLogoImageView;

    @NonNull
    public final LabelSpinner beforeDateRangeSpinner;

    @NonNull
    public final NestedScrollView containerNestedScrollView;

    @NonNull
    public final LinearLayout contentContainerLinearLayout;

    @NonNull
    public final Button loginButton;

    @NonNull
    public final EditText passwordEditText;

    @NonNull
    public final TextView passwordHintTextView;

    @NonNull
    public final EditText usernameEditText;

    @NonNull
    public final TextView usernameHintTextView;

    /**
     * _localFieldCount goes to ViewDataBinding to size its table of observed fields. Views are
     * assigned purely by position, and several arguments share a type (two LabelSpinners, two
     * EditTexts, two TextViews), so swapping two of them would still compile but wire the wrong
     * view to a field.
     */
    protected FragmentLoginBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LabelSpinner afterDateRangeSpinner, ImageView appLogoImageView,
            LabelSpinner beforeDateRangeSpinner, NestedScrollView containerNestedScrollView,
            LinearLayout contentContainerLinearLayout, Button loginButton,
            EditText passwordEditText, TextView passwordHintTextView, EditText usernameEditText,
            TextView usernameHintTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.afterDateRangeSpinner = afterDateRangeSpinner;
        this.appLogoImageView = appLogoImageView;
        this.beforeDateRangeSpinner = beforeDateRangeSpinner;
        this.containerNestedScrollView = containerNestedScrollView;
        this.contentContainerLinearLayout = contentContainerLinearLayout;
        this.loginButton = loginButton;
        this.passwordEditText = passwordEditText;
        this.passwordHintTextView = passwordHintTextView;
        this.usernameEditText = usernameEditText;
        this.usernameHintTextView = usernameHintTextView;
    }

    /**
     * With attachToRoot false, the parent only supplies layout parameters, and the caller must add
     * the returned root view itself.
     */
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The explicit type argument lets inflateInternal's generic result be returned as
        // FragmentLoginBinding without a cast.
        return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
    }

    /**
     * No parent is passed, so the root view gets no layout parameters from a container and is not
     * attached anywhere.
     */
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
    }

    /**
     * Used when the view tree already exists, for example one inflated elsewhere from
     * fragment_login.
     */
    public static FragmentLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLoginBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The layout id tells the library which binding class to create for the view; the cast
        // narrows the general ViewDataBinding result.
        return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
    }
}
