/*
 * Sends a status change for the selected jobs and reports the outcome to the view, holding the
 * outcome if the view has detached. updateOrderStatus checks location, connectivity and an
 * in-flight flag, and copies the inputs from the view into fields. It then calls receiveJob or
 * sendJobNew with one shared observer. That observer clears the loading flag and either hands the
 * result to the handlers or parks it with mRequestNotUpdating set, so that updateView can replay
 * it through the same handlers once a view is back. The handlers dismiss the progress dialog,
 * report to the view and drop the per-request fields.
 */
package th.co.veltetor.nmlprodelivery.presenter.jobs;

import java.io.File;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.TimeoutException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observer;

import th.co.veltetor.nmlprodelivery.constants.JobConstants;
import th.co.veltetor.nmlprodelivery.entities.JobDetail;
import th.co.veltetor.nmlprodelivery.entities.NetworkResult;
import th.co.veltetor.nmlprodelivery.models.UpdateJobStatusModel;
import th.co.veltetor.nmlprodelivery.presenter.MvpPresenter;
import th.co.veltetor.nmlprodelivery.ui.views.UpdateJobStatusView;
import th.co.veltetor.nmlprodelivery.util.JobUpdateUtil;

public class UpdateJobStatusPresenter extends MvpPresenter<UpdateJobStatusModel, UpdateJobStatusView> {
    /**
     * Set only by the observer while no view is attached. updateView consumes it once and resets
     * it.
     */
    boolean mRequestNotUpdating;
    NetworkResult mUpdateResult;
    Throwable mUpdateThrowable;
    private List<JobDetail> mJobDetailListToBeUpdated;
    private String mRemark;
    private String mCheckInDate;
    private String mCheckOutDate;
    private File mSigningImageFile;
    /**
     * Blocks a second request while one is pending. onNext and onError clear it, and onCompleted
     * does not.
     */
    boolean mIsLoading;
    private List<File> mCapturedPhotoFileList;
    private List<File> mCheckInCapturedPhotoFileList;
    private List<File> mCheckOutCapturedPhotoFileList;

    private Observer<NetworkResult> updateOrderStatusObserver = new Observer<NetworkResult>() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            mIsLoading = false;
            if (!isViewAttached()) {
                mRequestNotUpdating = true;
                mUpdateThrowable = e;
                return;
            }

