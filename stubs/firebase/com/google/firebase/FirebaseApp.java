/* Stand-in for Firebase's com.google.firebase.FirebaseApp: the default app of the process, which
   gives the Firebase stand-ins their application context. As on the device, it is initialized by
   FirebaseInitProvider when the app's process starts. */
package com.google.firebase;

import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceId;

public class FirebaseApp {

    private static FirebaseApp sDefaultApp;

    private final Context mApplicationContext;

    private FirebaseApp(Context applicationContext) {
        mApplicationContext = applicationContext;
    }

    /**
     * Makes the default app (anew for a new application, as when the process starts again) and
     * lets the instance id make the install's token if there is none yet.
     */
    public static FirebaseApp initializeApp(Context context) {
        Context applicationContext = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
        synchronized (FirebaseApp.class) {
            if (sDefaultApp == null || sDefaultApp.mApplicationContext != applicationContext) {
                sDefaultApp = new FirebaseApp(applicationContext);
            }
        }
        FirebaseInstanceId.getInstance().getToken();
        return sDefaultApp;
    }

    public static FirebaseApp getInstance() {
        synchronized (FirebaseApp.class) {
            if (sDefaultApp == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process. "
                        + "Make sure to call FirebaseApp.initializeApp(Context) first.");
            }
            return sDefaultApp;
        }
    }

    public Context getApplicationContext() {
        return mApplicationContext;
    }
}
