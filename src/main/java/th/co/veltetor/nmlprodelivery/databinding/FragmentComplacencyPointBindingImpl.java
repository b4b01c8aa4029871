package th.co.veltetor.nmlprodelivery.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import th.co.veltetor.nmlprodelivery.R;

/**
 * Binding for fragment_complacency_point: the scroll view root and its six rating buttons. It
 * holds no variables, so a rebind writes nothing.
 */
public class FragmentComplacencyPointBindingImpl extends FragmentComplacencyPointBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root scroll view; the buttons take slots 1 to 6 from best to worst,
        // then "no comment".
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.highestSatisfyButton, 1);
        sViewsWithIds.put(R.id.satisfyButton, 2);
        sViewsWithIds.put(R.id.normalButton, 3);
        sViewsWithIds.put(R.id.dissatisfiedButton, 4);
        sViewsWithIds.put(R.id.veryDissatisfiedButton, 5);
        sViewsWithIds.put(R.id.noCommentButton, 6);
    }

    // Pending rebind state; non-zero means bindings are out of date
    private long mDirtyFlags = -1L;

    public FragmentComplacencyPointBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the root slot plus the six buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentComplacencyPointBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order (alphabetical), not the slots: bindings[4]
        // is dissatisfiedButton and bindings[0] the root scroll view.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.support.v4.widget.NestedScrollView) bindings[0]
            , (android.widget.Button) bindings[5]
            );
        this.userSatisfactionScrollView.setTag(null);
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