            handleOnUpdateJobError(e);
        }

        @Override
        public void onNext(NetworkResult networkResult) {
            mIsLoading = false;
            if (!isViewAttached()) {
                mRequestNotUpdating = true;
                mUpdateResult = networkResult;
                return;
            }

            handleOnSuccessJob(networkResult);
        }
    };

    @Override
    protected void updateView() {
        if (mRequestNotUpdating) {
            mRequestNotUpdating = false;

            // The error is checked first, so a stored error wins over a stored result.
            // handleOnUpdateJobError sets it back to null afterwards.
            if (mUpdateThrowable != null) {
                handleOnUpdateJobError(mUpdateThrowable);
            } else {
                handleOnSuccessJob(mUpdateResult);
            }
        }
    }

    @Override
    protected UpdateJobStatusModel createModel() {
        return new UpdateJobStatusModel();
    }

    public void updateOrderStatus() {
        if (!view().isLocationEnabled()) {
            view().onShowLocationDisabledMessage();
            return;
        }

        // Being offline blocks the request up front only for SENDING and REMARK_SENT. SENT and
        // REJECT_SENDING go on to the model.
        if (!view().isInternetConnected() && (view().getTargetOrderStatus() == JobConstants.SENDING || view().getTargetOrderStatus() == JobConstants.REMARK_SENT)) {
            view().onUpdateStatusInternetError(view().getSelectedJobList());
            return;
        }

        // This check comes after the location and connectivity checks, so those messages still
        // show while a request is in flight.
        if (mIsLoading)
            return;

        this.mIsLoading = true;
        view().onShowUpdatingProgressDialog();

        // The job list is kept in a field so the handlers can report the same jobs when the
        // asynchronous reply arrives, even after the view has detached.
        mJobDetailListToBeUpdated = view().getSelectedJobList();
        String idsJobs = JobUpdateUtil.getIdsJobFromJobList(mJobDetailListToBeUpdated);
        this.mRemark = view().getRemark();
        this.mCheckInDate = view().getCheckInDate();
        this.mCheckOutDate = view().getCheckOutDate();
        this.mSigningImageFile = view().getSigningImageFile();
        this.mCapturedPhotoFileList = view().getCapturedPhotoFileList();
        this.mCheckInCapturedPhotoFileList = view().getCheckInCapturedPhotoFileList();
        this.mCheckOutCapturedPhotoFileList = view().getCheckOutCapturedPhotoFileList();

        int targetOrderStatus = view().getTargetOrderStatus();
        // The remark category id is always 0 on this path. Only the satisfaction level comes from
        // the view.
        int selectedRemarkCategoryId = 0, selectedComplacencyLevel = view().getSelectedComplacencyLevel();

        // SENDING goes to receiveJob, and SENT, REJECT_SENDING and REMARK_SENT share sendJobNew. Any
        // other status throws.
        switch (targetOrderStatus) {
            case JobConstants.SENDING: {
                model().receiveJob(targetOrderStatus, mJobDetailListToBeUpdated, idsJobs, updateOrderStatusObserver);
                break;
            }
            case JobConstants.SENT: // Fall Through
            case JobConstants.REJECT_SENDING: // Fall Through
            case JobConstants.REMARK_SENT: // Fall Through
                model().sendJobNew(targetOrderStatus, selectedRemarkCategoryId, selectedComplacencyLevel, mJobDetailListToBeUpdated, idsJobs, mSigningImageFile,
                        mCapturedPhotoFileList, mCheckInCapturedPhotoFileList, mCheckOutCapturedPhotoFileList, mRemark, mCheckInDate, mCheckOutDate, updateOrderStatusObserver);
                break;
            default:
                throw new IllegalStateException("Target order status not assigned.");
        }
    }

    void handleOnUpdateJobError(Throwable e) {
        view().onDismissUpdatingProgressDialog();
        // Host, socket and HTTP failures are reported as internet errors, and both timeout types
        // as timeouts. Anything else non-null is reported as a general error. A null error reports
        // nothing, but the state below is still cleared.
        if (e instanceof UnknownHostException || e instanceof SocketException || e instanceof HttpException) {
            view().onUpdateStatusInternetError(mJobDetailListToBeUpdated);
        } else if (e instanceof TimeoutException || e instanceof SocketTimeoutException) {
            view().onUpdateStatusInternetTimeout(mJobDetailListToBeUpdated);
        } else if (e != null) {
            view().onUpdateStatusError(e, mJobDetailListToBeUpdated);
        }

        mJobDetailListToBeUpdated = null;
        mUpdateThrowable = null;
    }



    void handleOnSuccessJob(NetworkResult networkResult) {
        // Only the first status entry is read, so the list must have at least one entry. The value
        // must equal "success" exactly. Any other value becomes an IllegalStateException, which
        // reaches the general onUpdateStatusError branch.
        if (!networkResult.getStatus().get(0).getEnStatus().equals("success")) {
            this.mUpdateThrowable = new IllegalStateException();
            handleOnUpdateJobError(mUpdateThrowable);
            return;
        }

        view().onDismissUpdatingProgressDialog();
        view().onUpdateStatusSucceed(mJobDetailListToBeUpdated);
        view().onResetUnusedFiles();

        // The list object is emptied before its reference is dropped.
        if (mCapturedPhotoFileList != null) {
            mCapturedPhotoFileList.clear();
            mCapturedPhotoFileList = null;
        }

        // The per-request inputs are reset so the next updateOrderStatus works only with what it
        // copies from the view.
        mJobDetailListToBeUpdated = null;
        mSigningImageFile = null;
        mRemark = null;
        mCapturedPhotoFileList = null;
        mCheckInCapturedPhotoFileList = null;
        mCheckOutCapturedPhotoFileList = null;
    }
}
