/*
 * Loads the driver's job list either from the local Realm store or from the server, counts jobs by
 * order status, and handles logout. A non-forced load tries the stored jobs first. It fetches a
 * date range from the server only when the store is empty or its fetch-day stamp is missing or
 * from an earlier day; a forced load always fetches. Every fetch saves the jobs while keeping rows
 * flagged isUpdatedFailed, then re-reads them through the same stamp filter, so the observer gets
 * the stored list. The JobLatestUpdateTime stamp is shared state: the filter writes it, a forced
 * fetch resets it, and the error handler deletes it.
 */
package th.co.veltetor.nmlprodelivery.models;

import android.util.SparseIntArray;

import io.realm.Realm;

import java.io.File;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;
import java.util.concurrent.TimeoutException;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import th.co.veltetor.nmlprodelivery.constants.JobConstants;
import th.co.veltetor.nmlprodelivery.entities.AllJobsResult;
import th.co.veltetor.nmlprodelivery.entities.GenericResult;
import th.co.veltetor.nmlprodelivery.entities.JobDetail;
import th.co.veltetor.nmlprodelivery.entities.JobLatestUpdateTime;
import th.co.veltetor.nmlprodelivery.entities.LogoutResult;
import th.co.veltetor.nmlprodelivery.entities.NonUpdatedJobHistory;
import th.co.veltetor.nmlprodelivery.entities.StatusResult;
import th.co.veltetor.nmlprodelivery.entities.User;
import th.co.veltetor.nmlprodelivery.network.http.HttpManager;
import th.co.veltetor.nmlprodelivery.util.ArrayUtil;
import th.co.veltetor.nmlprodelivery.util.ConnectivityUtil;
import th.co.veltetor.nmlprodelivery.util.DateUtil;
import th.co.veltetor.nmlprodelivery.util.FileUtil;
import th.co.veltetor.nmlprodelivery.util.RealmUtil;
import th.co.veltetor.nmlprodelivery.util.RxUtil;

public class MainModel extends MvpModel {

    /**
     * Formats the range bounds sent to fetchJobsByRangeDate; Locale.US keeps the digits the same
     * whatever the device locale.
     */
    private static final SimpleDateFormat NORMAL_DATE_FORMAT =
            new SimpleDateFormat("dd/MM/yyyy", Locale.US);
    /**
     * Set only by the non-forced path of loadAllJobs.
     */
    private Subscription loadAllJobsSubscription;

    public void cancelLoadAllJobsSubscription() {
        RxUtil.unsubscribe(loadAllJobsSubscription);
    }

    public void loadAllJobs(boolean shouldForceLoad, Observer<AllJobsResult> allJobsObserver) {
        User user = getLoggedInUser();
        Observable<AllJobsResult> networkObservable = getNetworkJobObservable(user, shouldForceLoad);
        // Forcing cancels a pending cached-first load so it stops delivering alongside the forced
        // fetch.
        if (shouldForceLoad) {
            cancelLoadAllJobsSubscription();
            // first() turns a stream with no element into NoSuchElementException, which happens
            // when the re-read after saving finds nothing. onJobResultErrorResume maps that to an
            // empty success result.
            networkObservable.subscribeOn(Schedulers.io())
                    .first()
                    .flatMap(flatCountEachJob())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorResumeNext(onJobResultErrorResume())
                    .subscribe(allJobsObserver);
        } else {
            Observable<AllJobsResult> databaseObservable = getDatabaseJobObservable();
            // concatWith subscribes to the network only after the database observable completes
            // without emitting, and first() stops at the first list. Example: with yesterday's
            // stamp, the filter rewrites the stamp to now and drops the cached list. The server is
            // then queried, and the re-read passes the filter because the stamp is now today.
            loadAllJobsSubscription = databaseObservable.concatWith(networkObservable)
                    .first()
                    .observeOn(Schedulers.io())
                    .flatMap(flatCountEachJob())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorResumeNext(onJobResultErrorResume())
                    .subscribe(allJobsObserver);
        }
    }

