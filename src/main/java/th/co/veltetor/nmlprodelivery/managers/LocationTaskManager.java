/*
 * Guides a host activity through checking that system location is on and that fine-location
 * permission is held, then starts LocationFusedTaskService. The activity forwards its lifecycle,
 * activity-result and permission-result calls here, and each outcome is reported back through
 * Callback. Between onResume and onPause four local broadcast receivers react to the action
 * strings below: they show a Play Services error dialog, launch a settings resolution, re-run the
 * permission check, or re-check the location setting. The activity and callback are held weakly,
 * and two flags saved across recreation keep a second system permission request from starting
 * while one is open.
 */
package th.co.veltetor.nmlprodelivery.managers;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.Status;

import java.lang.ref.WeakReference;

import th.co.veltetor.nmlprodelivery.services.LocationFusedTaskService;
import th.co.veltetor.nmlprodelivery.util.LocationUtil;

import static android.app.Activity.RESULT_CANCELED;
import static android.app.Activity.RESULT_OK;

public class LocationTaskManager {

    private static final String TAG = LocationTaskManager.class.getSimpleName();
    /**
     * Request code for the Play Services error dialog; onActivityResult only acts on
     * LOCATION_REQUEST_CODE, so results carrying this code are ignored.
     */
    private static final int REQUEST_CODE_UPDATE_PLAY_SERVICES = 1;
    private static final int LOCATION_REQUEST_CODE = 10000;
    private static final int PERMISSION_REQUEST_CODE = 10001;
    /**
     * Prefix for all action and extra keys, e.g.
     * "th.co.veltetor.nmlprodelivery.managers.LocationTaskManager" + ".EXTRA_STATUS".
     */
    private static final String PACKAGE_NAME =
            LocationTaskManager.class.getPackage().getName() + "." + TAG;
    private static final String FIND_LOCATION_PERMISSION =
            Manifest.permission.ACCESS_FINE_LOCATION;
    public static final String EXTRA_STATUS = PACKAGE_NAME + ".EXTRA_STATUS";
    public static final String EXTRA_ERROR_CODE = PACKAGE_NAME + ".EXTRA_ERROR_CODE";
    public static final String ACTION_CHECK_RESOLUTION =
            PACKAGE_NAME + ".ACTION_CHECK_RESOLUTION";
    public static final String ACTION_CHECK_LOCATION_ENABLED =
            PACKAGE_NAME + ".ACTION_CHECK_LOCATION_ENABLED";
    /**
     * The string suffix differs from the constant's name, so a broadcast only matches when it is
     * built from this constant.
     */
    public static final String ACTION_CHECK_PERMISSION_LOCATION =
            PACKAGE_NAME + ".ACTION_CHECK_LOCATION_PERMISSION";
    public static final String ACTION_GOOGLE_PLAY_SERVICES_ERROR_CODE = PACKAGE_NAME +
            ".ACTION_GOOGLE_PLAY_SERVICES_ERROR_CODE";
    private static final String KEY_SHOULD_SHOW_REQUEST_PERMISSION_DIALOG =
            PACKAGE_NAME + ".SHOULD_SHOW_REQUEST_PERMISSION_DIALOG";
    private static final String KEY_IS_REQUEST_PERMISSION_DIALOG_SHOW =
            PACKAGE_NAME + ".IS_REQUEST_PERMISSION_DIALOG_SHOW";

    /**
     * While true and the platform says a rationale is due, the callback is asked to show its own
     * dialog; requestLocationPermission clears it and every permission result sets it back to
     * true.
     */
    private boolean mShouldShowRationaleRequestPermissionDialog = true;
    /**
     * Set when the system permission request is launched and cleared when its result arrives, so a
     * repeated onStart cannot open a second request meanwhile.
     */
    private boolean mIsRequestPermissionDialogShow;
    /**
     * Weak so the manager never keeps the callback alive; the host must hold it elsewhere or its
     * calls are silently skipped.
     */
    WeakReference<Callback> mCallback;
    /**
     * Cleared in onDestroy, after which methods guarded by isActivityValid do nothing.
     */
    WeakReference<AppCompatActivity> mActivity;

