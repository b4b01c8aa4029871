package th.co.veltetor.nmlprodelivery.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import th.co.veltetor.nmlprodelivery.R;

/**
 * Binding for fragment_job_checkin_photo: the photo list, a divider, the gallery and camera
 * buttons and the action button under the root container. No variables, so a rebind writes
 * nothing.
 */
public class FragmentJobCheckinPhotoBindingImpl extends FragmentJobCheckinPhotoBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root container; the ids take slots 1 to 6 in layout order.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.jobPhotoRecyclerView, 1);
        sViewsWithIds.put(R.id.jobCheckInPhotoDivider, 2);
        sViewsWithIds.put(R.id.jobCapturedActionContainer, 3);
        sViewsWithIds.put(R.id.galleryPhotoButton, 4);
        sViewsWithIds.put(R.id.capturedPhotoButton, 5);
        sViewsWithIds.put(R.id.capturedPhotoActionButton, 6);
    }

    // Pending rebind state; non-zero means bindings are out of date
    private long mDirtyFlags = -1L;

    public FragmentJobCheckinPhotoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the root slot plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentJobCheckinPhotoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts select by slot: bindings[6] is capturedPhotoActionButton and bindings[0] the
        // root container.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[1]
            );
        this.jobCheckInPhotoContainer.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
}
