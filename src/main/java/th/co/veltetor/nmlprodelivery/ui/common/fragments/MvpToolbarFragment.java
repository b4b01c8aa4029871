/*
 * Shows a toolbar above a content frame, inflated by data binding, and hosts child fragments in
 * that frame through its child FragmentManager. It implements ToolbarCommunicator, so a child
 * MvpFragment, whose getToolbarCommunicator uses its parent fragment when there is one, sets its
 * title on this toolbar. Presenter lookup, attach and detach, and saving come from MvpFragment
 * through the super calls.
 */
package th.co.veltetor.nmlprodelivery.ui.common.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import th.co.veltetor.nmlprodelivery.R;
import th.co.veltetor.nmlprodelivery.databinding.ContainerToolbarContentBinding;
import th.co.veltetor.nmlprodelivery.presenter.MvpPresenter;
import th.co.veltetor.nmlprodelivery.ui.communicator.ToolbarCommunicator;
import th.co.veltetor.nmlprodelivery.ui.views.MvpView;

public abstract class MvpToolbarFragment <P extends MvpPresenter, V extends MvpView> extends MvpFragment<P, V> implements ToolbarCommunicator {
	
	private ContainerToolbarContentBinding mBinding;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init(savedInstanceState);
		if(savedInstanceState != null) {
			onRestoreInstanceState(savedInstanceState);
		}
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment framework adds the returned root to the
		// container itself.
		mBinding = DataBindingUtil.inflate(inflater, R.layout.container_toolbar_content, container, false);
		initInstances(savedInstanceState);
		return mBinding.getRoot();
	}
	
	@Override
	protected P initPresenter() {
		// Supplies no presenter, so getPresenter() holds only what PresenterManager already has
		// under this fragment's tag, if anything; subclasses override this to supply one.
		return null;
	}
	
	private void init(Bundle savedInstanceState) {
		
	}
	
	
	private void initInstances(Bundle savedInstanceState) {
	
	}
	
	@Override
	public void onStart() {
		// The super call attaches this fragment as the view of its presenter; onStop's super call
		// detaches it.
		super.onStart();
	
	}
	
	@Override
	public void onStop() {
		super.onStop();
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		// The super call stores the presenter in PresenterManager under this fragment's tag.
		super.onSaveInstanceState(outState);
	
	}
	
	private void onRestoreInstanceState(Bundle savedInstanceState) {
	
	}
	
	//=======================================
	//============= TOOLBAR L ===============
	//=======================================
	
	@Override
	public void setTitle(String title) {
		// mBinding is set only in onCreateView, so this and the other binding-based methods work
		// only after the view is created.
		getBinding().toolbarContainer.simpleToolbar.setTitle(title);
	}
	
	@Override
	public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
	
	}
	
	//=======================================
	//============= FRAGMENT L ==============
	//=======================================
	
	protected void addFragmentToDefaultMainContent(Fragment fragment, String tag) {
		// commit() throws if the host's state was already saved.
		getChildFragmentManager().beginTransaction().add(getBinding().contentContainerFrameLayout.getId(), fragment, tag).commit();
	}
	
	protected void replaceFragmentToDefaultMainContent(Fragment fragment, String tag) {
		replaceFragmentToDefaultMainContent(fragment, tag, false);
	}
	
	protected void replaceFragmentToDefaultMainContent(Fragment fragment, String tag, boolean addToBackStack) {
		FragmentTransaction replaceTransaction = getChildFragmentManager().beginTransaction()
				.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
				.replace(mBinding.contentContainerFrameLayout.getId(), fragment, tag);
		
		if (addToBackStack) {
			// The entry has no name; popping it from the child back stack brings back the fragment
			// it replaced.
			replaceTransaction.addToBackStack(null);
		}
		
		replaceTransaction.commit();
	}
	
	//=======================================
	//============= GETTER ==================
	//=======================================
	
	public ContainerToolbarContentBinding getBinding() {
		return mBinding;
	}
	
	public Toolbar getToolbar() {
		return mBinding.toolbarContainer.simpleToolbar;
	}
}
