/*
 * Retries job updates that failed earlier, running them as a foreground service with a progress
 * notification. onHandleIntent asks JobSyncManager for the failed histories and shows progress
 * through notifyUpdatedProgress while they are sent. It then cleans up the ones that succeeded and
 * compares counts. The sound plays only when all succeeded, and a REFRESH_JOB_RECEIVER broadcast
 * goes out when any succeeded. If any failed, UpdateJobTaskService is scheduled to start this
 * service again and a failure notification is posted.
 */
package th.co.veltetor.nmlprodelivery.services;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.LocalBroadcastManager;

import com.google.android.gms.gcm.GcmNetworkManager;

import io.realm.Realm;

import java.util.List;

import th.co.veltetor.nmlprodelivery.R;
import th.co.veltetor.nmlprodelivery.entities.NonUpdatedJobHistory;
import th.co.veltetor.nmlprodelivery.managers.JobSyncManager;
import th.co.veltetor.nmlprodelivery.managers.LanguageManager;
import th.co.veltetor.nmlprodelivery.util.ConnectivityUtil;
import th.co.veltetor.nmlprodelivery.util.RingtoneUtil;

public class UpdateJobForegroundService extends IntentService {

    public final static String REFRESH_JOB_RECEIVER = "receiver:REFRESH_JOB_RECEIVER";
    private static final String UPDATE_JOB_CHANNEL_ID = "channel:UPDATE_JOB";

    /**
     * Set before any work, so any intent this same instance handles later while the flag is true
     * returns at once.
     */
    private boolean isUpdating;

    public UpdateJobForegroundService() {
        super("UpdateJobForegroundService");
        // With redelivery, the intent is delivered again if the process dies before onHandleIntent
        // returns.
        setIntentRedelivery(true);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The base context is wrapped by LanguageManager with "th" before attaching, so the
        // strings this service loads come from the wrapped context.
        base = new LanguageManager().wrap(base, "th");
        super.attachBaseContext(base);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (!ConnectivityUtil.getInstance().isNetworkAvailable() || isUpdating) {
            return;
        }

        isUpdating = true;

        // Clears the failure notice from a previous run before retrying.
        dismissUpdateFailedNotification();

        // notifyUpdatedProgress is the progress callback; it reposts under the foreground
        // notification's id, replacing it in place.
        JobSyncManager jobSyncManager = new JobSyncManager(Realm.getDefaultInstance(), this::notifyUpdatedProgress);
        List<NonUpdatedJobHistory> failedHistoryList = jobSyncManager.getUpdateJobResult();
        // With nothing to retry, the service never enters the foreground.
        if (failedHistoryList.isEmpty()) {
            jobSyncManager.close();
            return;
        }

        int failedHistoryTotal = failedHistoryList.size();
        createNotificationChannel();
        // The progress starts at 0 of the total, for example "0/5".
        startForeground(NotificationIdContants.UPDATING_FAILED_JOB, getUpdatingJobNotification
                (failedHistoryTotal, 0));
        jobSyncManager.updateFailedJobList(failedHistoryList);
        jobSyncManager.deleteSuccessExistsFile();
        jobSyncManager.deleteSuccessJobHistoryFromDatabase();
        // The count is taken before the list is cleared. With 5 failed histories and 3 successes:
        // no sound, a broadcast, then a reschedule and a failure notice. With 5 of 5, it rings and
        // broadcasts only. With 0 of 5, the broadcast is skipped.
        int successResultTotal = jobSyncManager.getSuccessResultList().size();
        jobSyncManager.getSuccessResultList().clear();

        ringSuccessSoundIfUpdatedAll(failedHistoryTotal, successResultTotal);
        broadcastResultIfUpdateSuccess(successResultTotal);

        jobSyncManager.close();

        if (failedHistoryTotal != successResultTotal) {
            GcmNetworkManager.getInstance(this).schedule(UpdateJobTaskService.getUpdateJobTask());
            notifyUpdateFailed();
        }
    }

    /**
     * From Android O (the target is 34) a notification is shown only through a channel of the app.
     */
    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(UPDATE_JOB_CHANNEL_ID,
                    getString(R.string.update_job_update), NotificationManager.IMPORTANCE_HIGH);
            getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
    }

    private void dismissUpdateFailedNotification() {
        NotificationManagerCompat.from(this).cancel(NotificationIdContants.UPDATE_FAILED_JOB_AGAIN);
    }

    void notifyUpdatedProgress(int failedHistoryTotal, int failedHistoryOrder) {
        NotificationManagerCompat.from(this).notify(NotificationIdContants.UPDATING_FAILED_JOB,
                getUpdatingJobNotification(failedHistoryTotal, failedHistoryOrder));
    }

    void notifyUpdateFailed() {
        NotificationManagerCompat.from(this).notify(NotificationIdContants.UPDATE_FAILED_JOB_AGAIN, getFailedToUpdateAllNotification());
    }

    /**
     * The text is the message string, a space and "order/total", for example "… 2/5". The bar uses
     * total as its max and order as its value, and setOnlyAlertOnce keeps repeated updates under
     * the same id from alerting again.
     */
    private Notification getUpdatingJobNotification(int failedHistoryTotal, int failedHistoryOrder) {
        StringBuilder messageBuilder = new StringBuilder(getString(R.string.update_job_update_job_message));
        messageBuilder.append(" ");
        messageBuilder.append(failedHistoryOrder);
        messageBuilder.append("/");
        messageBuilder.append(failedHistoryTotal);

        return new NotificationCompat.Builder(this, UPDATE_JOB_CHANNEL_ID)
                .setTicker(getString(R.string.update_job_begin_update))
                .setContentTitle(getString(R.string.update_job_update))
                .setContentText(messageBuilder)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setOnlyAlertOnce(true)
                .setAutoCancel(false)
                .setProgress(failedHistoryTotal, failedHistoryOrder, false)
                .build();
    }

    /**
     * Tapping dismisses this notice (auto cancel); its id is also cleared at the start of the next
     * run.
     */
    private Notification getFailedToUpdateAllNotification() {
        return new NotificationCompat.Builder(this, UPDATE_JOB_CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setTicker(getString(R.string.update_job_update_failed))
                .setContentTitle(getString(R.string.update_job_cannot_update_all))
                .setContentText(getString(R.string.update_job_try_again))
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setAutoCancel(true)
                .build();
    }

    private void ringSuccessSoundIfUpdatedAll(int failedHistoryTotal, int successResultTotal) {
        if (failedHistoryTotal == successResultTotal) {
            RingtoneUtil.getDefault(this, RingtoneManager.TYPE_NOTIFICATION).play();
        }
    }

    private void broadcastResultIfUpdateSuccess(int successResultTotal) {
        if (successResultTotal > 0) {
            Intent refreshIntent = new Intent(REFRESH_JOB_RECEIVER);
            LocalBroadcastManager.getInstance(this).sendBroadcast(refreshIntent);
        }
    }
}
