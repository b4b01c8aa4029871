/*
 * A persisted one-off GCM task whose only work is to start UpdateJobForegroundService. That
 * service schedules this task again while some job updates still fail.
 */
package th.co.veltetor.nmlprodelivery.services;

import android.content.Intent;

import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.GcmTaskService;
import com.google.android.gms.gcm.OneoffTask;
import com.google.android.gms.gcm.Task;
import com.google.android.gms.gcm.TaskParams;

public class UpdateJobTaskService extends GcmTaskService {

    public final static String REFRESH_JOB_RECEIVER = "receiver:REFRESH_JOB_RECEIVER";
    // The tag text is kept as it is, since persisted tasks were scheduled under it.
    private static final String UPDATE_JOB = "CLEANER_JOB_STORAGE";

    /**
     * The 0 to 1 second window runs the task as soon as a network is connected, and persistence
     * keeps it across a reboot.
     */
    public static OneoffTask getUpdateJobTask() {
        return new OneoffTask.Builder()
                .setTag(UPDATE_JOB)
                .setService(UpdateJobTaskService.class)
                .setExecutionWindow(0L, 1L)
                .setRequiredNetwork(Task.NETWORK_STATE_CONNECTED)
                .setPersisted(true)
                .setUpdateCurrent(false).build();
    }

    @Override
    public void onInitializeTasks() {
        // GCM calls this after scheduled tasks were cleared, for example after a Play services
        // update, so the task is queued again here.
        super.onInitializeTasks();

        GcmNetworkManager.getInstance(this).schedule(getUpdateJobTask());
    }

    @Override
    public int onRunTask(TaskParams taskParams) {
        // Success is reported at once; the outcome of the retry is handled inside the started
        // service.
        startService(new Intent(this, UpdateJobForegroundService.class));
        return GcmNetworkManager.RESULT_SUCCESS;
    }
}
