/*
 * Concrete binding for the container_toolbar_content layout. It maps three slots: the root
 * CoordinatorLayout, the included view_toolbar binding and the content FrameLayout. The child
 * binding is observed as local field 0. Invalidation, pending-work checks, lifecycle owner and
 * rebinding all pass on to the toolbar binding, so the pending state is this object's two flag
 * bits plus the child's own state.
 */
package th.co.veltetor.nmlprodelivery.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import th.co.veltetor.nmlprodelivery.BR;
import th.co.veltetor.nmlprodelivery.R;

public class ContainerToolbarContentBindingImpl extends ContainerToolbarContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots. Slot 0, the root, holds the view_toolbar include, whose binding goes into
        // slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"view_toolbar"},
            new int[] {1},
            new int[] {R.layout.view_toolbar});
        // Only the content FrameLayout is found by id, in slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentContainerFrameLayout, 2);
    }

    public ContainerToolbarContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ContainerToolbarContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The field count of 1 registers the toolbar binding as observed local field 0. The casts
        // must match the slot numbers above.
        super(bindingComponent, root, 1
            , (CoordinatorLayout) bindings[0]
            , (FrameLayout) bindings[2]
            , (ViewToolbarBinding) bindings[1]
            );
        this.containerCoordinatorLayout.setTag(null);
        // Makes this the toolbar binding's parent, so the child's rebinds run from here.
        setContainedBinding(this.toolbarContainer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a general invalidation, separate from 0x1, which records toolbar
                // changes.
                mDirtyFlags = 0x2L;
        }
        // Without this call, the toolbar would keep stale values after a full invalidation.
        toolbarContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work in the toolbar even when this object's flags are clear.
        if (toolbarContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding receives the same lifecycle owner, so it observes on the same
        // lifecycle.
        toolbarContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarContainer((ViewToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarContainer(ViewToolbarBinding ToolbarContainer, int fieldId) {
        // Only a whole-object change of the toolbar, BR._all, sets 0x1. Any other field id returns
        // false and leaves the flags alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a change during the rebind
            // schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings as part of this same pass.
        executeBindingsOn(toolbarContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ToolbarContainer
        flag 1 (0x2L): null
    flag mapping end*/
}
