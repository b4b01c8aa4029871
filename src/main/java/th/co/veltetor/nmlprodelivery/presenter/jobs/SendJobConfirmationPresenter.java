/*
 * Shows a remark dialog whose title depends on the order status the job is moving to, and passes
 * the chosen remark back to the view. showRemarkDialogByTargetOrderStatus records that status,
 * then either asks the model for the remark categories with a callback or reuses the list it
 * already holds. The callback keeps the list and shows the dialog. selectRemark hands the chosen
 * category back to the view together with the recorded status.
 */
package th.co.veltetor.nmlprodelivery.presenter.jobs;

import java.util.List;

import th.co.veltetor.nmlprodelivery.constants.JobConstants;
import th.co.veltetor.nmlprodelivery.entities.RemarkCategory;
import th.co.veltetor.nmlprodelivery.models.SendJobConfirmationModel;
import th.co.veltetor.nmlprodelivery.presenter.MvpPresenter;
import th.co.veltetor.nmlprodelivery.ui.views.SendJobConfirmationView;

public class SendJobConfirmationPresenter extends MvpPresenter<SendJobConfirmationModel, SendJobConfirmationView> {
    /**
     * Stays -1 until a dialog is requested, and getRemarkTitleDialog throws for that value.
     */
    private int mTargetOrderStatus = -1;
    private List<RemarkCategory> mRemarkCategory;

    @Override
    protected void updateView() {
    }

    @Override
    protected SendJobConfirmationModel createModel() {
        return new SendJobConfirmationModel();
    }

    public void showRemarkDialogByTargetOrderStatus(int targetOrderStatus) {
        if (!isViewAttached()) {
            return;
        }

        mTargetOrderStatus = targetOrderStatus;

        // Only the first request goes to the model. Later requests reuse the kept list, even for a
        // different status.
        if (mRemarkCategory == null)
            model().getRemarkCatalogList(this::onReceiveRemarkCategory);
        else
            view().onShowRemarkDialog(getRemarkTitleDialog(), mRemarkCategory);
    }

    private void onReceiveRemarkCategory(List<RemarkCategory> remarkCategoryList) {
        // The reply may come back after the view has detached. It is then dropped without being
        // stored, so the next request asks the model again.
        if (!isViewAttached()) {
            return;
        }

        mRemarkCategory = remarkCategoryList;

        view().onShowRemarkDialog(getRemarkTitleDialog(), mRemarkCategory);
    }

    private CharSequence getRemarkTitleDialog() {
        CharSequence titleDialog;
        // Only SENT and REJECT_SENDING have a title; any other status throws IllegalArgumentException.
        switch (mTargetOrderStatus) {
            case JobConstants.SENT:
                titleDialog = view().getSendJobRemarkTitle();
                break;
            case JobConstants.REJECT_SENDING:
                titleDialog = view().getCancelJobRemarkTitle();
                break;
            default:
                throw new IllegalArgumentException();
        }

        return titleDialog;
    }

    public void selectRemark(RemarkCategory remarkCategory) {
        // A null remark is rejected before the view is touched.
        if (remarkCategory == null) throw new NullPointerException();

        view().onReceivedSelectedRemark(remarkCategory, mTargetOrderStatus);
    }
}
