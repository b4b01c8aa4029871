/*
 * Concrete binding for the layout behind FragmentLoginBinding: it finds the ten views once through
 * mapBindings and passes them to the superclass constructor. A static table maps nine view ids to
 * array slots 1 to 9, and slot 0 holds the root nested scroll view. No variables are bound and no
 * fields are observed, so mDirtyFlags only records whether a rebind is pending. invalidateAll sets
 * it and executeBindings clears it, both under the same lock.
 */
package th.co.veltetor.nmlprodelivery.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import th.co.veltetor.nmlprodelivery.R;

public class FragmentLoginBindingImpl extends FragmentLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contentContainerLinearLayout, 1);
        sViewsWithIds.put(R.id.appLogoImageView, 2);
        sViewsWithIds.put(R.id.usernameHintTextView, 3);
        sViewsWithIds.put(R.id.usernameEditText, 4);
        sViewsWithIds.put(R.id.passwordHintTextView, 5);
        sViewsWithIds.put(R.id.passwordEditText, 6);
        sViewsWithIds.put(R.id.loginButton, 7);
        sViewsWithIds.put(R.id.beforeDateRangeSpinner, 8);
        // Example: afterDateRangeSpinner gets slot 9, so bindings[9] is cast to LabelSpinner and
        // passed as the first view argument below.
        sViewsWithIds.put(R.id.afterDateRangeSpinner, 9);
    }

    public FragmentLoginBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: nine ids from sViewsWithIds plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order, so each cast must
        // match the slot its id was given above.
        super(bindingComponent, root, 0
            , (th.co.veltetor.nmlprodelivery.ui.customviews.LabelSpinner) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (th.co.veltetor.nmlprodelivery.ui.customviews.LabelSpinner) bindings[8]
            , (android.support.v4.widget.NestedScrollView) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Button) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.containerNestedScrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field initializer sets all bits; this call during construction narrows that
                // to 0x1, which hasPendingBindings reports as pending until executeBindings zeroes
                // it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
