/*
 * Drives the job-summary screen: each view attach runs updateView, which shows the spinner of a
 * running force load, replays an error that arrived while detached, starts a first load, or acts
 * on the cached result. All loads go through the model with the one shared allJobsObserver, whose
 * callbacks clear the loading flags and either render the result or keep the error for the next
 * attach. mIsLoadingAllJobs blocks overlapping loads and mIsForceLoading marks a user-forced
 * reload. Success shows per-group job counts or an empty state built from stored day ranges. A
 * failure over a cached result shows a message and draws that result again.
 */
package th.co.veltetor.nmlprodelivery.presenter;

import android.util.SparseIntArray;

import java.net.UnknownHostException;
import java.util.Date;

import rx.Observer;

import th.co.veltetor.nmlprodelivery.constants.JobConstants;
import th.co.veltetor.nmlprodelivery.entities.AllJobsResult;
import th.co.veltetor.nmlprodelivery.models.MainModel;
import th.co.veltetor.nmlprodelivery.ui.views.MainContentView;
import th.co.veltetor.nmlprodelivery.util.DateUtil;

public class MainContentPresenter extends MvpPresenter<MainModel, MainContentView> {
	/**
	 * Set only in onNext while a view is attached, and null until then; updateView and the error
	 * fallback both read it.
	 */
	AllJobsResult mAllJobsResult;
	boolean mIsForceLoading;
	boolean mIsLoadingAllJobs;
	/**
	 * Error from a load that finished with no view attached; the next attach shows it once and
	 * then clears it.
	 */
	Throwable jobsResultThrowable;

	@Override
	protected void updateView() {
		loadAllJobIfNotEmpty();
	}

	@Override
	protected MainModel createModel() {
		return new MainModel();
	}

	public void openOpenJobDescriptionScreen() {
		if (!isViewAttached()) {
			return;
		}

		view().onOpenOpenJobListScreen(JobConstants.OPEN_GROUP);
	}

	public void openReceivedJobDescriptionScreen() {
		if (!isViewAttached()) {
			return;
		}

		view().onOpenReceivedJobListScreen(JobConstants.SENDING_GROUP);
	}

	public void openSentJobDescriptionScreen() {
		if (!isViewAttached()) {
			return;
		}

		view().onOpenSentJobListScreen(JobConstants.SENT_GROUP);
	}

	public void openRejectedJobDescriptionScreen() {
		if (!isViewAttached()) {
			return;
		}

		view().onOpenRejectedJobListScreen(JobConstants.REJECTED_GROUP);
	}

	/**
	 * Branch order matters: a running force load only gets its spinner back, a stored error beats
	 * the cache, and a cached list that is non-null and empty shows the empty state with no
	 * request, while a non-empty cache asks the model again without forcing.
	 */
	private void loadAllJobIfNotEmpty() {
		if (mIsForceLoading) {
			view().onShowLoadingAllJobs();
		} else if (jobsResultThrowable != null) {
			handleOnErrorReceiveJobsResult(jobsResultThrowable);
			jobsResultThrowable = null;
		} else if (mAllJobsResult == null) {
			loadAllJobsIfNotLoading();
		} else {
			//check allJobs is zero
			if (mAllJobsResult.getJobs().getData() != null &&
					mAllJobsResult.getJobs().getData().isEmpty()) {
				handleEmptyJobOnSuccess();
			} else {
				loadAllJobs(false);
			}
		}
	}

	public void loadAllJobs(boolean shouldForceLoad) {
		model().loadAllJobs(shouldForceLoad, allJobsObserver);
	}

	/**
	 * Both flags are set before the request, so repeated taps return here until onNext or the
	 * error handling clears them.
	 */
	public void forceLoadAllJobs() {
		if (mIsLoadingAllJobs || mIsForceLoading) {
			return;
		}

		mIsLoadingAllJobs = true;
		mIsForceLoading = true;

		view().onShowLoadingAllJobs();
		loadAllJobs(true);
	}

	/**
	 * A call during a load only shows the spinner again, so no second request is sent.
	 */
	public void loadAllJobsIfNotLoading() {
		if (!mIsLoadingAllJobs) {
			mIsLoadingAllJobs = true;
			view().onShowLoadingAllJobs();
			loadAllJobs(false);
		} else {
			view().onShowLoadingAllJobs();
		}
	}

	public void cancelLoadAllJobsIfLoading() {
		model().cancelLoadAllJobsSubscription();
	}

	private void setJobsContent(AllJobsResult allJobsResult) {
		if (!isViewAttached()) {
			return;
		}

		SparseIntArray eachJobArray = allJobsResult.getEachJobCountArray();
		int openJob = getJobCountFromArrayByStatus(eachJobArray, JobConstants.OPEN_GROUP);
		int receivedJob = getJobCountFromArrayByStatus(eachJobArray, JobConstants.SENDING_GROUP);
		int sentJob = getJobCountFromArrayByStatus(eachJobArray, JobConstants.SENT_GROUP);
		int cancelJob = getJobCountFromArrayByStatus(eachJobArray, JobConstants.REJECTED_GROUP);

		view().onReceivedEachJobAmount(openJob, receivedJob, sentJob, cancelJob);
	}

