/*
 * Runs the main screen's user info, the logout flow and the check that must pass before the route
 * line can change. Each attach shows the logged-in user and replays a logout outcome that came in
 * while detached, with an error taking precedence over a result, and clears it after use.
 * mIsLoggingOut blocks a second logout until either callback of logoutObserver clears it. The
 * route-line check needs an internet connection and asks the model for jobs not yet updated; only
 * an empty list lets the view change the route line.
 */
package th.co.veltetor.nmlprodelivery.presenter;

import java.io.File;
import java.util.List;

import rx.Observer;

import th.co.veltetor.nmlprodelivery.entities.LogoutResult;
import th.co.veltetor.nmlprodelivery.entities.NonUpdatedJobHistory;
import th.co.veltetor.nmlprodelivery.models.MainModel;
import th.co.veltetor.nmlprodelivery.ui.views.MainView;

public class MainPresenter extends MvpPresenter<MainModel, MainView> {
	boolean mIsLoggingOut;
	LogoutResult mLogoutResult;
	Throwable mLogoutThrowable;

	@Override
	protected void updateView() {
		showUserInfo();

		// Only one stored logout outcome is replayed per attach; a stored result waits while a
		// stored error exists.
		if (mLogoutThrowable != null) {
			onLogoutFailed(mLogoutThrowable);
			mLogoutThrowable = null;
		} else if (mLogoutResult != null) {
			onLogoutSuccess(mLogoutResult);
			mLogoutResult = null;
		}
	}

	@Override
	protected MainModel createModel() {
		return new MainModel();
	}

	private void showUserInfo() {
		view().onShowUserInfo(model().getLoggedInUser());
	}

	public void changeRouteLineBycheckRemainingNonUpdatedJob() {
		if (!view().isInternetConnected()) {
			view().onCheckRemainingNonUpdatedJobInternetError();
			return;
		}

		// No busy flag guards this request; the observer dismisses the loading indicator in its
		// callbacks.
		model().observeRemainingNonUpdatedJob(checkRouteLineObserver);
	}

	private Observer<List<NonUpdatedJobHistory>> checkRouteLineObserver = new Observer<List<NonUpdatedJobHistory>>() {
		@Override
		public void onCompleted() {
		}

		@Override
		public void onError(Throwable e) {
			view().onDismissLoading();
			view().onShowErrorCheckRemainingNonUpdatedJobs(e);
		}

		@Override
		public void onNext(List<NonUpdatedJobHistory> jobList) {
			if (!isViewAttached()) {
				return;
			}

			view().onDismissLoading();

			// Connectivity is checked again when the answer arrives, so a connection lost during
			// the query still reports the internet error.
			if (!view().isInternetConnected()) {
				view().onCheckRemainingNonUpdatedJobInternetError();
			} else if (jobList.isEmpty()) {
				view().onChangeRouteLine(model().getLoggedInUser());
			} else {
				view().onShowRemainingNonUpdatedJobs();
			}
		}
	};

	/**
	 * The image directory comes from the view and goes to the model with the observer; the flag
	 * stays set until a callback runs.
	 */
	public void logout() {
		if (mIsLoggingOut) {
			return;
		}

		mIsLoggingOut = true;
		view().onShowLoadingLogout();
		File imageFileDirectory = view().getImageFileDirectory();
		model().logout(imageFileDirectory, logoutObserver);
	}

	private Observer<LogoutResult> logoutObserver = new Observer<LogoutResult>() {
		@Override
		public void onCompleted() {
		}

		@Override
		public void onError(Throwable e) {
			mIsLoggingOut = false;
			if (!isViewAttached()) {
				mLogoutThrowable = e;
				return;
			}

			onLogoutFailed(e);
		}

		@Override
		public void onNext(LogoutResult logoutResult) {
			mIsLoggingOut = false;
			if (!isViewAttached()) {
				mLogoutResult = logoutResult;
				return;
			}

			onLogoutSuccess(logoutResult);
		}
	};

	void onLogoutFailed(Throwable throwable) {
		view().onDismissLoading();
		view().onLogoutFailed(throwable);
	}

	void onLogoutSuccess(LogoutResult logoutResult) {
		view().onDismissLoading();

		// Jobs that failed to update win over success; with none failed and isSucceed false, only
		// the loading indicator is dismissed.
		if (!logoutResult.getJobUpdatedFailedList().isEmpty()) {
			view().onShowRemainingJobsToLogout();
		} else if (logoutResult.isSucceed()) {
			view().onLogoutSucceed();
		}
	}
}
