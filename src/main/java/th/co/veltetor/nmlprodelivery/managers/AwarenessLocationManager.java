/*
 * Wraps a GoogleApiClient that has the Awareness API added, to read a single location snapshot. A
 * caller connects with connect or blockingConnect and checks the outcome with isConnectionSuccess.
 * It then calls getLocationResult, which blocks until the snapshot arrives and needs
 * ACCESS_FINE_LOCATION; isNeededPermissionGranted checks for that permission. A failed status can
 * be passed to handleErrorStatus, which starts a resolution on the held activity. disconnect
 * releases the client.
 */
package th.co.veltetor.nmlprodelivery.managers;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import com.google.android.gms.awareness.Awareness;
import com.google.android.gms.awareness.snapshot.LocationResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

public class AwarenessLocationManager {
    private GoogleApiClient mGoogleApiClient;
    /**
     * Held weakly so the manager does not keep the activity alive. It stays null when the
     * client-only constructor is used.
     */
    private WeakReference<Activity> mActivity;

    private static final int DEFAULT_TIMEOUT = 30;
    private static final TimeUnit DEFAULT_TIME_UNIT = TimeUnit.SECONDS;

    public AwarenessLocationManager(Activity activity) {
        // The delegated constructor builds a client without listeners and leaves mActivity unset,
        // so it is assigned on the next line.
        this(new GoogleApiClient.Builder(activity).addApi(Awareness.API).build());
        mActivity = new WeakReference<>(activity);
    }

    public AwarenessLocationManager(
            Activity activity,
            GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener,
            GoogleApiClient.ConnectionCallbacks connectionCallbacks
    ) {
        // Both listeners are added before build(), so they receive this client's connection
        // events.
        mGoogleApiClient = new GoogleApiClient.Builder(activity)
                .addApi(Awareness.API)
                .addOnConnectionFailedListener(onConnectionFailedListener)
                .addConnectionCallbacks(connectionCallbacks)
                .build();

        mActivity = new WeakReference<>(activity);
    }

    /**
     * The client is used as given, so the Awareness API must already be added to it. No activity
     * is held, so handleErrorStatus starts no resolution.
     */
    public AwarenessLocationManager(GoogleApiClient googleApiClient) {
        mGoogleApiClient = googleApiClient;
    }

    public boolean isNeededPermissionGranted(Context context) {
        return ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED;
    }

    public void connect() {
        mGoogleApiClient.connect();
    }

    public void disconnect() {
        mGoogleApiClient.disconnect();
    }

    public ConnectionResult blockingConnect() {
        // Blocks the calling thread until the client connects, fails, or 30 seconds pass.
        return mGoogleApiClient.blockingConnect(DEFAULT_TIMEOUT, DEFAULT_TIME_UNIT);
    }

    public LocationResult getLocationResult() {
        try {
            // await() has no timeout, so this blocks until the snapshot result is delivered. A
            // SecurityException is replaced by one whose message names the missing permission.
            return Awareness.SnapshotApi.getLocation(mGoogleApiClient)
                    .await();
        } catch (SecurityException e) {
            throw new SecurityException("ACCESS_FINE_LOCATION Permission is not granted.");
        }
    }

    public boolean isConnectionSuccess(ConnectionResult connectionResult) {
        // Any code other than SUCCESS, including a timeout from blockingConnect, counts as
        // failure.
        return connectionResult.getErrorCode() == ConnectionResult.SUCCESS;
    }

    /**
     * Only RESOLUTION_REQUIRED is acted on. It starts the resolution flow on the held activity, if
     * there is one, and the result comes back with request code 10000. Every other status code is
     * ignored.
     */
    public void handleErrorStatus(Status status) {
        switch (status.getStatusCode()) {
            case CommonStatusCodes.RESOLUTION_REQUIRED:
                // The activity is absent with the client-only constructor, or when it has already
                // been collected.
                if (mActivity == null || mActivity.get() == null) {
                    break;
                }
                try {
                    status.startResolutionForResult(mActivity.get(), 10000);
                } catch (IntentSender.SendIntentException e) {
                    // If the resolution intent cannot be sent, the failure is only logged.
                    e.printStackTrace();
                }
                break;
        }
    }

    public GoogleApiClient getGoogleApiClient() {
        return mGoogleApiClient;
    }
}
