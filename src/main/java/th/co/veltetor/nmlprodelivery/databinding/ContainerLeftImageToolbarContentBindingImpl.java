/*
 * Concrete binding for the left-image toolbar layout. It locates six views by id, takes the root
 * CoordinatorLayout as slot 0, and has no includes, no observed fields and no variables. The
 * dirty-flag bookkeeping follows the same pattern as the other binding implementations, but
 * executeBindings has nothing to apply beyond clearing the flags.
 */
package th.co.veltetor.nmlprodelivery.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import th.co.veltetor.nmlprodelivery.R;

public class ContainerLeftImageToolbarContentBindingImpl extends ContainerLeftImageToolbarContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no include tags, so mapBindings gets null here and every slot holds a
        // plain view.
        sIncludes = null;
        // The ids fill slots 1 to 6 of the seven-slot array. The constructor casts each slot to a
        // fixed view type, so any slot change here must be matched there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.containerAppBarLayout, 1);
        sViewsWithIds.put(R.id.containerToolbar, 2);
        sViewsWithIds.put(R.id.contentToolbar, 3);
        sViewsWithIds.put(R.id.leftImageToolbar, 4);
        sViewsWithIds.put(R.id.titleToolbar, 5);
        sViewsWithIds.put(R.id.contentContainerFrameLayout, 6);
    }

    public ContainerLeftImageToolbarContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ContainerLeftImageToolbarContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (CoordinatorLayout) bindings[0]
            , (Toolbar) bindings[2]
            , (FrameLayout) bindings[6]
            , (LinearLayout) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            );
        // Clears the root's binding tag now that the root has been located.
        this.containerCoordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. It keeps hasPendingBindings true until executeBindings
                // runs.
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
        // Returns true for any id and keeps nothing.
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
            // The flags are read and reset under the lock. With no bound values, resetting is the
            // whole effect of a rebind.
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
