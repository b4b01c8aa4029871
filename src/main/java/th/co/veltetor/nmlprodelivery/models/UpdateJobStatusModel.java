/*
 * Updates the status of delivery jobs in one of two ways. receiveJob checks connectivity and
 * blocks for a location, which it keeps in a field. It then asks the server which job ids are
 * still valid, deletes the invalid ones from Realm and posts the new status. On success it stamps
 * the local jobs as updated. sendJobNew makes no server call: it marks the jobs as failed and
 * stores them in Realm together with a NonUpdatedJobHistory record holding everything the update
 * needs, including file paths. Both chains run on io threads and deliver to the observer on the
 * main thread.
 */
package th.co.veltetor.nmlprodelivery.models;

import android.location.Location;

import io.realm.Realm;
import io.realm.RealmList;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import th.co.veltetor.nmlprodelivery.datatypes.RealmString;
import th.co.veltetor.nmlprodelivery.entities.JobDetail;
import th.co.veltetor.nmlprodelivery.entities.NetworkResult;
import th.co.veltetor.nmlprodelivery.entities.NonUpdatedJobHistory;
import th.co.veltetor.nmlprodelivery.entities.SimpleLocation;
import th.co.veltetor.nmlprodelivery.entities.User;
import th.co.veltetor.nmlprodelivery.managers.Contextor;
import th.co.veltetor.nmlprodelivery.network.http.ApiService;
import th.co.veltetor.nmlprodelivery.util.ArrayUtil;
import th.co.veltetor.nmlprodelivery.util.ConnectivityUtil;
import th.co.veltetor.nmlprodelivery.util.JobUpdateUtil;
import th.co.veltetor.nmlprodelivery.util.LocationUtil;
import th.co.veltetor.nmlprodelivery.util.TextUtil;

public class UpdateJobStatusModel extends MvpModel {

