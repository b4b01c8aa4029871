/*
 * Resends job status updates that failed earlier and are stored in Realm as NonUpdatedJobHistory
 * records. updateFailedJobList passes each record to sendFailedJobToServer. That method asks the
 * server which job ids are no longer valid, deletes those jobs locally, and trims the record's id
 * list. It then posts the status data, the signing image and the photos as a multipart request. A
 * record that ends with no ids left, or whose post succeeds, is added to mSuccessResultList and
 * reported to the listener. Afterwards, deleteSuccessExistsFile and then
 * deleteSuccessJobHistoryFromDatabase clean up the files and rows of those records. They must run
 * before reset or close clears the list. Every request runs synchronously on the calling thread.
 */
package th.co.veltetor.nmlprodelivery.managers;

import io.realm.Realm;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

import th.co.veltetor.nmlprodelivery.constants.JobConstants;
import th.co.veltetor.nmlprodelivery.datatypes.RealmString;
import th.co.veltetor.nmlprodelivery.entities.GenericResult;
import th.co.veltetor.nmlprodelivery.entities.InvalidMappingId;
import th.co.veltetor.nmlprodelivery.entities.JobDetail;
import th.co.veltetor.nmlprodelivery.entities.NetworkResult;
import th.co.veltetor.nmlprodelivery.entities.NonUpdatedJobHistory;
import th.co.veltetor.nmlprodelivery.util.ArrayUtil;
import th.co.veltetor.nmlprodelivery.util.FileUtil;
import th.co.veltetor.nmlprodelivery.util.JobUpdateUtil;
import th.co.veltetor.nmlprodelivery.util.TextUtil;

public class JobSyncManager {
    /**
     * Used for every query and transaction here. close() closes it.
     */
    private Realm mRealm;
    /**
     * Collects the managed records that synced in the current run. The cleanup methods read from
     * it, and reset clears it.
     */
    private List<NonUpdatedJobHistory> mSuccessResultList;
    private OnUpdatedProgressJobListener mOnUpdatedProgressJobListener;

    public interface OnUpdatedProgressJobListener {
        /**
         * totalFailedHistory is the size of the list passed in, and order is the record's 1-based
         * position in it. Records that are skipped or fail trigger no call, so the orders reported
         * can skip numbers.
         */
        void onUpdateJobSuccess(int totalFailedHistory, int order);
    }

    public JobSyncManager(Realm realm) {
        this(realm, null);
    }

    public JobSyncManager(Realm realm,
                          OnUpdatedProgressJobListener onUpdatedProgressJobListener) {
        mRealm = realm;
        mOnUpdatedProgressJobListener = onUpdatedProgressJobListener;
        mSuccessResultList = new ArrayList<>();
    }

    public List<NonUpdatedJobHistory> getUpdateJobResult() {
        // Returns every stored record as Realm query results.
        return mRealm.where(NonUpdatedJobHistory.class).findAll();
    }

    public void updateFailedJobList(List<NonUpdatedJobHistory> failedHistoryList) {
        // Numbering starts at 1, so with three records the orders passed on are 1, 2 and 3.
        int i = 1;
        int size = failedHistoryList.size();
        for (NonUpdatedJobHistory nonUpdatedJobHistory : failedHistoryList) {
            sendFailedJobToServer(nonUpdatedJobHistory, size, i++);
        }
    }

