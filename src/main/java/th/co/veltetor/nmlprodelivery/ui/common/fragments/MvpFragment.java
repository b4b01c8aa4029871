package th.co.veltetor.nmlprodelivery.ui.common.fragments;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import th.co.veltetor.nmlprodelivery.presenter.MvpPresenter;
import th.co.veltetor.nmlprodelivery.presenter.PresenterManager;
import th.co.veltetor.nmlprodelivery.ui.communicator.ToolbarCommunicator;
import th.co.veltetor.nmlprodelivery.ui.dialogs.ConfirmDialog;
import th.co.veltetor.nmlprodelivery.ui.dialogs.ListDialog;
import th.co.veltetor.nmlprodelivery.ui.dialogs.ProgressMessageDialog;
import th.co.veltetor.nmlprodelivery.ui.views.MvpView;
import th.co.veltetor.nmlprodelivery.util.SnackbarUtil;

/**
 * A subclass of {@link Fragment} that using to communicate with Presenter via {@link MvpPresenter}.
 *
 */
public abstract class MvpFragment <P extends MvpPresenter, V extends MvpView> extends Fragment {
	
	/**
	 * Default tags: only one default confirm dialog and one progress dialog can exist per
	 * FragmentManager.
	 */
	private static final String KEY_CONFIRM_DIALOG = "FRAGMENT_CONFIRM_DIALOG";
	private static final String KEY_PROGRESS_DIALOG = "FRAGMENT_PROGRESS_DIALOG";
	private P mPresenter;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initPresenter() runs every time. On recreation its result is discarded if a kept
		// presenter exists.
		createPresenter();
	}
	
	/**
	 * <p>
	 *     Reuses a {@link MvpPresenter} already kept in {@link PresenterManager} under this
	 *     fragment's tag, otherwise uses the one from {@link #initPresenter()}.
	 *     The Presenter can be accessed via {@link #getPresenter()}.
	 */
	private void createPresenter() {
		P presenter = initPresenter();
		// Presenters are keyed by getTag(), so each fragment needs a distinct tag to keep its own
		// presenter.
		mPresenter = initPresenterIfNotExists(presenter);
	}
	
	protected void setToolbarInstances(String title, boolean shouldShowHomeAsUpEnable) {
		ToolbarCommunicator toolbarCommunicator = getToolbarCommunicator();
		toolbarCommunicator.setTitle(title);
		toolbarCommunicator.setDisplayHomeAsUpEnabled(shouldShowHomeAsUpEnable);
	}
	
	public ToolbarCommunicator getToolbarCommunicator() {
		ToolbarCommunicator toolbarCommunicator;
		// A nested fragment uses its parent as toolbar host, otherwise the activity. A host not
		// implementing ToolbarCommunicator throws ClassCastException.
		if (getParentFragment() == null) {
			toolbarCommunicator = (ToolbarCommunicator)getActivity();
		} else {
			toolbarCommunicator = (ToolbarCommunicator)getParentFragment();
		}
		return toolbarCommunicator;
	}
	
	@SuppressWarnings("unchecked")
	private void attachViewToPresenter() {
		try {
			// The cast is erased to the MvpView bound, so it fails only when this fragment doesn't
			// implement MvpView.
			V mvpView = (V) this;
			getPresenter().attachView(mvpView);
		} catch (ClassCastException exception) {
			throw new ClassCastException("Your fragment must implemented MvpView.");
		}
	}
	
	/**
	 *  Attach Fragment to the Presenter (P). As a result, the View (V) can access
	 *  all method inside the Presenter.
	 */
	@Override
	public void onStart() {
		super.onStart();
		attachViewToPresenter();
	}
	
	/**
	 * Detach Fragment from the Presenter when View (V) is stopped.
	 */
	@Override
	public void onStop() {
		super.onStop();
		getPresenter().detachView();
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}
	
	/**
	 * Remove Presenter from {@link PresenterManager} when the Activity is finishing or this
	 * fragment is removed.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		// On a configuration change the presenter stays in the manager, so the recreated fragment
		// reuses it. It is removed when the activity is finishing or the fragment is removed or
		// replaced, so a new fragment under the same tag starts with a new presenter.
		if (getActivity().isFinishing() || isRemoving()) {
			removePresenterFromManager();
		}
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Each save overwrites the previous entry under the same tag.
		savePresenterToManager(getPresenter());
	}
	
	/**
	 * @return tags of the given manager's fragments
	 */
	protected String[] getFragmentsTag(FragmentManager fragmentManager) {
		List<Fragment> fragments = fragmentManager.getFragments();
		String[] tags = new String[fragments.size()];
		for(int index=0, size=fragments.size() ; index<size ; index++) {
			Fragment fragment = fragments.get(index);
			tags[index] = fragment.getTag();
		}
		return tags;
	}
	
	//=======================================
	//========== COMMON PRESENTER L =========
	//=======================================
	
	
	/**
	 * <p>
	 *      Put Presenter into {@link PresenterManager} under this fragment's tag.
	 *      This {@link MvpPresenter} can be retrieved when the fragment is recreated
	 *      by calling {@link #getPresenter()}.
	 */
	public void savePresenterToManager(MvpPresenter presenter) {
		PresenterManager.getInstance().put(getTag(), presenter);
	}
	
	/**
	 * <p></p>
	 * Remove current Presenter from {@link PresenterManager}.
	 */
	public void removePresenterFromManager() {
		removePresenterFromManager(getTag());
	}
	
	public void removePresenterFromManager(String tag) {
		// This method providers an opportunity for each [Sub]View
		// or [Sub]Fragment to release any presenters back into the PresenterManager
		onBeforePresenterRemoved(getPresenter());
		PresenterManager.getInstance().remove(tag);
	}
	
	//////
	//======================================================
	//=============== Common Dialog Fragment ===============
	//======================================================
	//////
	
	protected void showProgressDialog(FragmentManager fragmentManager, String message) {
		ProgressMessageDialog progressDialog =
				(ProgressMessageDialog) fragmentManager.findFragmentByTag(KEY_PROGRESS_DIALOG);
		// If a progress dialog is already present, the new message is ignored.
		if (progressDialog == null) {
			progressDialog = ProgressMessageDialog.newInstance(message);
			// The progress dialog needs no listener, so the host need not implement one.
			progressDialog.setHasListener(false);
			createDialog(fragmentManager, progressDialog, KEY_PROGRESS_DIALOG);
		}
	}
	
	protected void showConfirmDialog(FragmentManager fragmentManager, CharSequence title, CharSequence content, String okButton, String cancelButton) {
		showConfirmDialog(fragmentManager, title, content, okButton, cancelButton, KEY_CONFIRM_DIALOG, -1, null);
	}
	
	protected void showConfirmDialog(FragmentManager fragmentManager, CharSequence title, CharSequence content, String okButton, String cancelButton, String tag) {
		showConfirmDialog(fragmentManager, title, content, okButton, cancelButton, tag, -1, null);
	}
	
	protected void showConfirmDialog(FragmentManager fragmentManager, CharSequence title, CharSequence content, String okButton, String cancelButton, Bundle extraObject) {
		showConfirmDialog(fragmentManager, title, content, okButton, cancelButton, KEY_CONFIRM_DIALOG, -1, extraObject);
	}
	
	protected void showConfirmDialog(FragmentManager fragmentManager, CharSequence title, CharSequence content, String okButton, String cancelButton, String tag, int positiveButtonBackgroundRes, Bundle extraObject) {
		// A dialog already under this tag makes the call a no-op.
		if(fragmentManager.findFragmentByTag(tag) != null) {
			return;
		}
		
		ConfirmDialog confirmDialog = new ConfirmDialog
				.Builder()
				.title(title)
				.content(content)
				.positiveButtonText(okButton)
				.negativeButtonText(cancelButton)
				.positiveButtonBackgroundRes(positiveButtonBackgroundRes)
				.build();
		
		if (extraObject != null) {
			// The payload key is tag plus ":PARCELABLE_PAYLOAD", e.g.
			// "FRAGMENT_CONFIRM_DIALOG:PARCELABLE_PAYLOAD". The reader must build the same key.
			confirmDialog.getArguments().putBundle(tag + ":PARCELABLE_PAYLOAD", extraObject);
		}
		
		// The target makes the dialog resolve this fragment as its listener instead of the
		// activity.
		confirmDialog.setTargetFragment(this, 0);
		createDialog(fragmentManager, confirmDialog, tag);
	}
	
	private void createDialog(FragmentManager fragmentManager, DialogFragment dialog, String tag) {
		// show() commits normally, so it throws IllegalStateException after state is saved, unlike
		// showAllowingStateLoss.
		dialog.show(fragmentManager, tag);
	}
	
	protected void dismissProgressDialog(FragmentManager fragmentManager) {
		dismissDialogInternal(fragmentManager, KEY_PROGRESS_DIALOG);
	}
	
	private void dismissDialogInternal(FragmentManager fragmentManager, String tag) {
		if (fragmentManager == null) {
			return;
		}
		
		DialogFragment dialogFragment = (DialogFragment) fragmentManager.findFragmentByTag(tag);
		if (dialogFragment != null) {
			// Dismissing with state loss allowed still works after onSaveInstanceState.
			dialogFragment.dismissAllowingStateLoss();
		}
	}
	
	/*===  Common List Dialog === */
	
	protected void showListDialog(CharSequence title, String tag, ArrayList<? extends Parcelable> itemList) {
		showListDialog(title, tag, itemList, getChildFragmentManager());
	}
	
	protected void showListDialog(CharSequence title, String tag, ArrayList<? extends Parcelable> itemList, FragmentManager childFragmentManager) {
		// An existing dialog under the tag is reused, and the new title and items are then
		// ignored.
		Fragment dialogFragment = childFragmentManager.findFragmentByTag(tag);
		if (dialogFragment == null) {
			dialogFragment = ListDialog.newInstance(title, itemList);
			dialogFragment.setTargetFragment(this, 0);
		}
		ListDialog listDialog = (ListDialog) dialogFragment;
		listDialog.showIfNotAdded(childFragmentManager, tag);
	}
	
	//=======================================
	//============= SHOW SNACKBAR ===========
	//=======================================
	
	protected void showSnackbarMessage(String message, int duration) {
		showSnackbarMessage(message, duration, null, null);
	}
	
	protected void showSnackbarMessage(String message, int duration, String actionMessage, View.OnClickListener onActionClickListener) {
		SnackbarUtil.show(getActivity(), message, duration, actionMessage, onActionClickListener);
	}
	
	////////
	////////
	////////
	
	protected abstract P initPresenter();
	protected abstract void onBeforePresenterRemoved(P presenter);
	
	//=======================================
	//============= INITIALIZE ==============
	//=======================================
	
	/**
	 * The Fragment is recreated, but the Presenter is kept: the Fragment tag is used
	 * to register and retrieve the Presenter in {@link PresenterManager}.
	 */
	private P initPresenterIfNotExists(P basePresenter) {
		// Check if presenter has already been created.
		P presenter = PresenterManager.getInstance().getPresenter(getTag());
		// A kept presenter always wins over the freshly built one.
		return (presenter == null) ? basePresenter : presenter;
	}
	
	//=======================================
	//============= GETTER ==================
	//=======================================
	
	protected P getPresenter() {
		return mPresenter;
	}
}
