/*
 * Keeps a LinearLayout's own state and its direct children's states together in one Bundle,
 * instead of letting each child write into the window's shared state container under its id. On
 * save, each child with a nonzero id records its hierarchy state into a SparseArray, these go into
 * a children bundle, and that bundle sits with the superclass state and visibility in a self-state
 * bundle inside the returned outer bundle. Restore reads the same nesting back: superclass state,
 * children, visibility, then the subclass hook. Subclasses add their own values through the two
 * abstract hooks, which share the outer bundle.
 */
package th.co.veltetor.nmlprodelivery.ui.common.customviews;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;

public abstract class BaseCustomLinearViewGroup extends LinearLayout {

	private static final String		TAG											 = BaseCustomLinearViewGroup.class.getSimpleName();
	private static final String		PACKAGE_NAME								 = BaseCustomLinearViewGroup.class.getPackage().getName()
																						 + "." + TAG;

	/**
	 * Keys carry the package and class name, e.g.
	 * "th.co.veltetor.nmlprodelivery.ui.common.customviews.BaseCustomLinearViewGroup.SUPER_STATE",
	 * so they stay apart from keys that subclass hooks put into the same outer bundle unless a
	 * subclass reuses these exact names.
	 */
	private static final String		KEY_SUPER_STATE								 = PACKAGE_NAME + ".SUPER_STATE";
	private static final String		KEY_BUNDLE_SELF_STATE						 = PACKAGE_NAME + ".SELF_STATE";
	private static final String		KEY_CHILDREN_STATES							 = PACKAGE_NAME + ".CHILDREN_STATES";
	private static final String		KEY_VISIBILITY								 = PACKAGE_NAME + ".VISIBILITY";

	// ========================================
	// Constructors
	// ========================================

	public BaseCustomLinearViewGroup(final Context context) {
		super(context);
	}

	public BaseCustomLinearViewGroup(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public BaseCustomLinearViewGroup(final Context context, final AttributeSet attrs, final int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * The four-argument LinearLayout constructor exists only from API level 21.
	 */
	public BaseCustomLinearViewGroup(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	// ========================================
	// Override methods
	// ========================================

	@Override
	protected Parcelable onSaveInstanceState() {

		// Save children states, Self state
		Bundle childrenStates = getChildrenStates();
		// Children are collected first so their bundle can be nested into the self state, which
		// also takes the superclass state and visibility.
		Bundle selfState      = getSelfState(childrenStates);

		Bundle savedState = new Bundle();
		savedState.putBundle(KEY_BUNDLE_SELF_STATE, selfState);
		// The subclass hook receives the outer bundle after the self state is in it, and gets the
		// same bundle back in restoreInstanceState.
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
			// A child whose id is 0 is skipped and its state is not kept; a child with View.NO_ID
			// (-1) is still saved, under the key "-1".
			if(id != 0) {
				
				SparseArray<Parcelable> childrenState = new SparseArray<Parcelable>();
				getChildAt(i).saveHierarchyState(childrenState);
				// Keys are the id as a decimal string, e.g. id 2131230912 gives "2131230912"; two
				// children sharing an id share a key, so the later child's state is the one kept.
				childrenStates.putSparseParcelableArray(String.valueOf(id), childrenState);
			}
		}

		return childrenStates;
	}

	private Bundle getSelfState(Bundle childrenStates) {

		// Capacity 3 matches the three entries put below.
		Bundle savedState = new Bundle(3);
		// Calls LinearLayout's own save directly; calling onSaveInstanceState without super would
		// re-enter this class's override.
		Parcelable superState = super.onSaveInstanceState();

		// Save Children states
		savedState.putParcelable(KEY_SUPER_STATE, superState);
		savedState.putBundle(KEY_CHILDREN_STATES, childrenStates);

		savedState.putInt(KEY_VISIBILITY, getVisibility());

		return savedState;
	}
	
	/* <<===================================== Using for onSaveInstanceState ===================================== */
	/* -------------------------------------------------------------------------------------------------- */

	@Override
	protected void onRestoreInstanceState(Parcelable state) {

		// Cast to Bundle
		Bundle savedState = (Bundle) state;
		// The state must be the Bundle built by onSaveInstanceState; any other Parcelable throws
		// ClassCastException here, and a bundle without the self-state entry gives null and fails
		// on the next line.
		Bundle selfState = savedState.getBundle(KEY_BUNDLE_SELF_STATE);

		// Restore state
		Parcelable superState = selfState.getParcelable(KEY_SUPER_STATE);
		// The superclass must get back exactly the Parcelable it produced, not the wrapping
		// Bundle, since View rejects state types it did not write.
		super.onRestoreInstanceState(superState);

		Bundle childrenStates = selfState.getBundle(KEY_CHILDREN_STATES);
		// Children are matched by their current id, so only children present now with the same id
		// as when saved get state back; others are left as they are.
		restoreChildrenStates(childrenStates);

		// Visibility comes back from the saved int, e.g. View.GONE stays GONE after recreation.
		setVisibility(selfState.getInt(KEY_VISIBILITY));

		// The hook runs last, after superclass, children and visibility are restored, and gets the
		// outer bundle it wrote into.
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
		// A child whose key is missing is left untouched, and a child with View.NO_ID is skipped
		// even when "-1" is in the bundle.
		if(childrenStates.containsKey(childKey) && childId != View.NO_ID) {
			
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
	 * Because both dispatch methods stop at this view, children never write into the window's
	 * shared container by id; their states travel only inside this view's bundle, so two instances
	 * holding children with equal ids do not overwrite each other.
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
	protected abstract void restoreInstanceState  (Bundle bundle);


}
