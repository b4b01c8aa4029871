/* Stand-in for Firebase's com.google.firebase.messaging.FirebaseMessagingService: the app's service
   that Firebase starts with a message intent ("com.google.firebase.MESSAGING_EVENT", the message in
   its extras); onMessageReceived runs on a worker thread, as on the device. A host may also call
   onMessageReceived directly with a RemoteMessage it built. */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        if (intent != null && ACTION_MESSAGING_EVENT.equals(intent.getAction())) {
            final RemoteMessage remoteMessage = new RemoteMessage(intent.getExtras());
            new Thread(() -> {
                onMessageReceived(remoteMessage);
                stopSelf(startId);
            }, "FirebaseMessagingService").start();
        } else {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