    /**
     * Locale.US keeps the formatted text the same whatever the device locale is.
     */
    private static final SimpleDateFormat UPDATE_JOB_FORMAT =
            new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.US);

    /**
     * Holds the id string emitted by the most recent validation. It is written on an io thread.
     */
    private String mValidJobIds;
    /**
     * These are written inside the Rx chains because later steps in a chain do not receive the
     * location as an argument.
     */
    private SimpleLocation mUpdatedReceiveLocation, mUpdatedSendLocation;

    public void receiveJob(final int targetOrderStatus,
                           final List<JobDetail> jobDetailList,
                           final String jobsIdToBeUpdated,
                           Observer<NetworkResult> updateOrderStatusObserver) {
        // The service is picked once from the job count, so the validation call and the status
        // update use the same service.
        final ApiService service = JobUpdateUtil.getApiServiceByJobListSize(jobDetailList.size());

        // The user is read on the calling thread before the chain starts, and every step uses that
        // one copy.
        final User user = getLoggedInUser();

        // If the network is unavailable, the chain errors here and the observer receives onError
        // before any location or server work.
        ConnectivityUtil.getInstance().getNetworkAvailableObservableOrError()
                .flatMap(isConnected -> {
                    // This blocks the io thread until the location observable emits. single()
                    // fails the chain if it emits nothing or more than one value.
                    Location location = LocationUtil
                            .getAwarenessLocationObservable(Contextor.getInstance().getContext())
                            .toBlocking().single();
                    // This step must run before the update step, which reads the latitude and
                    // longitude back from this field.
                    mUpdatedReceiveLocation = new SimpleLocation(location);

                    return Observable.just(location);
                })
                .flatMap(location -> validateJobObservable(service, user, jobsIdToBeUpdated))
                .flatMap(validJobIds -> {
                    // The string is empty when every requested id was invalid. In that case the
                    // server is skipped, and an empty success still flows through
                    // mapNewJobOrderStatus.
                    if (!validJobIds.isEmpty()) {
                        // Receipts run on their own io threads and share the one formatter.
                        String updateDate;
                        synchronized (UPDATE_JOB_FORMAT) {
                            updateDate = UPDATE_JOB_FORMAT.format(new Date());
                        }
                        // Only the validated ids are sent, not the original jobsIdToBeUpdated.
                        return service.updateJobStatus(
                                user.getUserId(),
                                user.getLoginName(),
                                user.getToken(),
                                validJobIds,
                                targetOrderStatus,
                                mUpdatedReceiveLocation.getLatitude(),
                                mUpdatedReceiveLocation.getLongitude(),
                                updateDate);
                    } else {
                        return Observable.just(NetworkResult.createEmptySuccess());
                    }
                })
                .map(networkResult -> mapNewJobOrderStatus(
                        networkResult,
                        targetOrderStatus,
                        -1,
                        "",
                        jobDetailList))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(updateOrderStatusObserver);
    }

    private Observable<String> validateJobObservable(ApiService service,
                                                     User user,
                                                     String jobsIdToBeUpdated) {
        return service.isJobStatusValidRx(
                user.getUserId(),
                user.getLoginName(),
                user.getToken(),
                jobsIdToBeUpdated)
                .map(isJobStatusValids -> {
                    // Only the first data entry is read. Its mappingId holds the invalid ids,
                    // separated by ';'.
                    String invalidMappingIds = isJobStatusValids.getData().get(0).getMappingId();
                    // Trimming first means a whitespace-only value counts as no invalid ids.
                    if (!invalidMappingIds.trim().isEmpty()) { //Has invalid mappingIds
                        // This Realm instance belongs to the current io thread and is closed right
                        // after the delete.
                        Realm realm = Realm.getDefaultInstance();
                        // Local JobDetail rows whose id is in the invalid list are removed. This
                        // is why mapNewJobOrderStatus later finds them missing and does not write
                        // them back.
                        realm.executeTransaction(r -> r
                                .where(JobDetail.class)
                                .in("id", ArrayUtil.convert(invalidMappingIds.split(";")))
                                .findAll()
                                .deleteAllFromRealm());
                        realm.close();
                    }
                    // The result is built from the requested ids and the invalid ids with ';' as
                    // the separator. It is cached in the field and also emitted as the ids for the
                    // update step.
                    return mValidJobIds = TextUtil.removeInBetweenPattern(
                            ";",
                            jobsIdToBeUpdated,
                            invalidMappingIds);
                });
    }

    /**
     * Stores the send locally instead of posting it. The observer's success only means the record
     * was saved.
     */
    public void sendJobNew(final int targetOrderStatus,
                           final int targetRemarkCatalogId,
                           final int selectedComplacencyLevel,
                           final List<JobDetail> jobDetailList,
                           final String jobsIdToBeUpdated,
                           final File signingImageFile,
                           final List<File> capturedPhotoFileList,
                           final List<File> capturedCheckInPhotoFileList,
                           final List<File> capturedCheckOutPhotoFileList,
                           final String remark,
                           final String checkInDate,
                           final String checkOutDate,
                           Observer<NetworkResult> updateOrderStatusObserver) {
        final User user = getLoggedInUser();

        // defer creates the location observable at subscription time, which is on an io thread
        // because of subscribeOn.
        Observable.defer(() -> LocationUtil
                .getAwarenessLocationObservable(Contextor.getInstance().getContext()))
                .map(location -> {
                    // The field is set before the history is built, and the history takes its
                    // location from this value.
                    mUpdatedSendLocation = new SimpleLocation(location);

                    return location;
                })
                .map(location -> insertNonUpdatedJobHistory(
                        targetOrderStatus,
                        targetRemarkCatalogId,
                        selectedComplacencyLevel,
                        user,
                        mUpdatedSendLocation,
                        jobDetailList,
                        jobsIdToBeUpdated,
                        signingImageFile,
                        remark,
                        checkInDate,
                        checkOutDate,
                        capturedPhotoFileList,
                        capturedCheckInPhotoFileList,
                        capturedCheckOutPhotoFileList))
                .map(history -> NetworkResult.createEmptySuccess())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(updateOrderStatusObserver);
    }

    private NonUpdatedJobHistory insertNonUpdatedJobHistory(final int targetOrderStatus,
                                                            final int targetRemarkCatalogId,
                                                            final int selectedComplacencyLevel,
                                                            final User user,
                                                            final SimpleLocation simpleLocation,
                                                            final List<JobDetail> jobDetailList,
                                                            final String jobsIdToBeUpdated,
                                                            final File signingImageFile,
                                                            final String remark,
                                                            final String checkInDate,
                                                            final String checkOutDate,
                                                            final List<File> capturedPhotoFileList,
                                                            final List<File> capturedCheckInPhotoFileList,
                                                            final List<File> capturedCheckOutPhotoFileList) {
        // The list objects are changed in place, so the caller's JobDetail instances also carry
        // the target status and the failed flag.
        setAllJobToBeStatusNonUpdated(targetOrderStatus, jobDetailList);

        // Each photo list must be non-null, because size() is called on it. An empty list gives an
        // empty RealmList.
        RealmList<RealmString> capturedPhotoFilePathList =
                getAbsolutePathFromFileListToRealmList(capturedPhotoFileList);
        RealmList<RealmString> capturedCheckInPhotoFilePathList =
                getAbsolutePathFromFileListToRealmList(capturedCheckInPhotoFileList);
        RealmList<RealmString> capturedCheckOutPhotoFilePathList =
                getAbsolutePathFromFileListToRealmList(capturedCheckOutPhotoFileList);

        final NonUpdatedJobHistory nonUpdatedJobHistory = new NonUpdatedJobHistory(
                targetOrderStatus,
                targetRemarkCatalogId,
                selectedComplacencyLevel,
                jobDetailList.size(),
                user,
                simpleLocation,
                jobsIdToBeUpdated,
                signingImageFile != null ? signingImageFile.getAbsolutePath() : "",
                remark,
                checkInDate,
                checkOutDate,
                capturedPhotoFilePathList,
                capturedCheckInPhotoFilePathList,
                capturedCheckOutPhotoFilePathList);
        Realm realm = Realm.getDefaultInstance();
        // Jobs and history are written in one transaction, so either both are saved or neither is.
        realm.executeTransaction(r -> {
            r.insertOrUpdate(jobDetailList);
            r.insertOrUpdate(nonUpdatedJobHistory);
        });
        realm.close();

        return nonUpdatedJobHistory;
    }

    /**
     * Every job gets the target status and is flagged as failed, marking it as still waiting for
     * the server.
     */
    private void setAllJobToBeStatusNonUpdated(final int targetOrderStatus,
                                               List<JobDetail> jobDetailList) {
        for (int i = 0, size = jobDetailList.size(); i < size; i++) {
            JobDetail jobDetail = jobDetailList.get(i);
            jobDetail.setOrderStatus(targetOrderStatus);
            jobDetail.setUpdatedFailed(true);
        }
    }

    /**
     * Paths keep the order of the files in the list.
     */
    private RealmList<RealmString> getAbsolutePathFromFileListToRealmList(
            List<File> fileList) {
        RealmList<RealmString> capturedPhotoFilePathList = new RealmList<>();
        for (int i = 0, size = fileList.size(); i < size; i++) {
            String absolutePath = fileList.get(i).getAbsolutePath();
            capturedPhotoFilePathList.add(new RealmString(absolutePath));
        }
        return capturedPhotoFilePathList;
    }

    private NetworkResult mapNewJobOrderStatus(final NetworkResult networkResult,
                                               final int targetOrderStatus,
                                               final int targetCategoryId,
                                               final String jobsIdToBeUpdated,
                                               final List<JobDetail> jobDetailList) {
        // Only the first status entry is checked. Any value other than "success" returns the
        // result unchanged and leaves local data untouched.
        if (!networkResult.getStatus().get(0).getEnStatus().equals("success")) {
            return networkResult;
        }

        // These fields are set on the caller's objects before the transaction copies them into
        // Realm.
        for (int i = 0, size = jobDetailList.size(); i < size; i++) {
            JobDetail jobDetail = jobDetailList.get(i);
            jobDetail.setOrderStatus(targetOrderStatus);
            jobDetail.setUpdatedFailed(false);
            jobDetail.setLatestUpdateTime(new Date());
        }

        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            for (int i = 0, size = jobDetailList.size(); i < size; i++) {
                JobDetail jobDetail = jobDetailList.get(i);

                JobDetail latestJobDetail = r
                        .where(JobDetail.class)
                        .equalTo("id", jobDetail.getId())
                        .findFirst();

                //Only update jobs that are still stored locally.
                if (latestJobDetail != null) {
                    r.insertOrUpdate(jobDetail);
                }
            }

            // The cleanup needs both a positive category id and a non-empty id string. receiveJob
            // passes -1 and "", so calls from receiveJob never delete history.
            if (targetCategoryId > 0 && !jobsIdToBeUpdated.isEmpty()) {
                r.where(NonUpdatedJobHistory.class)
                        .equalTo("targetOrderStatus", targetOrderStatus)
                        .equalTo("targetRemarkCategoryId", targetCategoryId)
                        .equalTo("jobIdsToBeUpdated", jobsIdToBeUpdated)
                        .findAll()
                        .deleteAllFromRealm();
            }
        });
        realm.close();

        return networkResult;
    }

}
