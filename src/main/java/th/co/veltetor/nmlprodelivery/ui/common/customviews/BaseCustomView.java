package th.co.veltetor.nmlprodelivery.ui.common.customviews;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

/**
 * Base View whose saved state is a Bundle. The View's own state is nested in it, and the subclass
 * puts its values into the same Bundle through saveInstanceState. As with every View, state is
 * only saved when the view has an id.
 */
public abstract class BaseCustomView extends View {

	private static final String		TAG											 = BaseCustomView.class.getSimpleName();
	private static final String		PACKAGE_NAME								 = BaseCustomView.class.getPackage().getName()
																						 + "." + TAG;

	/**
	 * The key carries the package and class name so it can't collide with keys a subclass writes
	 * into the same Bundle.
	 */
	private static final String		KEY_SUPER_STATE								 = PACKAGE_NAME + ".SUPER_STATE";

	// ========================================
	// Constructors
	// ========================================

	public BaseCustomView(final Context context) {
		super(context);
	}

	public BaseCustomView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public BaseCustomView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * This four-argument View constructor exists only from API 21.
	 */
	public BaseCustomView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	// ========================================
	// Override methods
	// ========================================

	@Override
	protected Parcelable onSaveInstanceState() {
		Bundle savedState = new Bundle();
		savedState.putParcelable(KEY_SUPER_STATE, super.onSaveInstanceState());
		// The subclass writes next to the super state entry. It must not reuse KEY_SUPER_STATE.
		saveInstanceState(savedState);

		return savedState;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		// The state must be the Bundle built by onSaveInstanceState. Any other Parcelable throws
		// ClassCastException here.
		Bundle savedState = (Bundle) state;
		// Subclass values may be this app's Parcelables, which need the app's class loader once
		// the Bundle has been through a Parcel.
		savedState.setClassLoader(getClass().getClassLoader());

		super.onRestoreInstanceState(savedState.getParcelable(KEY_SUPER_STATE));

		restoreInstanceState(savedState);
	}

	/* ========================================================================================================== */
	/* Abstract Methods
	/* -------------------------------------------------------------------------------------------------- */

	protected abstract void saveInstanceState  (Bundle bundle);
	/**
	 * restoreInstanceState receives the same Bundle that saveInstanceState filled.
	 */
	protected abstract void restoreInstanceState  (Bundle bundle);


}
