/*
 * Gives subclasses a screen made of a toolbar over a content frame. onCreate inflates the
 * container layout through data binding and installs its toolbar as the support action bar, and
 * the title and up-arrow methods then act on that bar. Fragments go into the content frame through
 * addFragmentToMainContent. The menu, icon and click-listener hooks of ToolbarCommunicator do
 * nothing here, getMenu returns null, and no presenter is made.
 */
package th.co.veltetor.nmlprodelivery.ui.activities;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.Menu;

import th.co.veltetor.nmlprodelivery.R;
import th.co.veltetor.nmlprodelivery.databinding.ContainerToolbarContentBinding;
import th.co.veltetor.nmlprodelivery.presenter.MvpPresenter;
import th.co.veltetor.nmlprodelivery.ui.common.activities.BaseActivity;
import th.co.veltetor.nmlprodelivery.ui.communicator.ToolbarCommunicator;

public abstract class ToolbarActivity extends BaseActivity implements ToolbarCommunicator {
    private ContainerToolbarContentBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.container_toolbar_content);
        // After this call getSupportActionBar() returns a bar backed by this toolbar. setTitle and
        // setDisplayHomeAsUpEnabled rely on it, so call them only after onCreate.
        setSupportActionBar(mBinding.toolbarContainer.simpleToolbar);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setTitle(String title) {
        getSupportActionBar().setTitle(title);
    }

    @Override
    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        getSupportActionBar().setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    @Override
    public void inflateMenu(int menu) {
        // Do nothing
    }

    @Override
    public Menu getMenu() {
        return null;
    }

    @Override
    protected MvpPresenter initPresenter() {
        return null;
    }

    @Override
    public void setIcon(int drawableRes) {
        // Do nothing
    }

    @Override
    public void setOnMenuItemClickListener(Toolbar.OnMenuItemClickListener menuItemClickListener) {
        // Do nothing
    }

    protected void addFragmentToMainContent(Fragment fragment, String tag) {
        // Uses the id of the binding's content frame as the container, so this works only once
        // onCreate has set mBinding.
        addFragment(getDefaultBinding().contentContainerFrameLayout.getId(), fragment, tag);
    }

    public ContainerToolbarContentBinding getDefaultBinding() {
        return mBinding;
    }
}
