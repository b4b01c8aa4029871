/*
 * Base dialog that finds a listener of type T on each resume, from the target fragment if one is
 * set or else from the hosting activity, and drops it on pause, so the listener is held only while
 * the dialog is resumed. Whether to look for a listener at all is a flag that survives recreation
 * through the saved state. Helpers show the dialog while guarding against a second add or a host
 * state that is already saved.
 */
package th.co.veltetor.nmlprodelivery.ui.common.dialogs;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import th.co.veltetor.nmlprodelivery.R;
import th.co.veltetor.nmlprodelivery.ui.dialogs.BaseDialogFragmentListener;

public abstract class BaseDialogFragment <T extends BaseDialogFragmentListener> extends DialogFragment {
	
	private static final String KEY_HAS_LISTENER = "HAS_LISTENER";
	
	/**
	 * Restored from saved state in onCreate; when false, onResume never looks up a listener and
	 * getDialogListener stays null.
	 */
	private boolean mHasListener = true; // Assume true as set initial value
	private T mDialogListener;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		if (savedInstanceState != null) {
			mHasListener = savedInstanceState.getBoolean(KEY_HAS_LISTENER);
		}
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		Window window = getDialog().getWindow();
		if (window != null) {
			window.getAttributes().windowAnimations = R.style.DefaultDialogAnimation;
		}
	}
	
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean(KEY_HAS_LISTENER, mHasListener);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		if (mHasListener) {
			castListenerFromFragmentOrActivity();
		}
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Cleared so the dialog does not keep the fragment or activity while paused; callers of
		// getDialogListener must expect null outside the resumed state.
		mDialogListener = null;
	}
	
	//=================================================================================================
	//================================= Convenience Methods ===========================================
	//=================================================================================================
	
	public void showIfNotAdded(FragmentManager manager, String tag) {
		// isAdded guards against adding the same instance twice, which the FragmentManager
		// rejects.
		if (!isAdded()) {
			show(manager, tag);
		}
	}
	
	public void showAllowingStateLoss(FragmentManager manager, String tag) {
		// commitAllowingStateLoss lets this run after the host's state was saved, where show()
		// would throw; the add can then be lost if that saved state is restored.
		manager.beginTransaction()
				.add(this, tag)
				.commitAllowingStateLoss();
	}
	
	public void showAllowingStateLossIfNotAdded(FragmentManager manager, String tag) {
		if (!isAdded()) {
			showAllowingStateLoss(manager, tag);
		}
	}
	
	private void castListenerFromFragmentOrActivity() {
		Fragment targetFragment = getTargetFragment();
		if (targetFragment != null) {
			try {
				// T erases to BaseDialogFragmentListener, so this cast checks only that interface,
				// not the subclass's own T.
				mDialogListener = (T) targetFragment;
			} catch (ClassCastException exception) {
				throw new ClassCastException("Target Fragment must implement BaseDialogFragmentListener");
			}
		} else {
			try {
				mDialogListener = (T) getActivity();
			} catch (ClassCastException exception) {
				throw new ClassCastException("Activity must implement BaseDialogFragmentListener");
			}
		}
	}
	
	protected void removeTitleDialog() {
		final Window window = getDialog().getWindow();
		if (window != null) {
			window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
			// requestFeature must run before the window's content is set, otherwise Android
			// throws.
			window.requestFeature(Window.FEATURE_NO_TITLE);
		}
	}
	
	//=============================================
	//=============== GETTER / SETTER =============
	//=============================================
	
	public void setHasListener(boolean hasListener) {
		// Must be set before the dialog resumes; the value is saved and restored with the
		// fragment.
		mHasListener = hasListener;
	}
	
	protected T getDialogListener() {
		return mDialogListener;
	}
}
