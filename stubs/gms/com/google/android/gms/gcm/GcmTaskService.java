/* Stand-in for Google Play services' com.google.android.gms.gcm.GcmTaskService: the app's service
   that the Play services host starts to run a scheduled Task (see GcmNetworkManager's
   runScheduledTasks, which plays that host). */
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class GcmTaskService extends Service {

    /**
     * Runs on a worker thread of the host; returns one of GcmNetworkManager's RESULT_ codes.
     */
    public abstract int onRunTask(TaskParams params);

    /**
     * Called by the host when its scheduled tasks were dropped (Play services or app updated).
     */
    public void onInitializeTasks() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
