package th.co.veltetor.nmlprodelivery.services;

import android.Manifest;
import android.content.Intent;
import android.location.Location;
import android.support.v4.content.LocalBroadcastManager;

import com.google.android.gms.awareness.Awareness;
import com.google.android.gms.awareness.snapshot.LocationResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.GcmTaskService;
import com.google.android.gms.gcm.PeriodicTask;
import com.google.android.gms.gcm.Task;
import com.google.android.gms.gcm.TaskParams;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import th.co.veltetor.nmlprodelivery.entities.BatteryInfo;
import th.co.veltetor.nmlprodelivery.entities.User;
import th.co.veltetor.nmlprodelivery.entities.UserLocation;
import th.co.veltetor.nmlprodelivery.managers.AwarenessLocationManager;
import th.co.veltetor.nmlprodelivery.managers.LocationTaskManager;
import th.co.veltetor.nmlprodelivery.network.http.HttpManager;
import th.co.veltetor.nmlprodelivery.util.ConnectivityUtil;
import th.co.veltetor.nmlprodelivery.util.LocationUtil;

/**
 * Scheduled task that takes one Awareness location snapshot per run and either sends it with
 * battery state or stores it in Realm. Every failure path returns RESULT_FAILURE, and some also
 * cancel all of this service's tasks.
 */
public class LocationTaskService extends GcmTaskService {

    private static final String TAG = LocationTaskService.class.getSimpleName();

    /**
     * Example: "th.co.veltetor.nmlprodelivery.services.LocationTaskService", which makes
     * EXTRA_STATUS "th.co.veltetor.nmlprodelivery.services.LocationTaskService.EXTRA_STATUS".
     */
    private final static String PACKAGE_NAME = LocationTaskService.class.getPackage().getName() + "." + TAG;

    public static final String EXTRA_STATUS = PACKAGE_NAME + ".EXTRA_STATUS";
    public static final String EXTRA_ERROR_CODE = PACKAGE_NAME + ".EXTRA_ERROR_CODE";

    private static final String FIND_LOCATION_PERMISSION = Manifest.permission.ACCESS_FINE_LOCATION;

    public static final String ONE_OFF_LOCATION_TAG = "ONE_OFF_LOCATION_TASK";
    /**
     * Schedule background location fetch
     */
    public static final String PERIODIC_LOCATION_TAG = "PERIODIC_LOCATION_TASK";

    /**
     * With a 60 s period and 30 s flex, each run may happen anywhere in the last 30 s of its 60 s
     * window. The task survives reboots. setUpdateCurrent(false) keeps an already scheduled task
     * with the same tag instead of replacing it.
     */
    public static PeriodicTask getLocationPeriodicTask() {
        // run every 1 minutes,  with a flex of 30 seconds
        return new PeriodicTask.Builder()
                .setService(LocationTaskService.class)
                .setRequiredNetwork(Task.NETWORK_STATE_ANY)
                .setTag(PERIODIC_LOCATION_TAG)
                .setPeriod(60) // Set the interval with shorter flex
                .setFlex(30)
                .setPersisted(true)
                .setUpdateCurrent(false)
                .build();
    }

    /**
     * Called when scheduled tasks have been cleared, for example after an app or Play services
     * update. It puts the periodic task back.
     */
    @Override
    public void onInitializeTasks() {
        super.onInitializeTasks();
        GcmNetworkManager gcmNetworkManager = GcmNetworkManager.getInstance(this);
        gcmNetworkManager.schedule(getLocationPeriodicTask());
    }

    /**
     * The entry point to the task, when scheduled.
     * @param taskParams The parameters attached to the task when it was scheduled
     * @return int The result of the task. One of {@link GcmNetworkManager#RESULT_SUCCESS}
     * or {@link GcmNetworkManager#RESULT_FAILURE}
     */
    @Override
    public int onRunTask(TaskParams taskParams) {
        // GcmTaskService calls this on a background thread, so the blocking connect and the 30 s
        // settings wait below are allowed. The checks run in order: user, location enabled,
        // permission, connection, settings, and finally the snapshot.
        Realm realm = Realm.getDefaultInstance();
        User user = getUserAndCancelTaskIfNotLoggedIn(realm);
        realm.close();
        if(user == null){
            return GcmNetworkManager.RESULT_FAILURE;
        }

        if (!LocationUtil.isEnabled(this)) {
            broadcastLocationDisabled();
            return GcmNetworkManager.RESULT_FAILURE;
        }
        AwarenessLocationManager awarenessLocationManager = new AwarenessLocationManager(initGoogleApiClient());
        if (!awarenessLocationManager.isNeededPermissionGranted(this)) {
            notifyPermissionDenied();
            return GcmNetworkManager.RESULT_FAILURE;
        }
        ConnectionResult connectionResult = awarenessLocationManager.blockingConnect();
        if (!awarenessLocationManager.isConnectionSuccess(connectionResult)) {
            // Only failures the user can resolve are broadcast. Other connection failures just
            // fail this run.
            if (connectionResult.hasResolution()) {
                broadcastGoogleClientConnectionFailed(connectionResult);
            }
            return GcmNetworkManager.RESULT_FAILURE;
        }
        LocationSettingsRequest locationSettingsRequest = initLocationSettingsRequest();
        if (isLocationSettingsAvailable(locationSettingsRequest, awarenessLocationManager.getGoogleApiClient())) {
            handleLocationResult(awarenessLocationManager.getLocationResult());
            awarenessLocationManager.disconnect();
            return GcmNetworkManager.RESULT_SUCCESS;
        }
        awarenessLocationManager.disconnect();
        return GcmNetworkManager.RESULT_FAILURE;
    }

