/*
 * Listens for location provider changes and passes each one on as a local broadcast whose action
 * is LocationTaskManager.ACTION_CHECK_LOCATION_ENABLED. Only receivers registered with
 * LocalBroadcastManager in this process get that broadcast; the original intent's extras are not
 * forwarded.
 */
package th.co.veltetor.nmlprodelivery.broadcasts;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import th.co.veltetor.nmlprodelivery.managers.LocationTaskManager;

public class GpsChangeReceiver extends BroadcastReceiver {
    public GpsChangeReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any other action is ignored, so registering this receiver for extra actions has no
        // effect for them.
        if (!TextUtils.equals(intent.getAction(), LocationManager.PROVIDERS_CHANGED_ACTION)) {
            return;
        }
        broadcastToLocationTaskManager(context);
    }

    private void broadcastToLocationTaskManager(Context context) {
        //Broadcast back to LocationTaskManager
        Intent locationEnabledIntent = new Intent(LocationTaskManager.ACTION_CHECK_LOCATION_ENABLED);
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(context);
        localBroadcastManager.sendBroadcast(locationEnabledIntent);
    }
}
