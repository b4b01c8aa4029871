/*
 * Applies Firebase data messages that add, change or remove delivery jobs on the signed-in user's
 * route line. onMessageReceived ignores a message unless a stored User exists, routeline_id
 * matches that user, and mapping_id and command_desc are present. It then either fetches the
 * listed jobs over HTTP and upserts them into Realm, or deletes them locally. After a change,
 * notifyUpdatedJob uses the commandDesc field to pick its toast, plays a sound and broadcasts
 * REFRESH_JOB_RECEIVER.
 */
package th.co.veltetor.nmlprodelivery.services;

import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import io.realm.Realm;

import java.util.List;

import th.co.veltetor.nmlprodelivery.R;
import th.co.veltetor.nmlprodelivery.entities.GenericResult;
import th.co.veltetor.nmlprodelivery.entities.JobDetail;
import th.co.veltetor.nmlprodelivery.entities.StatusResult;
import th.co.veltetor.nmlprodelivery.entities.User;
import th.co.veltetor.nmlprodelivery.network.http.HttpManager;
import th.co.veltetor.nmlprodelivery.util.ArrayUtil;
import th.co.veltetor.nmlprodelivery.util.RealmUtil;
import th.co.veltetor.nmlprodelivery.util.RingtoneUtil;
import th.co.veltetor.nmlprodelivery.util.ToastUtil;

public class MessagingService extends FirebaseMessagingService {

    /**
     * Holds the last command so notifyUpdatedJob, which may run later from the HTTP callback, can
     * pick the matching toast.
     */
    private String commandDesc;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        Realm realm = Realm.getDefaultInstance();
        User user = RealmUtil.findCopiedFirst(realm, User.class);
        realm.close();

        if (user == null) {
            return;
        }

        String routeLine = remoteMessage.getData().get("routeline_id");
        if (routeLine == null || routeLine.isEmpty()) {
            return;
        }

        if (user.getRouteLineId() != Integer.parseInt(routeLine)) {
            return;
        }

        String mappingID = remoteMessage.getData().get("mapping_id");
        if (mappingID == null || mappingID.isEmpty()) {
            return;
        }

        String commandDesc = remoteMessage.getData().get("command_desc");
        if (commandDesc == null || commandDesc.isEmpty()) {
            return;
        }

        this.commandDesc = commandDesc;

        // Any other command is dropped with no toast or broadcast.
        switch (commandDesc) {
            case "new":
            case "update":
                fetchJobsByIds(user, mappingID);
                break;
            case "delete":
                onRemoveStaleJobs(mappingID);
                break;
        }
    }

    /**
     * The empty error handler ends a failed request silently; without one, RxJava would send the
     * error to its global handler.
     */
    private void fetchJobsByIds(final User user, final String mappingIds) {
        HttpManager.getDefaultInstance().getDefaultService()
                .fetchJobsByIdsRx(user.getUserId(), user.getLoginName(), user.getToken(), mappingIds)
                .subscribe(this::onFetchedJobsSuccess, throwable -> {
                });
    }

    /**
     * Reads only the first status entry; only "success" with a non-empty job list leads to a write
     * and a notification.
     */
    void onFetchedJobsSuccess(GenericResult<List<JobDetail>> result) {
        StatusResult status = result.getStatus().get(0);
        if (!status.getEnStatus().equals("success")) {
            return;
        }

        if (result.getData().isEmpty()) {
            return;
        }

        Realm realm = Realm.getDefaultInstance();
        // insertOrUpdate overwrites stored jobs with the same primary key, so "new" and "update"
        // share this path.
        realm.executeTransaction(r -> r.insertOrUpdate(result.getData()));
        realm.close();
        notifyUpdatedJob();
    }

    /**
     * Splits on ';', so "12;15" gives "12" and "15"; each is passed through ArrayUtil.convert
     * before the in() query on id.
     */
    private void onRemoveStaleJobs(final String ids) {
        if (ids.trim().isEmpty()) {
            return;
        }

        Realm realm = Realm.getDefaultInstance();
        final String[] splitIds = ids.split(";");
        realm.executeTransaction(r -> {
            boolean isDeleted = r.where(JobDetail.class).in("id", ArrayUtil.convert(splitIds)).findAll()
                    .deleteAllFromRealm();

            // This is true only if something was removed, so unknown ids give no toast or sound.
            if (isDeleted) {
                notifyUpdatedJob();
            }
        });

        realm.close();
    }

    private void notifyUpdatedJob() {
        toastByCommand(commandDesc);

        RingtoneUtil.getDefault(this, RingtoneManager.TYPE_NOTIFICATION).play();
        Intent refreshIntent = new Intent(UpdateJobForegroundService.REFRESH_JOB_RECEIVER);
        LocalBroadcastManager.getInstance(this).sendBroadcast(refreshIntent);
    }

    private void toastByCommand(String commandDesc) {
        // onMessageReceived runs off the main thread, so the toast is posted to the main looper.
        new Handler(Looper.getMainLooper()).post(() -> {
            switch (commandDesc) {
                case "new":
                    ToastUtil.showLongToast(MessagingService.this, getString(R.string.messaging_new_jobs_added));
                    break;
                case "update":
                    ToastUtil.showLongToast(MessagingService.this, getString(R.string.messaging_jobs_updated));
                    break;
                case "delete":
                    ToastUtil.showLongToast(MessagingService.this, getString(R.string.messaging_jobs_deleted));
                    break;
            }
        });
    }
}
