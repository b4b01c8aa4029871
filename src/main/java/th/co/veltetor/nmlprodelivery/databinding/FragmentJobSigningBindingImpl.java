/*
 * Concrete binding for fragment_job_signing that locates its nine views once and hands them to
 * FragmentJobSigningBinding. A static table maps eight view ids to slots 1 to 8 of the array that
 * mapBindings fills, with slot 0 holding the root container, and the constructor casts each slot
 * to its view type. It binds no variables and observes no fields, so the dirty flag only tracks
 * whether a rebind is pending. invalidateAll sets it, hasPendingBindings tests it and
 * executeBindings clears it, all under the same lock.
 */
package th.co.veltetor.nmlprodelivery.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import th.co.veltetor.nmlprodelivery.R;

public class FragmentJobSigningBindingImpl extends FragmentJobSigningBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: dissatisfiedButton2 gets slot 6, so the constructor below passes bindings[6] as
        // the first view argument.
        sViewsWithIds.put(R.id.jobSigningView, 1);
        sViewsWithIds.put(R.id.jobSigningActionContainer, 2);
        sViewsWithIds.put(R.id.highestSatisfyButton2, 3);
        sViewsWithIds.put(R.id.satisfyButton2, 4);
        sViewsWithIds.put(R.id.normalButton2, 5);
        sViewsWithIds.put(R.id.dissatisfiedButton2, 6);
        sViewsWithIds.put(R.id.veryDissatisfiedButton2, 7);
        sViewsWithIds.put(R.id.noCommentButton2, 8);
    }

    public FragmentJobSigningBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: eight ids from sViewsWithIds plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentJobSigningBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (th.co.veltetor.nmlprodelivery.ui.customviews.drawing.DrawingView) bindings[1]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[7]
            );
        // The root's tag is cleared before setRootTag, which then records this binding on root so
        // that later lookups of that view find it.
        this.jobSigningContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The field starts with all bits set; this call during construction narrows it to
                // 0x1, which hasPendingBindings reports as pending until executeBindings zeroes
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
