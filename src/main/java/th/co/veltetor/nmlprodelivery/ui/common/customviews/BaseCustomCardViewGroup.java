package th.co.veltetor.nmlprodelivery.ui.common.customviews;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

/**
 * Base CardView that saves each child's hierarchy state in its own Bundle, keyed by child id,
 * rather than in the shared container. Two instances of the same layout on one screen then don't
 * overwrite each other's child states.
 */
public abstract class BaseCustomCardViewGroup extends CardView {

	private static final String		TAG											 = BaseCustomCardViewGroup.class.getSimpleName();
	private static final String		PACKAGE_NAME								 = BaseCustomCardViewGroup.class.getPackage().getName()
																						 + "." + TAG;

	/**
	 * The keys carry the package and class name so they can't collide with keys a subclass writes
	 * into the same Bundle.
	 */
	private static final String		KEY_SUPER_STATE								 = PACKAGE_NAME + ".SUPER_STATE";
	private static final String		KEY_BUNDLE_SELF_STATE						 = PACKAGE_NAME + ".SELF_STATE";
	private static final String		KEY_CHILDREN_STATES							 = PACKAGE_NAME + ".CHILDREN_STATES";
	private static final String		KEY_VISIBILITY								 = PACKAGE_NAME + ".VISIBILITY";

	// ========================================
	// Constructors
	// ========================================

	public BaseCustomCardViewGroup(Context context) {
		super(context);
	}

	public BaseCustomCardViewGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BaseCustomCardViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	// ========================================
	// Override methods
	// ========================================

	@Override
	protected Parcelable onSaveInstanceState() {

		// Save children states, Self state
		Bundle childrenStates = getChildrenStates();
		Bundle selfState      = getSelfState(childrenStates);

		Bundle savedState = new Bundle();
		savedState.putBundle(KEY_BUNDLE_SELF_STATE, selfState);
		// The subclass writes into the outer Bundle, next to the self-state entry. It must not
		// reuse KEY_BUNDLE_SELF_STATE.
		saveInstanceState(savedState);

		return savedState;
	}

	/* -------------------------------------------------------------------------------------------------- */
	/* >>===================================== Using for onSaveInstanceState ===================================== */
	private Bundle getChildrenStates() {
		
		// Create empty Bundle to hold SparseArrays
		Bundle childrenStates = new Bundle();
		int size = getChildCount();

		// Loop to save View's hierarchy state
		for(int i = 0; i < size; i++) {
			
			// Create SparseArray to store view hierarchy state
			int  id = getChildAt(i).getId();
			if(id != 0) {
				
				SparseArray<Parcelable> childrenState = new SparseArray<Parcelable>();
				getChildAt(i).saveHierarchyState(childrenState);
				// Each child is keyed by its id as a decimal string, e.g. id 2131230912 becomes
				// "2131230912", and a child without an id "-1". Two children with the same id share a
				// key, so the later one wins.
				childrenStates.putSparseParcelableArray(String.valueOf(id), childrenState);
			}
		}

		return childrenStates;
	}

	private Bundle getSelfState(Bundle childrenStates) {

		Bundle savedState = new Bundle(3);
		// This is CardView's own state. It is nested here and handed back to super on restore.
		Parcelable superState = super.onSaveInstanceState();

		// Save Children states
		savedState.putParcelable(KEY_SUPER_STATE, superState);
		savedState.putBundle(KEY_CHILDREN_STATES, childrenStates);

		// Visibility is stored explicitly and reapplied after the children are restored.
		savedState.putInt(KEY_VISIBILITY, getVisibility());

		return savedState;
	}
	
	/* <<===================================== Using for onSaveInstanceState ===================================== */
	/* -------------------------------------------------------------------------------------------------- */

	@Override
	protected void onRestoreInstanceState(Parcelable state) {

		// Cast to Bundle
		Bundle savedState = (Bundle) state;
		// The state must be the Bundle built by onSaveInstanceState. Any other Parcelable throws
		// ClassCastException on the cast above.
		Bundle selfState = savedState.getBundle(KEY_BUNDLE_SELF_STATE);

		// Restore state
		Parcelable superState = selfState.getParcelable(KEY_SUPER_STATE);
		super.onRestoreInstanceState(superState);

		Bundle childrenStates = selfState.getBundle(KEY_CHILDREN_STATES);
		// Children are restored before visibility and before the subclass hook, so the hook sees
		// restored children.
		restoreChildrenStates(childrenStates);

		setVisibility(selfState.getInt(KEY_VISIBILITY));

		restoreInstanceState(savedState);
	}

	/* -------------------------------------------------------------------------------------------------- */
	/* >>===================================== Using for onRestoreInstanceState ================ */
	private void restoreChildrenStates(Bundle childrenStates) {
		
		int size = getChildCount();

		// Loop to restore children states
		for(int i = 0; i < size; i++) {
			
			View child = getChildAt(i);
			int  childId = child.getId();
			
			restoreChildrenStateIfExists(childrenStates, child, childId);
		}
	}

	private void restoreChildrenStateIfExists(Bundle childrenStates, View child, int childId) {
		
		String childKey = String.valueOf(childId);
		// A child with no saved entry, e.g. one added after saving, keeps its current state.
		if(childrenStates.containsKey(childKey)) {
			
			SparseArray<Parcelable> childrenState = childrenStates.getSparseParcelableArray(childKey);
			child.restoreHierarchyState(childrenState);
		}
	}
	/* <<===================================== Using for onRestoreInstanceState ================ */
	/* -------------------------------------------------------------------------------------------------- */

	@Override
	protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
		
		// Freeze only this view; children's states are kept in onSaveInstanceState()
		dispatchFreezeSelfOnly(container);
	}

	/**
	 * Both dispatch overrides must stay self-only. Otherwise children would also go through the
	 * shared container, where equal ids clash.
	 */
	@Override
	protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
		
		// Thaw only this view; children's states are restored in onRestoreInstanceState()
		dispatchThawSelfOnly(container);
	}

	/* ========================================================================================================== */
	/* Abstract Methods
	/* -------------------------------------------------------------------------------------------------- */

	protected abstract void saveInstanceState  (Bundle bundle);
	/**
	 * restoreInstanceState receives the same outer Bundle that saveInstanceState filled.
	 */
	protected abstract void restoreInstanceState  (Bundle bundle);


}
