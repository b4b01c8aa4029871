/*
 * Shows the confirmation screen where a job is marked as sent, sent with a remark, or rejected.
 * Each button reports straight to the parent fragment's Listener with a null remark category, a
 * target status, and the drawable used for that button. When a remark list is needed, the
 * presenter calls onShowRemarkDialog, a pick in the list dialog returns through onListItemClick to
 * the presenter, and the presenter's choice reaches the parent through onReceivedSelectedRemark.
 */
package th.co.veltetor.nmlprodelivery.ui.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import th.co.veltetor.nmlprodelivery.R;
import th.co.veltetor.nmlprodelivery.constants.JobConstants;
import th.co.veltetor.nmlprodelivery.databinding.FragmentJobSendConfirmationBinding;
import th.co.veltetor.nmlprodelivery.entities.RemarkCategory;
import th.co.veltetor.nmlprodelivery.presenter.jobs.SendJobConfirmationPresenter;
import th.co.veltetor.nmlprodelivery.ui.common.fragments.MvpFragment;
import th.co.veltetor.nmlprodelivery.ui.dialogs.ListDialog;
import th.co.veltetor.nmlprodelivery.ui.views.SendJobConfirmationView;
import th.co.veltetor.nmlprodelivery.util.HtmlUtil;

public class SendJobConfirmationFragment extends MvpFragment<SendJobConfirmationPresenter, SendJobConfirmationView> implements SendJobConfirmationView, ListDialog.OnItemClickListener {
    /**
     * These drawables style the buttons and are also passed to the parent as actionButtonRes, so
     * the parent can match the chosen action's colour.
     */
    private static final int SEND_JOB_DRAWABLE_RES = R.drawable.green_rounded_rectangle_background;
    private static final int CANCEL_JOB_DRAWABLE_RES = R.drawable.red_rounded_rectangle_background;
    /**
     * Tag of the remark list dialog; onListItemClick does not check the tag and tells items apart
     * only by their type.
     */
    private static final String KEY_REMARK_CATEGORY_DIALOG = "SEND_JOB_REMARK_CATEGORY_DIALOG";

    private FragmentJobSendConfirmationBinding mBinding;

    public static SendJobConfirmationFragment newInstance() {
        SendJobConfirmationFragment fragment = new SendJobConfirmationFragment();

        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_job_send_confirmation, container, false);
        initInstances(savedInstanceState);
        return mBinding.getRoot();
    }

    private void initInstances(Bundle savedInstanceState) {
        getToolbarCommunicator().setTitle(getString(R.string.send_job_confirm_type_of_job_updating));
        getToolbarCommunicator().setDisplayHomeAsUpEnabled(true);
        getToolbarCommunicator().inflateMenu(-1);

        mBinding.sendConfirmButton.setBackgroundResource(SEND_JOB_DRAWABLE_RES);
        mBinding.rejectConfirmButton.setBackgroundResource(CANCEL_JOB_DRAWABLE_RES);

        // The parent fragment must implement Listener; a missing parent gives a
        // NullPointerException, and a parent without the interface gives a ClassCastException.
        mBinding.sendConfirmButton.setOnClickListener(v -> ((Listener) getParentFragment()).onReceivedRemarkCategory(null, JobConstants.SENT, SEND_JOB_DRAWABLE_RES));
        // Remark reports status REMARK_SENT with the send drawable, so the parent receives the
        // green background.
        mBinding.remarkConfirmButton.setOnClickListener(v -> ((Listener) getParentFragment()).onReceivedRemarkCategory(null, JobConstants.REMARK_SENT, SEND_JOB_DRAWABLE_RES));
        mBinding.rejectConfirmButton.setOnClickListener(v -> ((Listener) getParentFragment()).onReceivedRemarkCategory(null, JobConstants.REJECT_SENDING, CANCEL_JOB_DRAWABLE_RES));
    }

    @Override
    public void onListItemClick(String tag, int position, Object selectedItem) {
        // Items that are not RemarkCategory are ignored, so only a remark selection reaches the
        // presenter.
        if (selectedItem instanceof RemarkCategory) {
            getPresenter().selectRemark((RemarkCategory) selectedItem);
        }
    }

    @Override
    public void onCancelDialog(String tag) {
        // do nothing
    }

    @Override
    public void onShowRemarkDialog(CharSequence titleDialog, List<RemarkCategory> remarkCategoryList) {
        // The raw cast needs the presenter to pass an ArrayList; any other List implementation
        // throws a ClassCastException.
        showListDialog(titleDialog, KEY_REMARK_CATEGORY_DIALOG, (ArrayList) remarkCategoryList, getFragmentManager());
    }

    @Override
    public void onReceivedSelectedRemark(RemarkCategory remarkCategory, int targetOrderStatus) {
        // Any status other than SENT or REJECT_SENDING, including REMARK_SENT, reaches the parent
        // with -1 as the drawable.
        int actionButtonRes = -1;

        // For example, SENT yields the green drawable and REJECT_SENDING yields the red one, the
        // same pairs the direct button clicks send.
        if (targetOrderStatus == JobConstants.SENT) {
            actionButtonRes = SEND_JOB_DRAWABLE_RES;
        } else if (targetOrderStatus == JobConstants.REJECT_SENDING) {
            actionButtonRes = CANCEL_JOB_DRAWABLE_RES;
        }

        ((Listener) getParentFragment()).onReceivedRemarkCategory(remarkCategory, targetOrderStatus, actionButtonRes);
    }

    @Override
    public CharSequence getSendJobRemarkTitle() {
        // The string resource is parsed as HTML, so markup in it renders styled in the dialog
        // title; the cancel title below works the same way.
        return HtmlUtil.fromHtml(getString(R.string.send_job_confirm_remark_list));
    }

    @Override
    public CharSequence getCancelJobRemarkTitle() {
        return HtmlUtil.fromHtml(getString(R.string.cancel_job_confirm_remark_list));
    }

    @Override
    protected SendJobConfirmationPresenter initPresenter() {
        return new SendJobConfirmationPresenter();
    }

    @Override
    protected void onBeforePresenterRemoved(SendJobConfirmationPresenter presenter) {
        // do nothing
    }

    public interface Listener {

        void onReceivedRemarkCategory(RemarkCategory remarkCategory, int targetOrderStatus, int actionButtonRes);
    }
}
