/*
 * Declares the typed handle for dialog_confirm, exposing its title and message text views and its
 * negative and positive buttons as final fields. A subclass supplies the four views once through
 * the protected constructor. The static inflate overloads create the view tree from
 * R.layout.dialog_confirm, and the bind overloads attach this type to a view already inflated from
 * it. Overloads without a component use DataBindingUtil's default one.
 */
package th.co.veltetor.nmlprodelivery.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import th.co.veltetor.nmlprodelivery.R;

/**
 * Binding for dialog_confirm: a title, a message and the negative and positive buttons.
 */
public abstract class DialogConfirmBinding extends ViewDataBinding {

    @NonNull
    public final TextView confirmDialogContentTextview;

    @NonNull
    public final Button confirmDialogNegativeButton;

    @NonNull
    public final Button confirmDialogPositiveButton;

    @NonNull
    public final TextView confirmDialogTitleTextview;

    /**
     * Parameters follow the field names alphabetically: content first, then the two buttons, with
     * the title last. A subclass must pass its views in this order, and swapping the two TextViews
     * or the two Buttons would still compile.
     */
    protected DialogConfirmBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView confirmDialogContentTextview,
            Button confirmDialogNegativeButton, Button confirmDialogPositiveButton,
            TextView confirmDialogTitleTextview
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmDialogContentTextview = confirmDialogContentTextview;
        this.confirmDialogNegativeButton = confirmDialogNegativeButton;
        this.confirmDialogPositiveButton = confirmDialogPositiveButton;
        this.confirmDialogTitleTextview = confirmDialogTitleTextview;
    }

    public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the dialog view is added to root; with false, root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogConfirmBinding>inflateInternal(inflater, R.layout.dialog_confirm, root, attachToRoot, component);
    }

    public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent means the inflated root gets no layout parameters from a parent.
        return ViewDataBinding.<DialogConfirmBinding>inflateInternal(inflater, R.layout.dialog_confirm, null, false, component);
    }

    public static DialogConfirmBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogConfirmBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (DialogConfirmBinding)bind(component, view, R.layout.dialog_confirm);
    }
}