    private Observable<AllJobsResult> getDatabaseJobObservable() {
        // Emits at most one result: nothing when the stamp filter rejects or the store is empty,
        // otherwise the stored jobs wrapped with a success status.
        return Observable.fromCallable(() -> getAllJobList())
                .filter(filterLatestJobFetchingTime())
                .filter(jobList -> !jobList.isEmpty())
                .map(GenericResult::new)
                .map(listGenericResult -> {
                    listGenericResult.getStatus().add(new StatusResult("success"));
                    return listGenericResult;
                })
                .map(AllJobsResult::new)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private List<JobDetail> getAllJobList() {
        Realm realm = Realm.getDefaultInstance();
        List<JobDetail> jobList = realm.where(JobDetail.class).findAll();
        // Unmanaged copies stay readable after the Realm is closed and on other threads.
        jobList = realm.copyFromRealm(jobList);
        realm.close();
        return jobList;
    }

    private Func1<List<JobDetail>, Boolean> filterLatestJobFetchingTime() {
        return jobList -> {
            Realm realm = Realm.getDefaultInstance();
            JobLatestUpdateTime jobLatestUpdateTime = realm.where(JobLatestUpdateTime.class)
                    .findFirst();
            // Passes only when a stamp exists and is on the same day as now. In every other case
            // the stamp is written with the current time, so the next call on the same day passes.
            boolean shouldLoadFirstTime = jobLatestUpdateTime == null;
            Date currentDate = new Date();
            if (jobLatestUpdateTime == null) {
                jobLatestUpdateTime = JobLatestUpdateTime.newDefaultInstance();
            }
            boolean isSameDay = DateUtil.isSameDay(jobLatestUpdateTime.getLatestDate(), currentDate);
            if (!isSameDay || shouldLoadFirstTime) {
                realm.beginTransaction();
                jobLatestUpdateTime.setLatestDate(currentDate);
                realm.insertOrUpdate(jobLatestUpdateTime);
                realm.commitTransaction();
            }
            realm.close();
            return shouldLoadFirstTime
                    || !isSameDay
                    ? false
                    : true;
        };
    }

    private Observable<AllJobsResult> getNetworkJobObservable(User user, boolean shouldForceUpdateFirst) {
        // The offsets are read and parsed when the observable is built, so a non-numeric stored
        // value throws from loadAllJobs itself instead of reaching the observer. Example: before 3
        // and after 2 give a range from three days ago to two days ahead.
        int DaysBeforeToday = Integer.parseInt(
                getPairString(JobConstants.KEY_BEFORE_DATE_SELECTED).getValue()
        );
        int DaysAfterToday = Integer.parseInt(
                getPairString(JobConstants.KEY_AFTER_DATE_SELECTED).getValue()
        );
        Date fromDate = DateUtil.getDateOffsetByDay(-DaysBeforeToday);
        Date toDate = DateUtil.getDateOffsetByDay(DaysAfterToday);
        // After saving, the server reply itself is discarded and the stored jobs are re-emitted
        // through getDatabaseJobObservable, so the kept failed-upload rows appear in the result
        // too.
        return HttpManager.getDefaultInstance().getDefaultService().fetchJobsByRangeDate(
                user.getUserId(),
                user.getLoginName(),
                user.getToken(),
                user.getRouteLineId(),
                NORMAL_DATE_FORMAT.format(fromDate),
                NORMAL_DATE_FORMAT.format(toDate)
        )
        .doOnNext(result -> {
            // A forced refresh clears every job except failed uploads before saving, so pending
            // local changes survive and stale jobs go. It stamps today's date, as the jobs saved
            // next are today's, so the stamp filter passes them on.
            if (shouldForceUpdateFirst) {
                Realm realm = Realm.getDefaultInstance();
                realm.executeTransaction(r -> {
                    r.where(JobDetail.class)
                            .equalTo("isUpdatedFailed", false)
                            .findAll()
                            .deleteAllFromRealm();
                    r.insertOrUpdate(JobLatestUpdateTime.newDefaultInstance());
                });
                realm.close();
            }
        })
        .doOnNext(saveJobList())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .flatMap(allJobsResult -> getDatabaseJobObservable());
    }

    private Func1<Throwable, Observable<? extends AllJobsResult>> onJobResultErrorResume() {
        return throwable -> {
            AllJobsResult alljobsResult = new AllJobsResult();
            // An empty load, where first() found no element, becomes an empty list with a success
            // status.
            if (throwable instanceof NoSuchElementException) {
                alljobsResult.getJobs().setData(new ArrayList<>());
                alljobsResult.getJobs().getStatus().add(new StatusResult("success"));
            } else if (throwable instanceof UnknownHostException
                    || throwable instanceof SocketException
                    || throwable instanceof TimeoutException) {
                // Connection failures are passed on unchanged and leave the stamp in place.
                return Observable.error(throwable);
            }
            // Any other outcome deletes the stamp, so the next non-forced load treats the store as
            // never fetched and goes to the server. This runs on the thread that delivers the
            // error, which is the main thread after observeOn.
            Realm realm = Realm.getDefaultInstance();
            realm.executeTransaction(r -> {
                JobLatestUpdateTime latestUpdateTime = r.where(JobLatestUpdateTime.class).findFirst();
                if (latestUpdateTime != null) {
                    latestUpdateTime.deleteFromRealm();
                }
            });
            realm.close();
            return Observable.just(alljobsResult);
        };
    }

    private Func1<AllJobsResult, Observable<? extends AllJobsResult>> flatCountEachJob() {
        // Counts the listed statuses into the result's SparseIntArray as a side effect. toList
        // then waits for every job before the same result object is re-emitted; with no jobs the
        // result is emitted unchanged.
        return jobsResult -> Observable.from(jobsResult.getJobs().getData())
                .doOnNext(jobDetail -> countTotalEachJob(jobsResult,
                        jobDetail,
                        JobConstants.NEW_CREATED, JobConstants.CREATE_JOB_DETAIL, JobConstants.TO_WAREHOUSE,
                        JobConstants.DOCUMENTED, JobConstants.REMARK_SENT, JobConstants.SENDING, JobConstants.SENT,
                        JobConstants.REJECT_SENDING))
                .toList()
                .map(jobDetails -> jobsResult)
                ;
    }

    private void countTotalEachJob(AllJobsResult allJobsResult, JobDetail jobDetail, int... targetOrderStatuses) {
        int jobOrderStatus = jobDetail.getOrderStatus();
        // Statuses outside the list are not counted. Example: two SENT jobs and one unlisted
        // status give get(SENT) = 2 and no entry for the other status.
        if (ArrayUtil.in(jobOrderStatus, targetOrderStatuses)) {
            SparseIntArray jobCountArray = allJobsResult.getEachJobCountArray();
            int previousJobCount = jobCountArray.get(jobOrderStatus, 0);
            ++previousJobCount;
            jobCountArray.put(jobOrderStatus, previousJobCount);
        }
    }

    private Action1<GenericResult<List<JobDetail>>> saveJobList() {
        return jobResult -> {
            List<JobDetail> refreshedJobList = jobResult.getData();
            // A null or empty reply saves nothing, so the stored jobs stay as they were.
            if (refreshedJobList != null && !refreshedJobList.isEmpty()) {
                Realm realm = Realm.getDefaultInstance();
                List<JobDetail> failedJobList = getNonUpdatedJob(realm);
                // Drops fetched jobs that equal a local failed upload by JobDetail.equals, so the
                // server copy cannot overwrite the pending local edit.
                for (int i = 0, size = failedJobList.size(); i < size; i++) {
                    JobDetail jobDetail = failedJobList.get(i);
                    refreshedJobList.remove(jobDetail);
                }
                realm.executeTransaction(r -> {
                    r.insertOrUpdate(refreshedJobList);
                });
                realm.close();
            }
        };
    }

    public void logout(File imageDirectory, Observer<LogoutResult> logoutObserver) {
        User user = getLoggedInUser();
        // using opens one Realm for the failed-upload query and closes it when the stream ends.
        Observable.using(
                () -> Realm.getDefaultInstance(),
                realm -> Observable.fromCallable(() -> {
                            List<JobDetail> unSyncedJobList = getNonUpdatedJob(realm);
                            // While failed uploads remain, the result carries them with false, and
                            // the wipe and image cleanup run only when isSucceed reports true.
                            if (!unSyncedJobList.isEmpty()) {
                                return new LogoutResult(unSyncedJobList, false);
                            }
                            // The server logout is fire-and-forget: its reply and errors are
                            // ignored. Without a network the local logout goes ahead anyway.
                            if (ConnectivityUtil.getInstance().isNetworkAvailable()) {
                                HttpManager.getDefaultInstance().getDefaultService()
                                        .logout(user.getUserId(), user.getLoginName(), user.getToken())
                                        .subscribe(
                                                result -> {
                                                },
                                                throwable -> {
                                                }
                                        );
                            }
                            return new LogoutResult(new ArrayList<>());
                        })
                        .onErrorResumeNext(throwable -> Observable.just(new LogoutResult(new ArrayList<>())))
                        .doOnNext(result -> removeAllDatabaseIfLogoutSuccess(result))
                        .doOnNext(logoutResult -> {
                            // Images are cleaned only after the database wipe above, and under the
                            // same isSucceed check.
                            if (logoutResult.isSucceed()) {
                                FileUtil.cleanDirectory(imageDirectory);
                            }
                        }),
                realm -> realm.close()
        )
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(logoutObserver);
    }

    public void observeRemainingNonUpdatedJob(Observer<List<NonUpdatedJobHistory>> updateJobFailedObserver) {
        // No schedulers are set, so the query and copy run on the caller's thread. The list is
        // copied before using closes the Realm.
        Observable.using(
                () -> Realm.getDefaultInstance(),
                realm -> Observable.just(realm.where(NonUpdatedJobHistory.class)
                        .findAll())
                        .map(historyList -> RealmUtil.copyItemFromRealm(realm, historyList)),
                realm -> realm.close()
        )
        .subscribe(updateJobFailedObserver);
    }

    private List<JobDetail> getNonUpdatedJob(Realm realm) {
        // Runs synchronously through toBlocking and returns unmanaged copies, so they stay usable
        // after the caller, who owns realm, closes it.
        return Observable.just(
                realm.where(JobDetail.class)
                .equalTo("isUpdatedFailed", true)
                .findAll()
        )
        .map(jobList -> RealmUtil.copyItemFromRealm(realm, jobList))
        .toBlocking()
        .singleOrDefault(new ArrayList<>());
    }

    private LogoutResult removeAllDatabaseIfLogoutSuccess(LogoutResult logoutResult) {
        if (logoutResult.isSucceed()) {
            Realm realm = Realm.getDefaultInstance();
            // Clears every table of the default Realm. Pair strings are read through the Realm
            // that RealmUtil opens by name and are not touched here.
            realm.executeTransaction(r -> r.deleteAll());
            realm.close();
        }
        return logoutResult;
    }
}
