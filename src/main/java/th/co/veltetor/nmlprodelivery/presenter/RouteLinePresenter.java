/*
 * Loads the selectable route lines and sends the user's chosen line. Each attach calls
 * fetchRouteLine, which sends a request only while no list is cached and none is running and
 * otherwise redraws the cache, then replays an update error and an update result kept while
 * detached. Fetch outcomes that arrive with no view are dropped, while update outcomes are stored
 * for the next attach. mIsLoading and mIsUpdating stop duplicate requests and are cleared in each
 * callback of their observers.
 */
package th.co.veltetor.nmlprodelivery.presenter;

import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.TimeoutException;

import rx.Observer;

import th.co.veltetor.nmlprodelivery.entities.GenericResult;
import th.co.veltetor.nmlprodelivery.entities.NetworkResult;
import th.co.veltetor.nmlprodelivery.entities.RouteLine;
import th.co.veltetor.nmlprodelivery.models.RouteLineModel;
import th.co.veltetor.nmlprodelivery.ui.views.RouteLineView;

public class RouteLinePresenter extends MvpPresenter<RouteLineModel, RouteLineView> {
	boolean mIsLoading;
	boolean mIsUpdating;
	/**
	 * onNext caches a list only when it is non-empty; empty or denied results leave this null, so
	 * the next fetch requests again.
	 */
	List<RouteLine> mRouteLineList;
	Throwable mUpdatingThrowable;
	NetworkResult mUpdatingResult;

	@Override
	protected RouteLineModel createModel() {
		return new RouteLineModel();
	}

	@Override
	protected void updateView() {
		fetchRouteLine();

		// The two stored update outcomes are checked separately, so both are replayed if both are
		// set, each once.
		if (mUpdatingThrowable != null) {
			onUpdateRouteLineError(mUpdatingThrowable);
			mUpdatingThrowable = null;
		}

		if (mUpdatingResult != null) {
			onUpdateRouteLineSuccess(mUpdatingResult);
			mUpdatingResult = null;
		}
	}

	//region network model
	public void fetchRouteLine() {
		if (mIsLoading) {
			return;
		}

		if (mRouteLineList == null) {
			mIsLoading = true;

			int[] routeLineIds;

			// A null set of hidden ids becomes an empty array, so the model always receives an
			// array.
			if (view().getHideRouteLineIds() == null) {
				routeLineIds = new int[0];
			} else {
				routeLineIds = view().getHideRouteLineIds();
			}

			model().fetchRouteLine(routeLineObserver, routeLineIds);
		} else {
			if (mRouteLineList.isEmpty()) {
				if (!mIsLoading) {
					view().showEmptyRouteLine();
				}
			} else {
				view().onRouteLineReceived(mRouteLineList);
			}
		}
	}

	private Observer<GenericResult<List<RouteLine>>> routeLineObserver = new Observer<GenericResult<List<RouteLine>>>() {
		@Override
		public void onCompleted() {
		}

		@Override
		public void onError(Throwable e) {
			mIsLoading = false;

			if (!isViewAttached()) {
				return;
			}

			showError(e);
		}

		@Override
		public void onNext(GenericResult<List<RouteLine>> routeLineResult) {
			mIsLoading = false;

			if (!isViewAttached()) {
				return;
			}

			// Only the first status entry is read; "failed" means the request was denied, and any
			// other status goes on to the data check.
			if (routeLineResult.getStatus().get(0).getEnStatus().equals("failed")) {
				view().showErrorUserRouteLineRequestDenied();
			} else if (routeLineResult.getData().isEmpty()) {
				view().showEmptyRouteLine();
			} else {
				mRouteLineList = routeLineResult.getData();
				view().onRouteLineReceived(mRouteLineList);
			}
		}

		private void showError(Throwable throwable) {
			// UnknownHostException maps to the internet error and TimeoutException to the timeout
			// message; every other error gets the generic loading error.
			if (throwable instanceof UnknownHostException) {
				view().showInternetError();
			} else if (throwable instanceof TimeoutException) {
				view().showErrorLoadTimeout();
			} else {
				view().showErrorLoadingRouteLine();
			}
		}
	};

	/**
	 * Request network for choose key RouteLine
	 *
	 * @param routeLine keep line information
	 */
	public void chooseRouteLine(RouteLine routeLine) {
		// The messaging token is read from the view before the progress dialog opens, and
		// mIsUpdating blocks further choices until a callback clears it.
		if (mIsUpdating) {
			return;
		}
		mIsUpdating = true;

		String token = view().getMessagingToken();

		view().onShowUpdatingUserRouteLineDialog();
		model().getCategoryAndUpdateRouteLine(routeLine, token, updateRouteLineObserver);
	}

	private Observer<NetworkResult> updateRouteLineObserver = new Observer<NetworkResult>() {
		@Override
		public void onCompleted() {
		}

		@Override
		public void onError(Throwable e) {
			mIsUpdating = false;

			if (!isViewAttached()) {
				mUpdatingThrowable = e;
				return;
			}

			onUpdateRouteLineError(e);
		}

		@Override
		public void onNext(NetworkResult networkResult) {
			mIsUpdating = false;

			if (!isViewAttached()) {
				mUpdatingResult = networkResult;
				return;
			}

			onUpdateRouteLineSuccess(networkResult);
		}
	};

	void onUpdateRouteLineSuccess(NetworkResult networkResult) {
		view().onDismissUpdatingUserRouteLineDialog();

		// The dialog is dismissed first on both paths; any first status other than "success" is
		// reported through an IllegalStateException.
		if (!networkResult.getStatus().get(0).getEnStatus().equals("success")) {
			view().onUserRouteLineUpdatedFailed(new IllegalStateException("Network result not success"));
		} else {
			view().onUserRouteLineUpdated();
		}
	}

	void onUpdateRouteLineError(final Throwable throwable) {
		view().onDismissUpdatingUserRouteLineDialog();
		view().onUserRouteLineUpdatedFailed(throwable);
	}
	//endregion
}