    private void sendFailedJobToServer(NonUpdatedJobHistory nonUpdatedJobHistory,
                                        int totalFailedHistory, int historyOrder) {

        // Only target statuses SENT, REMARK_SENT and REJECT_SENDING are resent. Other records stay
        // stored and are not counted as a success.
        if (!ArrayUtil.in(nonUpdatedJobHistory.getTargetOrderStatus(), JobConstants.SENT,
                JobConstants.REMARK_SENT, JobConstants.REJECT_SENDING)) {

            return;
        }

        // The form fields are built from the record before its id list is trimmed below.
        Map<String, RequestBody> updateStatusPost = JobUpdateUtil.getSendJobDataMap(nonUpdatedJobHistory);

        try {
            // The API service is chosen by the record's total job count. This validity check sends
            // the user's id, login name, token and stored id list.
            Response<GenericResult<List<InvalidMappingId>>> checkResponse =
                    JobUpdateUtil.getApiServiceByJobListSize(nonUpdatedJobHistory.getTotalJob())
                            .isJobStatusValid(
                                    nonUpdatedJobHistory.getUser().getUserId(),
                                    nonUpdatedJobHistory.getUser().getLoginName(),
                                    nonUpdatedJobHistory.getUser().getToken(),
                                    nonUpdatedJobHistory.getJobIdsToBeUpdated())
                            .execute();

            // If the check response is not successful, the record is left stored and no success is
            // recorded.
            if (checkResponse.isSuccessful()) {
                // Only the first element's mapping id is read. It holds the ids to drop, separated
                // by ";" (for example "12;15").
                String removeIds = checkResponse.body().getData().get(0).getMappingId();

                // A blank value means every id is still valid. Otherwise the JobDetail rows with
                // those ids are deleted in a single transaction.
                if (!removeIds.trim().isEmpty()) {
                    mRealm.executeTransaction(r -> {
                        r.where(JobDetail.class).in("id", ArrayUtil.convert(removeIds.split(";"))).findAll().deleteAllFromRealm();
                    });
                }

                // The trimmed id list is written back inside a transaction because the record is a
                // managed Realm object.
                final String validJobIds = TextUtil.removeInBetweenPattern(";",
                        nonUpdatedJobHistory.getJobIdsToBeUpdated(), removeIds);
                mRealm.executeTransaction(r -> {
                    nonUpdatedJobHistory.setJobIdsToBeUpdated(validJobIds);
                });

                // When every id was dropped, there is nothing left to post. The record still
                // counts as a success, so its files and row are cleaned up later.
                if (nonUpdatedJobHistory.getJobIdsToBeUpdated().isEmpty()) {
                    onUpdateJobSuccess(nonUpdatedJobHistory, totalFailedHistory, historyOrder);
                    return;
                }

                MultipartBody.Part licenseImageUpload = null;

                // Only statuses SENT and REJECT_SENDING carry the signing image, which is sent as
                // JPEG under "licenseImage".
                if (nonUpdatedJobHistory.getTargetOrderStatus() == JobConstants.SENT
                        || nonUpdatedJobHistory.getTargetOrderStatus() == JobConstants.REJECT_SENDING) {
                    File signingFile = new File(nonUpdatedJobHistory.getSigningImageFilePath());
                    RequestBody licenseImage = RequestBody.create(MediaType.parse("image/jpeg"), signingFile);
                    licenseImageUpload = MultipartBody.Part.createFormData("licenseImage", signingFile.getName(), licenseImage);
                }

                // The stored paths are turned into Files, keeping their stored order.
                List<File> capturedPhotoFileList = new ArrayList<>();
                List<File> capturedCheckInPhotoFileList = new ArrayList<>();
                List<File> capturedCheckOutPhotoFileList = new ArrayList<>();

                for (int i = 0, size = nonUpdatedJobHistory.getCapturedPhotoFilePathList().size(); i < size; i++) {
                    RealmString realmString = nonUpdatedJobHistory.getCapturedPhotoFilePathList().get(i);
                    capturedPhotoFileList.add(new File(realmString.getString()));
                }

                for (int i = 0, size = nonUpdatedJobHistory.getCapturedCheckInPhotoFilePathList().size(); i < size; i++) {
                    RealmString realmString = nonUpdatedJobHistory.getCapturedCheckInPhotoFilePathList().get(i);
                    capturedCheckInPhotoFileList.add(new File(realmString.getString()));
                }

                for (int i = 0, size = nonUpdatedJobHistory.getCapturedCheckOutPhotoFilePathList().size(); i < size; i++) {
                    RealmString realmString = nonUpdatedJobHistory.getCapturedCheckOutPhotoFilePathList().get(i);
                    capturedCheckOutPhotoFileList.add(new File(realmString.getString()));
                }

                MultipartBody.Part orderImage1Upload = null;
                MultipartBody.Part orderImage2Upload = null;
                MultipartBody.Part orderImage3Upload = null;
                MultipartBody.Part orderImage4Upload = null;
                MultipartBody.Part orderImage5Upload = null;
                MultipartBody.Part orderImage6Upload = null;
                MultipartBody.Part orderImage7Upload = null;
                MultipartBody.Part orderImage8Upload = null;
                MultipartBody.Part orderImage9Upload = null;
                MultipartBody.Part orderImage10Upload = null;

                // The first ten order photos go into fields orderImage1 to orderImage10 as PNG,
                // and any beyond ten are not sent. For example, three photos fill fields 1 to 3
                // and leave parts 4 to 10 null.
                if (!capturedPhotoFileList.isEmpty()) {
                    if (1 <= capturedPhotoFileList.size()) {
                        File file = capturedPhotoFileList.get(0);
                        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
                        orderImage1Upload = MultipartBody.Part.createFormData("orderImage1", file.getName(), requestBody);
                    }
                    if (2 <= capturedPhotoFileList.size()) {
                        File file = capturedPhotoFileList.get(1);
                        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
                        orderImage2Upload = MultipartBody.Part.createFormData("orderImage2", file.getName(), requestBody);
                    }
                    if (3 <= capturedPhotoFileList.size()) {
                        File file = capturedPhotoFileList.get(2);
                        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
                        orderImage3Upload = MultipartBody.Part.createFormData("orderImage3", file.getName(), requestBody);
                    }
                    if (4 <= capturedPhotoFileList.size()) {
                        File file = capturedPhotoFileList.get(3);
                        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
                        orderImage4Upload = MultipartBody.Part.createFormData("orderImage4", file.getName(), requestBody);
                    }
                    if (5 <= capturedPhotoFileList.size()) {
                        File file = capturedPhotoFileList.get(4);
                        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
                        orderImage5Upload = MultipartBody.Part.createFormData("orderImage5", file.getName(), requestBody);
                    }
                    if (6 <= capturedPhotoFileList.size()) {
                        File file = capturedPhotoFileList.get(5);
                        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
                        orderImage6Upload = MultipartBody.Part.createFormData("orderImage6", file.getName(), requestBody);
                    }
                    if (7 <= capturedPhotoFileList.size()) {
                        File file = capturedPhotoFileList.get(6);
                        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
                        orderImage7Upload = MultipartBody.Part.createFormData("orderImage7", file.getName(), requestBody);
                    }
                    if (8 <= capturedPhotoFileList.size()) {
                        File file = capturedPhotoFileList.get(7);
                        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
                        orderImage8Upload = MultipartBody.Part.createFormData("orderImage8", file.getName(), requestBody);
                    }
                    if (9 <= capturedPhotoFileList.size()) {
                        File file = capturedPhotoFileList.get(8);
                        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
                        orderImage9Upload = MultipartBody.Part.createFormData("orderImage9", file.getName(), requestBody);
                    }
                    if (10 <= capturedPhotoFileList.size()) {
                        File file = capturedPhotoFileList.get(9);
                        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
                        orderImage10Upload = MultipartBody.Part.createFormData("orderImage10", file.getName(), requestBody);
                    }
                }

                // Check In Image
                MultipartBody.Part checkInImageUpload = null;
                // Only the first check-in photo is sent.
                if (capturedCheckInPhotoFileList.size() > 0) {
                    RequestBody requestCheckInImage = RequestBody.create(MediaType.parse("image/png"), capturedCheckInPhotoFileList.get(0));
                    checkInImageUpload = MultipartBody.Part.createFormData("checkInImage", capturedCheckInPhotoFileList.get(0).getName(), requestCheckInImage);
                }

                // Check Out Image
                MultipartBody.Part checkOutImageUpload = null;
                // Only the first check-out photo is sent.
                if (capturedCheckOutPhotoFileList.size() > 0) {
                    RequestBody requestCheckOutImage = RequestBody.create(MediaType.parse("image/png"), capturedCheckOutPhotoFileList.get(0));
                    checkOutImageUpload = MultipartBody.Part.createFormData("checkOutImage", capturedCheckOutPhotoFileList.get(0).getName(), requestCheckOutImage);
                }

                // The same job count selects the service again. Image parts that were not built
                // are passed as null.
                Response<NetworkResult> updateResponse = JobUpdateUtil.getApiServiceByJobListSize(nonUpdatedJobHistory.getTotalJob())
                        .updateJobStatusPostFile(updateStatusPost, licenseImageUpload, orderImage1Upload, orderImage2Upload,
                                orderImage3Upload, orderImage4Upload, orderImage5Upload, orderImage6Upload,
                                orderImage7Upload, orderImage8Upload, orderImage9Upload, orderImage10Upload,
                                checkInImageUpload, checkOutImageUpload
                        )
                        .execute();

                // If the post fails, the record stays stored and no callback fires.
                if (updateResponse.isSuccessful()) {
                    // The ids come from the trimmed list, so "3;7" gives [3, 7].
                    Integer[] ids = ArrayUtil.convert(nonUpdatedJobHistory.getJobIdsToBeUpdated().split(";"));
                    resetUpdateFailedFlagByIds(ids);
                    onUpdateJobSuccess(nonUpdatedJobHistory, totalFailedHistory, historyOrder);
                }
            }
        } catch (IOException e) {
            // An IOException from either request is only logged. The record stays stored, while
            // any job deletions and id trimming already committed are kept.
            e.printStackTrace();
        }
    }

