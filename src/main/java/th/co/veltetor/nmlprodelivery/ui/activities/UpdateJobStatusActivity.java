/*
 * Hosts the job status update screen. On first creation it reads the update method, a list of
 * order statuses and a target status from the launching Intent, builds an UpdateJobStatusFragment
 * from them and adds it to the layout's content container. It supplies a presenter with no model
 * and no view updates.
 */
package th.co.veltetor.nmlprodelivery.ui.activities;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatDelegate;

import th.co.veltetor.nmlprodelivery.R;
import th.co.veltetor.nmlprodelivery.databinding.ActivityChangeJobStatusBinding;
import th.co.veltetor.nmlprodelivery.models.MvpModel;
import th.co.veltetor.nmlprodelivery.presenter.MvpPresenter;
import th.co.veltetor.nmlprodelivery.ui.fragments.UpdateJobStatusFragment;
import th.co.veltetor.nmlprodelivery.ui.views.MvpView;

public class UpdateJobStatusActivity
        extends LocationTrackerActivity<MvpPresenter, MvpView> implements MvpView {

    static {
        // Runs once when the class loads and turns on AppCompat vector drawable support from
        // resources for the whole app.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private ActivityChangeJobStatusBinding mBinding;

    private static final String KEY_UPDATE_JOB_STATUS_FRAGMENT = "UPDATE_JOB_STATUS_FRAGMENT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_change_job_status);
        // Runs only on first creation. After recreation the fragment manager restores the fragment
        // under its tag, and adding it again would stack a second copy.
        if (savedInstanceState == null) initOnce();
    }

    private void initOnce() {
        Intent intent = getIntent();
        String changeOrderStatusMethod = intent.getStringExtra(UpdateJobStatusFragment.EXTRA_UPDATE_ORDER_METHOD);
        int[] orderStatusGroup = intent.getIntArrayExtra(UpdateJobStatusFragment.EXTRA_ORDER_STATUSES);
        // Absent extras come through as null for the method and the statuses, and as -1 for the
        // target status. They are passed to the builder as they are.
        int targetOrderStatus = intent.getIntExtra(UpdateJobStatusFragment.EXTRA_TARGET_ORDER_STATUS, -1);
        UpdateJobStatusFragment updateJobStatusFragment = new UpdateJobStatusFragment.Builder()
                .changeOrderStatusMethod(changeOrderStatusMethod)
                .targetOrderStatusToBeUpdated(targetOrderStatus)
                .filterJobByOrderStatuses(orderStatusGroup)
                .build();

        addFragment(mBinding.changeJobStatusContentContainer.getId()
                , updateJobStatusFragment, KEY_UPDATE_JOB_STATUS_FRAGMENT);
    }

    @Override
    protected MvpPresenter initPresenter() {
        return new MvpPresenter() {
            @Override
            protected MvpModel createModel() {
                return null;
            }

            @Override
            protected void updateView() {
                // Do nothing
            }
        };
    }
}
