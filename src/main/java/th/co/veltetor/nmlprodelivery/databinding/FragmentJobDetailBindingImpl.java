/*
 * Concrete binding for fragment_job_detail. The constructor walks the view tree into a six-slot
 * array guided by sViewsWithIds, passes the slots to the parent's fields, stores itself on the
 * root view and marks itself dirty. invalidateAll, hasPendingBindings and executeBindings share
 * mDirtyFlags under the instance lock. No views are written during a rebind; the pass only clears
 * the flag.
 */
package th.co.veltetor.nmlprodelivery.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import th.co.veltetor.nmlprodelivery.R;

public class FragmentJobDetailBindingImpl extends FragmentJobDetailBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.jobMainDetail, 1);
        sViewsWithIds.put(R.id.jobGoodsDetail, 2);
        sViewsWithIds.put(R.id.jobReceiverDetail, 3);
        sViewsWithIds.put(R.id.jobContactDetail, 4);
        sViewsWithIds.put(R.id.jobReferenceDetail, 5);
    }

    // Pending rebind state; non-zero means bindings are out of date
    private long mDirtyFlags = -1L;

    public FragmentJobDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus the five ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentJobDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot assigned in sViewsWithIds; for example, jobReferenceDetail was
        // put at 5, so bindings[5] fills the last parameter. Zero local fields means no
        // observables are tracked.
        super(bindingComponent, root, 0
            , (th.co.veltetor.nmlprodelivery.ui.customviews.HeaderMessage) bindings[4]
            , (android.support.v4.widget.NestedScrollView) bindings[0]
            , (th.co.veltetor.nmlprodelivery.ui.customviews.HeaderMessage) bindings[2]
            , (th.co.veltetor.nmlprodelivery.ui.customviews.HeaderMessage) bindings[1]
            , (th.co.veltetor.nmlprodelivery.ui.customviews.HeaderMessage) bindings[3]
            , (th.co.veltetor.nmlprodelivery.ui.customviews.HeaderMessage) bindings[5]
            );
        this.jobDetailContainer.setTag(null);
        // Tags the root with this binding, so binding the same view again yields this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the shared lock, and the rebind request happens after the lock
        // is released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero from construction until the first executeBindings, and after each
            // invalidateAll.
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
        // Copying and zeroing the flags in one locked step keeps an invalidateAll that arrives
        // mid-pass from being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
