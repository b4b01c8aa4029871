/*
 * Fetches the route lines the user may choose and applies a chosen one. Choosing sends the route
 * line and messaging token to the server while remark categories are fetched. Only when both calls
 * reply are the categories stored and all jobs and the fetch-day stamp deleted, so the next job
 * load goes to the server for the new route. The user's stored route line is updated as soon as
 * the update call emits.
 */
package th.co.veltetor.nmlprodelivery.models;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import th.co.veltetor.nmlprodelivery.entities.GenericResult;
import th.co.veltetor.nmlprodelivery.entities.JobDetail;
import th.co.veltetor.nmlprodelivery.entities.JobLatestUpdateTime;
import th.co.veltetor.nmlprodelivery.entities.NetworkResult;
import th.co.veltetor.nmlprodelivery.entities.RemarkCategory;
import th.co.veltetor.nmlprodelivery.entities.RouteLine;
import th.co.veltetor.nmlprodelivery.entities.User;
import th.co.veltetor.nmlprodelivery.network.http.HttpManager;
import th.co.veltetor.nmlprodelivery.util.ArrayUtil;

public class RouteLineModel extends MvpModel {

    public void fetchRouteLine(Observer<GenericResult<List<RouteLine>>> routeLineObserver, int... hideRouteLineIds) {
        User user = getLoggedInUser();
        HttpManager.getDefaultInstance().getDefaultService().fetchRouteLines(
                user.getLoginName(),
                user.getToken(),
                user.getUserId()
        )
        .map(result -> {
            // With no ids given, the server list passes through unfiltered and unsorted. Otherwise
            // hidden ids are removed and the rest is sorted by RouteLine's natural order. Example:
            // ids {2} on routes 3, 1, 2 give 1, 3.
            if (hideRouteLineIds.length > 0) {
                List<RouteLine> filteredResult = Observable.from(result.getData())
                        .filter(routeLine -> !ArrayUtil.in(routeLine.getRouteLineId(), hideRouteLineIds))
                        .toSortedList()
                        .toBlocking()
                        .singleOrDefault(new ArrayList<>());
                result.setData(filteredResult);
            }
            return result;
        })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(routeLineObserver);
    }

    public void getCategoryAndUpdateRouteLine(RouteLine routeLine, String messagingToken,
                                              Observer<NetworkResult> updateRouteLineObserver) {
        User user = getLoggedInUser();
        Observable<NetworkResult> updateRouteLineObservable =
                getUpdateRouteLineAndTokenObservable(routeLine, messagingToken, user);
        Observable<GenericResult<List<RemarkCategory>>> categoryObservable = getCategoryObservable(user);

        // zip pairs the reply of each call. An error from either one reaches the observer and the
        // combiner does not run, though the route line may already be saved to the user.
        Observable.zip(
                updateRouteLineObservable,
                categoryObservable,
                (networkResult, categoryResult) -> {
                    Realm realm = Realm.getDefaultInstance();
                    // Storing categories and deleting jobs share one transaction, so both are
                    // applied together or not at all.
                    realm.executeTransaction(r -> {
                        r.insertOrUpdate(categoryResult.getData());
                        deleteStaleJobs(r);
                    });
                    realm.close();
                    return networkResult;
                }
        )
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(updateRouteLineObserver);
    }

    /**
     * Must run inside the caller's transaction. Removing the stamp makes the next job load treat
     * the jobs as never fetched.
     */
    private void deleteStaleJobs(Realm realm) {
        realm.where(JobDetail.class).findAll().deleteAllFromRealm();
        realm.where(JobLatestUpdateTime.class).findAll().deleteAllFromRealm();
    }

    private Observable<NetworkResult> getUpdateRouteLineAndTokenObservable(RouteLine routeLine, String messagingToken, User user) {
        return HttpManager.getDefaultInstance().getDefaultService()
                .updateRouteLineAndMessagingTokenRx(
                        user.getUserId(),
                        user.getLoginName(),
                        routeLine.getRouteLineId(),
                        user.getToken(),
                        messagingToken
                )
                .doOnNext(networkResult -> saveSelectedRouteLineToUser(routeLine));
    }

    private Observable<GenericResult<List<RemarkCategory>>> getCategoryObservable(User user) {
        return HttpManager.getDefaultInstance().getDefaultService()
                .getRemarkCategory(
                        user.getUserId(),
                        user.getLoginName(),
                        user.getToken()
                );
    }

    private void saveSelectedRouteLineToUser(RouteLine routeLine) {
        Realm realm = Realm.getDefaultInstance();
        // getLoggedInUser returns an unmanaged copy, so its setters work outside a transaction and
        // insertOrUpdate writes the copy back.
        User loggedInUser = getLoggedInUser();
        if (loggedInUser == null) {
            // Throwing inside doOnNext sends the error to the update observer.
            throw new NullPointerException("Logged in user must not be null");
        }
        loggedInUser.setRouteLineId(routeLine.getRouteLineId());
        loggedInUser.setRouteLineName(routeLine.getRouteName());
        realm.executeTransaction(r -> r.insertOrUpdate(loggedInUser));
        realm.close();
    }
}