    private void onUpdateJobSuccess(NonUpdatedJobHistory nonUpdatedJobHistory, int totalFailedHistory, int historyOrder) {
        // The managed record is kept, so the cleanup methods can read its paths and delete it
        // later.
        mSuccessResultList.add(nonUpdatedJobHistory);
        if (mOnUpdatedProgressJobListener != null) {
            mOnUpdatedProgressJobListener.onUpdateJobSuccess(totalFailedHistory, historyOrder);
        }
    }

    /**
     * Each matching job is updated in its own transaction. The jobs are walked in a copy of the
     * results, as each commit drops the job it cleared from the live results.
     */
    public void resetUpdateFailedFlagByIds(Integer[] ids) {
        List<JobDetail> jobList = new ArrayList<>(mRealm.where(JobDetail.class).equalTo("isUpdatedFailed", true).in("id", ids).findAll());
        for (int i = 0, size = jobList.size(); i < size; i++) {
            JobDetail jobDetail = jobList.get(i);
            mRealm.executeTransaction(r -> {
                // The flag is changed inside the transaction, and insertOrUpdate writes the job
                // back.
                jobDetail.setUpdatedFailed(false);
                r.insertOrUpdate(jobDetail);
            });
        }
    }

    /**
     * Deletes the signing image and every order, check-in and check-out photo of each synced
     * record. It must run before deleteSuccessJobHistoryFromDatabase, because it reads the paths
     * from records that method deletes.
     */
    public void deleteSuccessExistsFile() {
        for (int i = 0, size = mSuccessResultList.size(); i < size; i++) {
            NonUpdatedJobHistory nonUpdatedJobHistory = mSuccessResultList.get(i);

            FileUtil.deleteIfExists(nonUpdatedJobHistory.getSigningImageFilePath());

            for (int j = 0, pathSize = nonUpdatedJobHistory.getCapturedPhotoFilePathList().size(); j < pathSize; j++) {
                RealmString realmString = nonUpdatedJobHistory.getCapturedPhotoFilePathList().get(j);
                FileUtil.deleteIfExists(realmString.getString());
            }

            for (int j = 0, pathSize = nonUpdatedJobHistory.getCapturedCheckInPhotoFilePathList().size(); j < pathSize; j++) {
                RealmString realmString = nonUpdatedJobHistory.getCapturedCheckInPhotoFilePathList().get(j);
                FileUtil.deleteIfExists(realmString.getString());
            }

            for (int j = 0, pathSize = nonUpdatedJobHistory.getCapturedCheckOutPhotoFilePathList().size(); j < pathSize; j++) {
                RealmString realmString = nonUpdatedJobHistory.getCapturedCheckOutPhotoFilePathList().get(j);
                FileUtil.deleteIfExists(realmString.getString());
            }
        }
    }

    /**
     * Deletes each synced record in its own transaction. The records stay in mSuccessResultList,
     * so they should not be read again before reset.
     */
    public void deleteSuccessJobHistoryFromDatabase() {
        for (int i = 0, size = mSuccessResultList.size(); i < size; i++) {
            NonUpdatedJobHistory nonUpdatedJobHistory = mSuccessResultList.get(i);
            mRealm.executeTransaction(r -> nonUpdatedJobHistory.deleteFromRealm());
        }
    }

    public List<NonUpdatedJobHistory> getSuccessResultList() {
        // Returns the internal list itself, so reset and close empty what the caller holds.
        return mSuccessResultList;
    }

    /**
     * Clears only the in-memory list. Realm data and files are left untouched.
     */
    public void reset() {
        mSuccessResultList.clear();
    }

    /**
     * The Realm is closed only if it is still open, so calling close again does no harm. The
     * manager cannot run queries after this.
     */
    public void close() {
        reset();
        if (!mRealm.isClosed()) {
            mRealm.close();
        }
    }
}
