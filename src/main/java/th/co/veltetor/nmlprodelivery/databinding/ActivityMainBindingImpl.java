/*
 * Concrete binding for the main activity layout. It maps five slots: the root DrawerLayout, a
 * CoordinatorLayout holding an included view_toolbar, the toolbar's own binding, a FrameLayout and
 * a NavigationView. The toolbar binding is observed as local field 0, and invalidation,
 * pending-work checks, lifecycle owner and rebinding are all forwarded to it. The mDirtyFlags
 * field, guarded by this object's lock, records a general invalidation in bit 0x2 and a toolbar
 * change in bit 0x1. executeBindings clears both bits and then runs the toolbar's bindings.
 */
package th.co.veltetor.nmlprodelivery.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import th.co.veltetor.nmlprodelivery.BR;
import th.co.veltetor.nmlprodelivery.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots in all. Slot 1, the CoordinatorLayout, contains the view_toolbar include,
        // whose binding goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"view_toolbar"},
            new int[] {2},
            new int[] {R.layout.view_toolbar});
        // Views found by id fill slots 3 and 4. Slot 0, cast to DrawerLayout below, is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainContentFrameLayout, 3);
        sViewsWithIds.put(R.id.mainNavigationView, 4);
    }

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 registers one observed local field, the toolbar binding. The slot numbers in the
        // casts must match the tables above.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[3]
            , (DrawerLayout) bindings[0]
            , (NavigationView) bindings[4]
            , (CoordinatorLayout) bindings[1]
            , (ViewToolbarBinding) bindings[2]
            );
        // Drops the binding tags left on these views once mapBindings has located them.
        this.mainDrawerLayout.setTag(null);
        this.mainRootCoordinatorLayout.setTag(null);
        // Makes this the toolbar binding's parent, so that binding's rebinds are driven from here.
        setContainedBinding(this.mainToolbarContainer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only the general bit 0x2 still makes hasPendingBindings true until the
                // next executeBindings.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child as well, so its views refresh in the same pass and not later.
        mainToolbarContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts even when this object's own flags are clear.
        if (mainToolbarContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and value and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding gets the same lifecycle owner, so both observe the same lifecycle.
        mainToolbarContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar binding, registered by the constructor's field
                // count of 1.
                return onChangeMainToolbarContainer((ViewToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainToolbarContainer(ViewToolbarBinding MainToolbarContainer, int fieldId) {
        // Only a change to the whole toolbar object, BR._all, sets bit 0x1. Any other field id
        // returns false and leaves the flags untouched.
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
            // The flags are read and cleared under the lock, so a change that arrives during the
            // rebind marks a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only work in a pass is running the toolbar's pending bindings.
        executeBindingsOn(mainToolbarContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): MainToolbarContainer
        flag 1 (0x2L): null
    flag mapping end*/
}
