/*
 * Gives typed access to the dialog_button_list layout, with a LinearLayout container, a ListView
 * and a title TextView as final fields. The static inflate and bind methods hand the layout id to
 * the data binding library, which constructs the concrete subclass. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package th.co.veltetor.nmlprodelivery.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import th.co.veltetor.nmlprodelivery.R;

public abstract class DialogButtonListBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout buttonListContainer;

    /**
     * This binding holds only the ListView. Its rows come from whatever adapter the caller sets on
     * it.
     */
    @NonNull
    public final ListView buttonListListView;

    @NonNull
    public final TextView buttonListTitleTextView;

    /**
     * Only subclasses call this, with the three views already located. The fields do not change
     * afterwards.
     */
    protected DialogButtonListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout buttonListContainer, ListView buttonListListView,
            TextView buttonListTitleTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonListContainer = buttonListContainer;
        this.buttonListListView = buttonListListView;
        this.buttonListTitleTextView = buttonListTitleTextView;
    }

    /**
     * With attachToRoot true, the tree is added to root. With false, root only supplies layout
     * params; root may be null.
     */
    public static DialogButtonListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Kept for callers passing their own DataBindingComponent. Each overload without one forwards
     * to this method or to the two-argument deprecated inflate.
     */
    @Deprecated
    public static DialogButtonListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<DialogButtonListBinding>inflateInternal(inflater, R.layout.dialog_button_list, root, attachToRoot, component);
    }

    public static DialogButtonListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogButtonListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // There is no parent and no attach, so the caller places the returned view itself, for
        // example as a dialog's content.
        return ViewDataBinding.<DialogButtonListBinding>inflateInternal(inflater, R.layout.dialog_button_list, null, false, component);
    }

    /**
     * Wraps an already inflated tree; the layout id tells the library which binding class to
     * build.
     */
    public static DialogButtonListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogButtonListBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialogButtonListBinding)bind(component, view, R.layout.dialog_button_list);
    }
}