    private BroadcastReceiver showUpdateGooglePlayServicesReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Without the extra there is no code to show, so the broadcast is dropped; the -1
            // default is never used once hasExtra passed.
            if (!intent.hasExtra(EXTRA_ERROR_CODE)) return;
            if (!isActivityValid()) return;
            final int errorCode = intent.getIntExtra(EXTRA_ERROR_CODE, -1);
            final GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
            googleApiAvailability.showErrorDialogFragment(mActivity.get(), errorCode,
                    REQUEST_CODE_UPDATE_PLAY_SERVICES);
        }
    };

    /**
     * Reads the current system setting and routes to the same handlers as a settings-dialog
     * result.
     */
    private BroadcastReceiver checkLocationEnabledReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (LocationUtil.isEnabled(context)) {
                onActivityResultLocationEnabled();
            } else {
                onActivityResultLocationDisabled();
            }
        }
    };

    private BroadcastReceiver showLocationSettingsApiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Expects a Status needing resolution under EXTRA_STATUS.
            Status status = intent.getParcelableExtra(EXTRA_STATUS);
            showResolutionResult(status);
        }
    };

    private BroadcastReceiver showMissingRunTimePermissionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            startTaskIfPermissionGranted();
        }
    };

    public LocationTaskManager(AppCompatActivity activity,
                               Callback callback) {
        mActivity = new WeakReference<>(activity);
        mCallback = new WeakReference<>(callback);
    }

    /**
     * Location on leads to the permission check and service start; location off is reported
     * straight to the callback.
     */
    public void onStart() {
        if (!isActivityValid()) return;
        if (LocationUtil.isEnabled(mActivity.get())) {
            startTaskIfPermissionGranted();
        } else {
            mCallback.get().onLocationDisabled();
        }
    }

    /**
     * Receivers are registered only while resumed, so dialogs open only over a foreground
     * activity; LocalBroadcastManager does not queue, so broadcasts sent while paused are lost.
     */
    public void onResume() {
        registerReceiver(showUpdateGooglePlayServicesReceiver,
                ACTION_GOOGLE_PLAY_SERVICES_ERROR_CODE);
        registerReceiver(showLocationSettingsApiReceiver,
                ACTION_CHECK_RESOLUTION);
        registerReceiver(showMissingRunTimePermissionReceiver,
                ACTION_CHECK_PERMISSION_LOCATION);
        registerReceiver(checkLocationEnabledReceiver, ACTION_CHECK_LOCATION_ENABLED);
    }

    /**
     * Must mirror onResume so no receiver keeps a reference after the activity pauses.
     */
    public void onPause() {
        unregisterReceiver(showUpdateGooglePlayServicesReceiver);
        unregisterReceiver(showLocationSettingsApiReceiver);
        unregisterReceiver(showMissingRunTimePermissionReceiver);
        unregisterReceiver(checkLocationEnabledReceiver);
    }

    /**
     * Schedule the task
     */
    public void scheduleTask() {
        if (!isActivityValid()) return;
        final Intent intent = new Intent(mActivity.get(), LocationFusedTaskService.class);
        // Each call sends a new start intent; if the service is already running it receives
        // another onStartCommand rather than a second instance.
        mActivity.get().startService(intent);
    }

    /**
     * Uses the activity as the context, so it must run before onDestroy clears the reference.
     */
    private void registerReceiver(BroadcastReceiver receiver, String action) {
        LocalBroadcastManager
                .getInstance(mActivity.get())
                .registerReceiver(receiver, new IntentFilter(action));
    }

    private void unregisterReceiver(BroadcastReceiver receiver) {
        LocalBroadcastManager
                .getInstance(mActivity.get())
                .unregisterReceiver(receiver);
    }

    /**
     * Keeps both flags across recreation so a restored activity does not relaunch a permission
     * request that is still on screen.
     */
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(KEY_SHOULD_SHOW_REQUEST_PERMISSION_DIALOG,
                mShouldShowRationaleRequestPermissionDialog);
        outState.putBoolean(KEY_IS_REQUEST_PERMISSION_DIALOG_SHOW,
                mIsRequestPermissionDialogShow);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Defaults mirror the field initial values: rationale allowed, no request pending.
        mShouldShowRationaleRequestPermissionDialog = savedInstanceState
                .getBoolean(KEY_SHOULD_SHOW_REQUEST_PERMISSION_DIALOG, true);
        mIsRequestPermissionDialogShow = savedInstanceState
                .getBoolean(KEY_IS_REQUEST_PERMISSION_DIALOG_SHOW);
    }

    /**
     * After this both validity checks return false, so later receiver and result calls do nothing.
     */
    public void onDestroy() {
        if (mCallback != null) mCallback.clear();
        if (mActivity != null) mActivity.clear();
        mCallback = null;
        mActivity = null;
    }

    /**
     * Only the settings-resolution request is handled; RESULT_OK counts as enabled,
     * RESULT_CANCELED as disabled, and any other result code is ignored.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case LOCATION_REQUEST_CODE:
                switch (resultCode) {
                    case RESULT_OK:
                        onActivityResultLocationEnabled();
                        break;
                    case RESULT_CANCELED:
                        onActivityResultLocationDisabled();
                        break;
                }
                break;
        }
    }

    void onActivityResultLocationDisabled() {
        if (isCallbackValid()) mCallback.get().onLocationDisabled();
    }

    void onActivityResultLocationEnabled() {
        // Runs onStart first so the permission check and service start happen before the callback
        // hears that location is on.
        onStart();
        if (isCallbackValid()) mCallback.get().onLocationEnabled();
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Any permission result means the system dialog has closed, so both flags are reset before
        // the request code is even checked.
        mShouldShowRationaleRequestPermissionDialog = true;
        mIsRequestPermissionDialogShow = false;
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // Empty arrays, as when the request is cancelled, end the handling without
                // notifying the callback.
                if (permissions.length == 0) break;
                if (grantResults.length == 0) break;
                // Only the first entry is read because the request asks for this single
                // permission.
                final String locationPermission = permissions[0];
                if (!locationPermission.equals(FIND_LOCATION_PERMISSION)) {
                    break;
                }
                final int permissionGranted = grantResults[0];
                switch (permissionGranted) {
                    case PackageManager.PERMISSION_DENIED:
                        onRequestPermissionResultDenied();
                        break;
                    case PackageManager.PERMISSION_GRANTED:
                        onRequestPermissionResultGranted();
                        break;
                }
                break;
        }
    }

    private void onRequestPermissionResultDenied() {
        if (!isCallbackValid()) return;
        // Right after a denial, a false rationale answer means the user chose not to be asked
        // again; true means an ordinary denial.
        if (!ActivityCompat
                .shouldShowRequestPermissionRationale(mActivity.get(), FIND_LOCATION_PERMISSION)) {
            mCallback.get().onLocationPermissionDeniedByNeverAskAgain();
        } else {
            mCallback.get().onLocationPermissionDenied();
        }
    }

    private void onRequestPermissionResultGranted() {
        // Re-entering onStart schedules the service now that permission is held.
        onStart();
        if (isCallbackValid()) mCallback.get().onLocationPermissionGranted();
    }

    void showResolutionResult(Status status) {
        if (!isActivityValid()) return;
        try {
            // Opens the system dialog; its answer comes back via the activity's onActivityResult
            // with LOCATION_REQUEST_CODE, which the host must forward here. A failed send is only
            // logged.
            status.startResolutionForResult(mActivity.get(), LOCATION_REQUEST_CODE);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: on first launch the rationale answer is false, so the request goes out directly;
     * after one plain denial it is true, so the callback shows its dialog, and once
     * requestLocationPermission clears the flag later checks request directly until the next
     * result.
     */
    void startTaskIfPermissionGranted() {
        if (isPermissionGranted(mActivity.get())) {
            scheduleTask();
        } else if (ActivityCompat
                .shouldShowRequestPermissionRationale(mActivity.get(), FIND_LOCATION_PERMISSION)
                && mShouldShowRationaleRequestPermissionDialog) {
            mCallback.get().showRequestPermissionDialog();
        } else {
            requestLocationPermission();
        }
    }

    /**
     * Launches a request only when none is pending, yet always turns off the rationale path until
     * the next permission result.
     */
    public void requestLocationPermission() {
        if (!mIsRequestPermissionDialogShow) {
            ActivityCompat.requestPermissions(mActivity.get(),
                    new String[]{FIND_LOCATION_PERMISSION},
                    PERMISSION_REQUEST_CODE);
            mIsRequestPermissionDialogShow = true;
        }
        mShouldShowRationaleRequestPermissionDialog = false;
    }

    boolean isActivityValid() {
        // False after onDestroy or once the activity has been garbage collected.
        return mActivity != null && mActivity.get() != null;
    }

    private boolean isCallbackValid() {
        return mCallback != null && mCallback.get() != null;
    }

    private boolean isPermissionGranted(Context context) {
        return ContextCompat
                .checkSelfPermission(context, FIND_LOCATION_PERMISSION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Receives each outcome of the location-setting and permission checks.
     */
    public interface Callback {
        void onLocationDisabled();

        void showRequestPermissionDialog();

        void onLocationEnabled();

        void onLocationPermissionGranted();

        void onLocationPermissionDenied();

        void onLocationPermissionDeniedByNeverAskAgain();
    }
}