	/**
	 * @param statuses statuses of the job group to count.
	 * @return SUM of each job in group
	 */
	private int getJobCountFromArrayByStatus(SparseIntArray eachOrderBizStatusArray, int... statuses) {
		// SparseIntArray.get gives 0 for a missing key, so absent statuses add nothing; with
		// statuses {1, 2} and counts 1→3, 2→4 the sum is 7.
		int result = 0;

		for (int status : statuses) {
			result += eachOrderBizStatusArray.get(status);
		}

		return result;
	}

	private Observer<AllJobsResult> allJobsObserver = new Observer<AllJobsResult>() {
		@Override
		public void onCompleted() {
		}

		@Override
		public void onError(Throwable e) {
			// Only the plain loading flag is cleared here; mIsForceLoading is cleared below or in
			// handleOnErrorReceiveJobsResult.
			mIsLoadingAllJobs = false;
			if (!isViewAttached()) {
				// As in onNext, a detached view must not keep the force load running: the next
				// attach shows the stored error and later force loads start.
				mIsForceLoading = false;
				jobsResultThrowable = e;
				return;
			}

			handleOnErrorReceiveJobsResult(e);
		}

		@Override
		public void onNext(AllJobsResult allJobsResult) {
			// Flags are cleared even with no view, but the result is then dropped, so an attach
			// with no cache starts a fresh load.
			mIsForceLoading = false;
			mIsLoadingAllJobs = false;

			if (!isViewAttached()) {
				return;
			}

			mAllJobsResult = allJobsResult;
			handleOnSuccessReceiveJobsResult(allJobsResult);
		}
	};

	/**
	 * Returns true when a force load runs over a cached result, or when a non-empty result is
	 * cached. With no result yet there is nothing to show again.
	 */
	private boolean isForceLoadAndResultNotEmpty() {
		// Worked cases: a force load over a cached empty list gives true, a cached empty list with
		// no force load gives false, and no cache gives false.
		boolean isResultNotEmpty = mAllJobsResult != null && mAllJobsResult.getJobs().getData() != null &&
				!mAllJobsResult.getJobs().getData().isEmpty();
		return (mIsForceLoading && mAllJobsResult != null) || isResultNotEmpty;
	}

	void handleOnErrorReceiveJobsResult(Throwable e) {
		// Both branches clear mIsForceLoading; the first uses the force-load message variants and
		// redraws the cached result so the old content stays on screen.
		if (isForceLoadAndResultNotEmpty()) {
			mIsForceLoading = false;
			if (e instanceof UnknownHostException) {
				view().onShowMessageForceLoadAllJobsInternetError(e);
			} else {
				view().onShowMessageForceLoadAllJobsFailed(e);
			}
			handleOnSuccessReceiveJobsResult(mAllJobsResult);
		} else {
			mIsForceLoading = false;
			if (e instanceof UnknownHostException) {
				view().onShowLoadAllJobsInternetError(e);
			} else {
				view().onShowLoadAllJobsFailed(e);
			}
		}
	}

	void handleOnSuccessReceiveJobsResult(AllJobsResult allJobsResult) {
		// Success needs a non-empty status list whose first entry reads "success"; anything else
		// is shown as a failure with an IllegalStateException.
		if (!allJobsResult.getJobs().getStatus().isEmpty() && allJobsResult.getJobs().getStatus().get(0).getEnStatus().equals("success")) {
			//check allJobs is zero
			if (allJobsResult.getJobs().getData().isEmpty()) {
				handleEmptyJobOnSuccess();
			} else {
				setJobsContent(allJobsResult);
				view().onShowJobsContent();
			}
		} else {
			view().onShowLoadAllJobsFailed(new IllegalStateException());
		}
	}

	private void handleEmptyJobOnSuccess() {
		// Stored strings are parsed as whole day counts, so a non-numeric value throws
		// NumberFormatException; with 7 and 3 the view gets dates offset by -7 and +3 days through
		// DateUtil.
		int beforeDayRange = Integer.parseInt(model().getPairString(JobConstants.KEY_BEFORE_DATE_SELECTED).getValue());
		int afterDayRange = Integer.parseInt(model().getPairString(JobConstants.KEY_AFTER_DATE_SELECTED).getValue());
		Date beforeSelectedDate = DateUtil.getDateOffsetByDay(-beforeDayRange);
		Date afterSelectedDate = DateUtil.getDateOffsetByDay(afterDayRange);
		view().onShowEmptyJob(beforeSelectedDate, afterSelectedDate);
	}
}
