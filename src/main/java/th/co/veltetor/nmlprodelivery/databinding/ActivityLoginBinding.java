/*
 * Declares the typed handle for the activity_login layout and the static entry points that create
 * it. Its one exposed view is the frame that holds the login content. Each inflate and bind
 * overload without a component delegates to its deprecated twin with DataBindingUtil's default
 * component. Those twins pass R.layout.activity_login to the library, which returns the binding
 * for that layout.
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

/**
 * Binding for activity_login: a single FrameLayout that holds the login fragment.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout loginContainer;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks, and it goes
     * straight to ViewDataBinding.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root,
            int _localFieldCount, FrameLayout loginContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginContainer = loginContainer;
    }

    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
    }

    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // This overload passes a null parent and attachToRoot false, so the inflated view stays
        // detached until the caller adds it.
        return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
    }

    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
    }
}
