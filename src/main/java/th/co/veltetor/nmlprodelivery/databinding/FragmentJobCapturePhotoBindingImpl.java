/*
 * Concrete binding for fragment_job_capture_photo. It finds the layout's views, hands them to the
 * parent's final fields, and tracks whether a rebind is due. The constructor maps the view tree
 * into an eight-slot array using sViewsWithIds, stores itself on the root, then marks everything
 * dirty so a rebind gets scheduled. No expressions are evaluated: executeBindings only clears the
 * dirty flag and writes nothing to the views.
 */
package th.co.veltetor.nmlprodelivery.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import th.co.veltetor.nmlprodelivery.R;

public class FragmentJobCapturePhotoBindingImpl extends FragmentJobCapturePhotoBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.jobPhotoRecyclerView, 1);
        sViewsWithIds.put(R.id.jobCapturePhotoDivider, 2);
        sViewsWithIds.put(R.id.remarkTextView2, 3);
        sViewsWithIds.put(R.id.jobCapturedActionContainer, 4);
        sViewsWithIds.put(R.id.galleryPhotoButton, 5);
        sViewsWithIds.put(R.id.capturedPhotoButton, 6);
        sViewsWithIds.put(R.id.capturedPhotoActionButton, 7);
    }

    // Pending rebind state; non-zero means bindings are out of date
    private long mDirtyFlags = -1L;

    public FragmentJobCapturePhotoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count: the root plus the seven views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentJobCapturePhotoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so no observable objects are tracked. Each cast takes the slot set in
        // sViewsWithIds; for example, remarkTextView2 was put at 3, so bindings[3] becomes the
        // TextInputEditText.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[1]
            , (android.support.design.widget.TextInputEditText) bindings[3]
            );
        this.jobCapturePhotoContainer.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view finds this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the flag under the lock shared with hasPendingBindings and executeBindings, and
        // only then asks for a rebind, outside the lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs, and again after every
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
        // Reads and resets the flags in one locked step, so an invalidateAll arriving during this
        // pass leaves a fresh flag for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