    private GoogleApiClient initGoogleApiClient() {
        return new GoogleApiClient.Builder(this)
                .addApi(Awareness.API)
                .addApi(LocationServices.API)
                .build();
    }

    private void notifyPermissionDenied() {
        cancelThisTask();
        broadcastLocationPermissionDenied();
    }

    private void cancelThisTask() {
        // Cancels every periodic and one-off task of this service. Nothing runs again until
        // something schedules it anew, such as onInitializeTasks.
        GcmNetworkManager.getInstance(this).cancelAllTasks(LocationTaskService.class);
    }

    private void broadcastGoogleClientConnectionFailed(ConnectionResult connectionResult) {
        Intent intentStatus = new Intent(LocationTaskManager.ACTION_GOOGLE_PLAY_SERVICES_ERROR_CODE);
        intentStatus.putExtra(LocationTaskManager.EXTRA_ERROR_CODE, connectionResult.getErrorCode());
        LocalBroadcastManager.getInstance(LocationTaskService.this).sendBroadcast(intentStatus);
    }

    private void broadcastLocationPermissionDenied() {
        Intent checkPermissionIntent = new Intent(LocationTaskManager.ACTION_CHECK_PERMISSION_LOCATION);
        LocalBroadcastManager.getInstance(this).sendBroadcast(checkPermissionIntent);
    }

