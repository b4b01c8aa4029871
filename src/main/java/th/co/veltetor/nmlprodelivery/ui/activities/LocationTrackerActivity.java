/*
 * Base activity that forwards its lifecycle, permission results and activity results to a
 * LocationTaskManager, and answers the manager's callbacks with confirm dialogs asking the user to
 * enable location or grant location permission. Dialog clicks are routed by tag: the positive
 * button re-requests permission or opens a settings screen, while cancelling or pressing the
 * negative button on any of the three dialogs finishes the activity. The manager and dialogs are
 * created in onCreate before any forwarding, because the lifecycle overrides call into the manager
 * unconditionally.
 */
package th.co.veltetor.nmlprodelivery.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;

import th.co.veltetor.nmlprodelivery.R;
import th.co.veltetor.nmlprodelivery.managers.LocationTaskManager;
import th.co.veltetor.nmlprodelivery.presenter.MvpPresenter;
import th.co.veltetor.nmlprodelivery.ui.common.activities.BaseActivity;
import th.co.veltetor.nmlprodelivery.ui.dialogs.ConfirmDialog;
import th.co.veltetor.nmlprodelivery.ui.views.MvpView;
import th.co.veltetor.nmlprodelivery.util.LocationUtil;

public abstract class LocationTrackerActivity<P extends MvpPresenter, V extends MvpView>
        extends BaseActivity<P, V>
        implements ConfirmDialog.OnBaseDialogClickFragmentListener {

    private static final String TAG = LocationTrackerActivity.class.getSimpleName();
    /**
     * Each key is passed to the dialog when it is created, used as its fragment tag when shown,
     * and matched in the click callbacks, so the three values must stay distinct.
     */
    private static final String KEY_HANDLE_NEVER_ASK_AGAIN_DIALOG = "LocationTrackerActivity.HANDLE_NEVER_ASK_AGAIN_DIALOG";
    private static final String KEY_LOCATION_PERMISSION_DIALOG = "LocationTrackerActivity.LOCATION_PERMISSION_DIALOG";
    private static final String KEY_REQUEST_ENABLE_LOCATION_DIALOG = "LocationTrackerActivity.REQUEST_ENABLE_LOCATION_DIALOG";

    //Region Callback from LocationTaskManager
    private LocationTaskManager.Callback alarmLocationCallback = new LocationTaskManager.Callback() {

        @Override
        public void onLocationEnabled() {
        }

        // Shows the enable-location dialog, which itself skips showing if location has been
        // switched back on by then.
        @Override
        public void onLocationDisabled() {
            showEnableLocationDialog();
        }

        @Override
        public void onLocationPermissionGranted() {
        }

        // A plain denial and an explicit request both show the same permission dialog, whose
        // positive button retries the request.
        @Override
        public void onLocationPermissionDenied() {
            mAskingLocationPermissionDialog.showAllowingStateLossIfNotAdded(getSupportFragmentManager(), KEY_LOCATION_PERMISSION_DIALOG);
        }

        @Override
        public void onLocationPermissionDeniedByNeverAskAgain() {
            // After a never-ask-again denial the system no longer prompts, so this dialog's
            // positive button leads to settings instead.
            mHandleNeverAskAgainDialog.showAllowingStateLossIfNotAdded(getSupportFragmentManager(), KEY_HANDLE_NEVER_ASK_AGAIN_DIALOG);
        }

        @Override
        public void showRequestPermissionDialog() {
            mAskingLocationPermissionDialog.showAllowingStateLossIfNotAdded(getSupportFragmentManager(), KEY_LOCATION_PERMISSION_DIALOG);
        }
    };
    //EndRegion

    private ConfirmDialog mRequestEnableLocationDialog;
    private LocationTaskManager mLocationTaskManager;
    ConfirmDialog mAskingLocationPermissionDialog;
    ConfirmDialog mHandleNeverAskAgainDialog;

    // Region Life cycle
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLocationTaskManager();
        initPermissionHandlerDialogs();
        // Restoring needs the manager to exist, so it must come after initLocationTaskManager.
        if (savedInstanceState != null) {
            mLocationTaskManager.onRestoreInstanceState(savedInstanceState);
        }
    }

    private void initLocationTaskManager() {
        mLocationTaskManager = new LocationTaskManager(this, alarmLocationCallback);
    }

    private void initPermissionHandlerDialogs() {
        // Each dialog is built once per activity instance and only shown later from the manager's
        // callbacks.
        mRequestEnableLocationDialog = createConfirmDialog(
                getString(R.string.location_disabled),
                getString(R.string.please_enable_location_access),
                getString(R.string.ok),
                getString(R.string.cancel), false, KEY_REQUEST_ENABLE_LOCATION_DIALOG);

        mHandleNeverAskAgainDialog = createConfirmDialog(
                getString(R.string.location_access_denied),
                getString(R.string.without_location_permisison_cannot_update_location),
                getString(R.string.go_to_settings),
                getString(R.string.deny), false, KEY_HANDLE_NEVER_ASK_AGAIN_DIALOG);

        // Its negative button, like those of the other two dialogs, ends in onDismissDialogByTag
        // and finishes the activity.
        mAskingLocationPermissionDialog = createConfirmDialog(
                getString(R.string.location_access_denied),
                getString(R.string.devices_location_is_required),
                getString(R.string.retry),
                getString(R.string.sure), false, KEY_LOCATION_PERMISSION_DIALOG);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mLocationTaskManager.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mLocationTaskManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mLocationTaskManager.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mLocationTaskManager.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mLocationTaskManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        mLocationTaskManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mLocationTaskManager.onSaveInstanceState(outState);
    }
    // Endregion

    void showEnableLocationDialog() {
        // The callback can run after location is re-enabled, so the dialog is shown only while
        // location is still off.
        if (LocationUtil.isEnabled(this)) return;
        mRequestEnableLocationDialog.showAllowingStateLossIfNotAdded(getSupportFragmentManager(), KEY_REQUEST_ENABLE_LOCATION_DIALOG);
    }

    //region ConfirmDialog.OnBaseDialogClickFragmentListener
    @Override
    public void onCancelDialog(String tag) {
        onDismissDialogByTag(tag);
    }

    @Override
    public void onPositiveButtonClick(String tag) {
        // Tags other than the three keys fall through and nothing happens.
        switch (tag) {
            case KEY_LOCATION_PERMISSION_DIALOG:
                mLocationTaskManager.requestLocationPermission();
                break;
            case KEY_HANDLE_NEVER_ASK_AGAIN_DIALOG:
                LocationUtil.openLocationSettings(this);
                break;
            case KEY_REQUEST_ENABLE_LOCATION_DIALOG:
                // Opens the system location source settings; the new-task flag starts it in its
                // own task, and the activity stays open underneath.
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onNegativeButtonClick(String tag) {
        onDismissDialogByTag(tag);
    }
    //endregion

    private void onDismissDialogByTag(String tag) {
        // Dismissing any of the three location dialogs closes this activity; any other tag leaves
        // it open.
        switch (tag) {
            case KEY_REQUEST_ENABLE_LOCATION_DIALOG:
            case KEY_HANDLE_NEVER_ASK_AGAIN_DIALOG:
            case KEY_LOCATION_PERMISSION_DIALOG:
                finish();
                break;
        }
    }
}
