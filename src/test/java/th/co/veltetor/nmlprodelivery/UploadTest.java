/*
 * Drives the job screens of UpdateJobHost to send, remark or reject job 1006, then checks how its
 * upload reaches the test server under Robolectric. Each test runs the upload services started
 * from update, then the scheduled GcmNetworkManager tasks, then the services started through the
 * application, in that order, so a retry left by a failed attempt gets its turn. The server's
 * upload list and its status for job 1006 (17 before the upload, 18 after, here) show whether it
 * arrived.
 */
package th.co.veltetor.nmlprodelivery;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.Task;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import th.co.veltetor.nmlprodelivery.services.NotificationIdContants;
import th.co.veltetor.nmlprodelivery.services.UpdateJobTaskService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The upload of sent, remarked and rejected jobs: retried when it fails, held while offline. */
public class UploadTest extends UpdateJobHost {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void aFailedUploadIsRetriedByTheScheduledTask() throws Exception {
        sendJob1006(R.id.sendConfirmButton, R.id.highestSatisfyButton2, true);
        // Stopped before any upload service runs, so the first attempt fails and has to leave a
        // retry behind.
        server.stop();
        runUploadServices(update);
        assertTrue(server.uploads().isEmpty());
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification failed = shadowOf(notifications).getNotification(NotificationIdContants.UPDATE_FAILED_JOB_AGAIN);
        // getNotification gives null when no failure notification was posted, so a missing one
        // fails here on getChannelId.
        assertNotNull("shown on a channel of the app", notifications.getNotificationChannel(failed.getChannelId()));

        server.restart();
        GcmNetworkManager.runScheduledTasks(app);
        runUploadServices(app);
        assertEquals(18, server.jobStatus(1006));
        assertEquals(1, server.uploads().size());
        // After the retry succeeds, the failure notification must be gone.
        assertNull(shadowOf(notifications).getNotification(NotificationIdContants.UPDATE_FAILED_JOB_AGAIN));
    }

    @Test
    public void offlineTheUploadWaitsForTheInternet() {
        // The phone goes offline after the driver logged in and took the job.
        deliveryPhoto = () -> {
            internet(false);
            takePhoto();
        };
        sendJob1006(R.id.sendConfirmButton, R.id.satisfyButton2, true);
        runUploadServices(update);
        GcmNetworkManager.runScheduledTasks(app);
        runUploadServices(app);
        // Neither the first attempt nor the scheduled task uploaded while offline.
        assertEquals(17, server.jobStatus(1006));

        internet(true);
        // The connectivity broadcast, not the scheduled task, has to start the upload again;
        // waitFor polls until a started service shows up.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        frame();
        waitFor("upload service started", () -> shadowOf(app).peekNextStartedService() != null);
        runUploadServices(app);
        assertEquals(18, server.jobStatus(1006));
    }

    @Test
    public void aJobTheServerNoLongerHasIsDroppedFromTheUpload() {
        sendJob1006(R.id.rejectConfirmButton, R.id.noCommentButton2, true);
        server.removeJob(1006);
        runUploadServices(update);
        GcmNetworkManager.runScheduledTasks(app);
        runUploadServices(app);
        assertTrue(server.uploads().isEmpty());
        for (Task task : GcmNetworkManager.getScheduledTasks(app)) {
            // No UpdateJobTaskService task may remain, so a job the server dropped is not retried.
            assertNotEquals(UpdateJobTaskService.class.getName(), task.getServiceName());
        }
    }
}