    private void broadcastGooglePlayServicesResolutionRequired(Status status) {
        Intent intentStatus = new Intent(LocationTaskManager.ACTION_GOOGLE_PLAY_SERVICES_ERROR_CODE);
        intentStatus.putExtra(LocationTaskManager.EXTRA_STATUS, status);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intentStatus);
    }

    private void broadcastErrorResultLocationDisabled(Status status) {
        Intent intentStatus = new Intent(LocationTaskManager.ACTION_CHECK_RESOLUTION);
        intentStatus.putExtra(LocationTaskManager.EXTRA_STATUS, status);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intentStatus);
    }

    private void broadcastLocationDisabled() {
        Intent intent = new Intent(LocationTaskManager.ACTION_CHECK_LOCATION_ENABLED);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private LocationSettingsRequest initLocationSettingsRequest() {
        LocationRequest locationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        return new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)
                .setAlwaysShow(true)
                .build();
    }

    private boolean isLocationSettingsAvailable(LocationSettingsRequest locationSettingsRequest, GoogleApiClient googleApiClient) {
        PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi.checkLocationSettings(googleApiClient, locationSettingsRequest);
        // Waits at most 30 s. A timed-out await returns a non-success status, which falls through
        // to false in handleSettingsResult.
        LocationSettingsResult settingsResult = result.await(30, TimeUnit.SECONDS);
        return handleSettingsResult(settingsResult);
    }

    private boolean handleSettingsResult(LocationSettingsResult settingsResult) {
        Status status = settingsResult.getStatus();
        switch (status.getStatusCode()) {
            case LocationSettingsStatusCodes.SUCCESS:
                return true;

            // The status is always broadcast so the UI can offer a resolution dialog. The run
            // still goes ahead if location is already enabled.
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                broadcastErrorResultLocationDisabled(status);
                if (LocationUtil.isEnabled(this)) {
                    return true;
                } else {
                    cancelThisTask();
                    return false;
                }

            // These settings cannot be changed from the device, so periodic runs are stopped.
            // Unlisted codes return false without cancelling, so later runs try again.
            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                cancelThisTask();
                return false;
        }
        return false;
    }

    /**
     * A failed snapshot forwards status 6 or 7503 and then cancels all tasks. The user is read
     * again because the blocking steps above may take a long time.
     */
    private void handleLocationResult(LocationResult locationResult) {
        Status status = locationResult.getStatus();
        if (!status.isSuccess()) {
            handleErrorAwarenessStatus(status.getStatus());
            cancelThisTask();
            return;
        }
        Location location = locationResult.getLocation();
        Realm realm = Realm.getDefaultInstance();
        User user = getUserAndCancelTaskIfNotLoggedIn(realm);
        realm.close();
        if(user == null){
            return;
        }

        BatteryInfo batteryInfo = new BatteryInfo();
        batteryInfo.extractResult(this);
        Date createdDate = new Date();
        String randomGeneratedId =  UUID.randomUUID().toString();
        UserLocation userLocation = new UserLocation( randomGeneratedId, location, user.getLoginName(),
                                                    createdDate, user.getRouteLineId(),
                                                                                batteryInfo.getLevel(), batteryInfo.isCharging());

        if (ConnectivityUtil.getInstance().isNetworkAvailable()) {
            saveLocationAndBatteryInfoToServer(user, userLocation);
        } else {
            saveUserLocationToDatabase(userLocation);
        }
    }

    /**
     * Returns an unmanaged copy of the first user. It returns null when there is no user row or
     * Realm throws IllegalStateException, and in both cases all tasks are cancelled. The caller
     * owns and closes the Realm.
     */
    private User getUserAndCancelTaskIfNotLoggedIn(Realm realm) {
        User user = null;
        try {
            user = realm.where(User.class).findFirst();
            if (user == null) {
                cancelThisTask();
            } else {
                user = realm.copyFromRealm(user);
            }
        } catch (IllegalStateException e) {
            cancelThisTask();
        }
        return user;
    }

    /**
     * Broadcasts the error statuses that the user can resolve; other codes are ignored.
     *
     * @param status
     */
    private void handleErrorAwarenessStatus(Status status) {
        switch (status.getStatusCode()) {

            case CommonStatusCodes.RESOLUTION_REQUIRED:
                broadcastGooglePlayServicesResolutionRequired(status);
                break;

            case 7503:
                broadcastErrorResultLocationDisabled(status);
                break;
        }

    }

    /**
     * The current fix is sent first and then every stored fix. Stored rows are copied before the
     * Realm closes. Each send's own callbacks remove or keep its row.
     */
    private void saveLocationAndBatteryInfoToServer(User user, UserLocation userLocation) {
        String dateLocation = getLocationDateFormat(userLocation.getCreatedDate());
        saveLocation(user, userLocation, dateLocation);
        Realm realm = Realm.getDefaultInstance();
        RealmResults<UserLocation> failedLocation = realm.where(UserLocation.class).findAll();
        List<UserLocation> failedLocationList = realm.copyFromRealm(failedLocation);
        realm.close();

        int size = failedLocationList.size();
        UserLocation failedUserLocation;
        for (int i = 0; i < size; i++) {
            failedUserLocation = failedLocationList.get(i);
            saveLocation(user, failedUserLocation, getLocationDateFormat(failedUserLocation.getCreatedDate()));
        }

    }

    /**
     * On success the row with this id is deleted, which does nothing if it was never stored. On
     * failure it is upserted, so a fix that keeps failing stays stored once rather than being
     * duplicated.
     */
    private void saveLocation(User user, UserLocation userLocation, String dateLocation) {
        HttpManager.getDefaultInstance().getDefaultService()
                .updateCurrentLocation(user.getUserId(), user.getLoginName(), user.getToken(),
                        user.getRouteLineId(), userLocation.getLatitude(), userLocation.getLongitude(),
                        dateLocation, userLocation.getBatteryLevel(), userLocation.isCharging() ? "c" : "nc")
                .subscribe(genericResult -> {
                            onRemoveUserLocationFromDatabase(userLocation);
                        },
                        throwable -> saveUserLocationToDatabase(userLocation));
    }

    /**
     * Uses dash-separated fields, a 24-hour clock and the default time zone, with Locale.US
     * keeping the digits ASCII. A new formatter per call avoids sharing SimpleDateFormat across
     * threads.
     */
    private String getLocationDateFormat(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.US);
        return dateFormat.format(date);
    }

    private void saveUserLocationToDatabase(UserLocation userLocation) {
        Realm realm = Realm.getDefaultInstance();
        // insertOrUpdate lets a failed resend of an already stored fix overwrite its row instead
        // of throwing.
        realm.executeTransaction(r -> r.insertOrUpdate(userLocation));
        realm.close();
    }

    private void onRemoveUserLocationFromDatabase(UserLocation userLocation) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
                    UserLocation dbUserLocation = r.where(UserLocation.class)
                            .equalTo("mId", userLocation.getId())
                            .findFirst();
                    if(dbUserLocation != null) {
                        dbUserLocation.deleteFromRealm();
                    }
                });
        realm.close();
    }
}
