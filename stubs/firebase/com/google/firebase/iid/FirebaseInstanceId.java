/* Stand-in for Firebase's com.google.firebase.iid.FirebaseInstanceId: the app install's messaging
   token. The token is made once per install and kept in the app's SharedPreferences; when it is
   made, the app's FirebaseInstanceIdService (found through its manifest intent filter) is started
   with the token refresh event, as the device's Firebase does. The host side (the tests) makes
   Firebase replace the token through the static rotateToken. */
package com.google.firebase.iid;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.google.firebase.FirebaseApp;

import java.security.SecureRandom;
import java.util.List;

public class FirebaseInstanceId {

    static final String ACTION_TOKEN_REFRESH = "com.google.firebase.INSTANCE_ID_EVENT";
    private static final String PREFERENCES_NAME = "com.google.android.gms.appid";
    private static final String KEY_TOKEN = "token";

    private static FirebaseInstanceId sInstance;

    private final FirebaseApp mApp;

    private FirebaseInstanceId(FirebaseApp app) {
        mApp = app;
    }

    public static FirebaseInstanceId getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        synchronized (FirebaseInstanceId.class) {
            if (sInstance == null || sInstance.mApp != app) {
                sInstance = new FirebaseInstanceId(app);
            }
            return sInstance;
        }
    }

    /**
     * The install's token, made on first use.
     */
    public String getToken() {
        final Context context = mApp.getApplicationContext();
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        synchronized (FirebaseInstanceId.class) {
            String token = preferences.getString(KEY_TOKEN, null);
            if (token != null) {
                return token;
            }
            token = newToken();
            preferences.edit().putString(KEY_TOKEN, token).commit();
            new Handler(Looper.getMainLooper()).post(() -> sendTokenRefreshEvent(context));
            return token;
        }
    }

    // ---- host side: what Firebase does when the install's token must change ----

    /**
     * Firebase replaces the install's token (as when its server invalidated the old one): the old
     * token goes, a new one is made and the token refresh event is sent. Returns the new token.
     */
    public static String rotateToken() {
        FirebaseInstanceId instanceId = getInstance();
        Context context = instanceId.mApp.getApplicationContext();
        synchronized (FirebaseInstanceId.class) {
            context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit().remove(KEY_TOKEN).commit();
        }
        return instanceId.getToken();
    }

    /**
     * An instance id and a secret part, both random, in the device token's form "id:secret".
     */
    private static String newToken() {
        SecureRandom random = new SecureRandom();
        byte[] id = new byte[8];
        byte[] secret = new byte[105];
        random.nextBytes(id);
        random.nextBytes(secret);
        int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
        return Base64.encodeToString(id, flags) + ":" + Base64.encodeToString(secret, flags);
    }

    private static void sendTokenRefreshEvent(Context context) {
        Intent intent = new Intent(ACTION_TOKEN_REFRESH).setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
        if (services == null || services.isEmpty()) {
            return;
        }
        ResolveInfo service = services.get(0);
        intent.setClassName(service.serviceInfo.packageName, service.serviceInfo.name);
        context.startService(intent);
    }
}
