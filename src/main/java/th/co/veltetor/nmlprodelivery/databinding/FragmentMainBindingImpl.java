/*
 * Builds FragmentMainBinding by mapping the inflated fragment_main tree into an eight-slot array
 * and passing slots to the base constructor. The id-less root frame is kept privately in
 * mboundView0. The dirty flag is read and written only inside synchronized blocks, and with no
 * variables or observed fields a rebind only clears it.
 */
package th.co.veltetor.nmlprodelivery.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import th.co.veltetor.nmlprodelivery.R;

/**
 * Binding for fragment_main with no variables. Slot 0 is the untitled root frame, the views with ids
 * take slots 1 to 7 in layout order.
 */
public class FragmentMainBindingImpl extends FragmentMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentNestedScrollView, 1);
        sViewsWithIds.put(R.id.openJobDescription, 2);
        sViewsWithIds.put(R.id.receivedJobDescription, 3);
        sViewsWithIds.put(R.id.sentJobDescription, 4);
        sViewsWithIds.put(R.id.rejectedJobDescription, 5);
        sViewsWithIds.put(R.id.mainCircleProgressBarText, 6);
        sViewsWithIds.put(R.id.mainMessageButton, 7);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root slot plus the seven ids; adding an id to the map needs a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order rather than slot order, so bindings[5]
        // (rejected) precedes bindings[4] (sent); 0 declares no observed fields.
        super(bindingComponent, root, 0
            , (android.support.v4.widget.NestedScrollView) bindings[1]
            , (th.co.veltetor.nmlprodelivery.ui.customviews.CircleProgressText) bindings[6]
            , (th.co.veltetor.nmlprodelivery.ui.customviews.MessageButton) bindings[7]
            , (th.co.veltetor.nmlprodelivery.ui.customviews.DescriptionQuantityImageView) bindings[2]
            , (th.co.veltetor.nmlprodelivery.ui.customviews.DescriptionQuantityImageView) bindings[3]
            , (th.co.veltetor.nmlprodelivery.ui.customviews.DescriptionQuantityImageView) bindings[5]
            , (th.co.veltetor.nmlprodelivery.ui.customviews.DescriptionQuantityImageView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root has no id, so mapping finds it by its tag; once the view is held, the tag is
        // cleared.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags already starts as all ones, but this call also schedules the first pass
        // through requestRebind.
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
            // Non-zero means an invalidation has happened since executeBindings last cleared the
            // flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and returns true without storing the value, since the layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock means an invalidation arriving during this pass sets the
            // flag again and stays pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
