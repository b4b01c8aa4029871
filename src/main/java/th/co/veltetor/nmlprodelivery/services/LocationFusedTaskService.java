package th.co.veltetor.nmlprodelivery.services;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.gson.Gson;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.ExecutionException;

import microsoft.aspnet.signalr.client.Platform;
import microsoft.aspnet.signalr.client.SignalRFuture;
import microsoft.aspnet.signalr.client.http.android.AndroidPlatformComponent;
import microsoft.aspnet.signalr.client.hubs.HubConnection;
import microsoft.aspnet.signalr.client.hubs.HubProxy;
import microsoft.aspnet.signalr.client.transport.ClientTransport;
import microsoft.aspnet.signalr.client.transport.ServerSentEventsTransport;

import th.co.veltetor.nmlprodelivery.common.SignalRManager;
import th.co.veltetor.nmlprodelivery.entities.BatteryInfo;
import th.co.veltetor.nmlprodelivery.entities.User;
import th.co.veltetor.nmlprodelivery.entities.UserLocation;
import th.co.veltetor.nmlprodelivery.entities.UserLocationRequest;
import th.co.veltetor.nmlprodelivery.managers.LocationTaskManager;
import th.co.veltetor.nmlprodelivery.util.ConnectivityUtil;
import th.co.veltetor.nmlprodelivery.util.LocationUtil;

/**
 * Started service that listens to the fused location provider. Each fix is stamped with battery
 * state and the logged-in user, then handed to the send path when a network is available or stored
 * in Realm when it is not.
 */
public class LocationFusedTaskService extends Service implements GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,LocationListener {
    private static final String TAG = LocationFusedTaskService.class.getSimpleName();

    private GoogleApiClient mLocationClient;
    private LocationRequest mLocationRequest = new LocationRequest();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Without a logged-in user or with location off it stops and returns START_NOT_STICKY.
     * Otherwise it returns START_STICKY so the system recreates the service after killing it.
     * Every such start command releases the previous client and Timer, then builds a new client
     * and a new Timer and assigns them to the fields.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        instance = this;
        // The user is copied out of Realm before this close, so it stays usable afterwards.
        Realm realm = Realm.getDefaultInstance();
        User user = getUserAndCancelTaskIfNotLoggedIn(realm);
        realm.close();
        if(user == null){
            stopSelf();
            return START_NOT_STICKY;
        }
        if (!LocationUtil.isEnabled(this)) {
            broadcastLocationDisabled();
            stopSelf();
            return START_NOT_STICKY;
        }
        if (mLocationClient != null) mLocationClient.disconnect();
        mLocationClient = new GoogleApiClient.Builder(this).addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).addApi(LocationServices.API)
                .build();

        // Asks for updates about every 10 s, never more often than every 5 s, and only after the
        // device has moved at least 10 metres.
        mLocationRequest.setInterval(10000); // 10 seconds
        mLocationRequest.setFastestInterval(5000); // 5 seconds
        mLocationRequest.setSmallestDisplacement(10);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // Connecting is asynchronous. Location work begins in onConnected, and failures arrive in
        // onConnectionFailed.
        mLocationClient.connect();

        startTimer();
        return START_STICKY;
    }

    @Override
    public void onConnected(Bundle bundle) {

        // Either fine or coarse permission is enough. The service stops and reports only when both
        // are missing.
        if (    ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED
                &&  ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED){
            notifyPermissionDenied();
            return;
        }
        // The last known fix is handled on its own thread so the Realm reads and sending stay off
        // the callback thread.
        final Location location = LocationServices.FusedLocationApi.getLastLocation(mLocationClient);
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                handleLocationResult(location);
            }
        });
        thread.start();
        // Later fixes are delivered to onLocationChanged on this service.
        LocationServices.FusedLocationApi.requestLocationUpdates(mLocationClient, mLocationRequest, LocationFusedTaskService.this);
        Log.d(TAG, "Connected to Google API");
    }

    @Override
    public void onConnectionSuspended(int i) {
        Log.d(TAG, "Connection suspended");
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Log.d(TAG, "Failed to connect to Google API");
        broadcastGoogleClientConnectionFailed(connectionResult);
    }

    @Override
    public void onLocationChanged(final Location location) {

        // Null fixes are dropped. Each non-null fix gets its own thread, so several fixes can be
        // handled at once and finish in any order.
        if(location != null){

            Log.d(TAG, "== location != null");

            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    handleLocationResult(location);
                }
            });
            thread.start();

        }

    }

    //to stop timer task
    public void stoptimertask(){

        //stop the timer, if it's not already null
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private LocationFusedTaskService instance;
    private Timer timer;
    private  TimerTask timerTask;
    private int counter=0;
    public void startTimer() {

        stoptimertask();
        timer = new Timer();


        initializeTimerTask();


        // The first run is after 1 s, then every 1 s, on the Timer's own thread.
        timer.schedule(timerTask, 1000, 1000);
    }

    public void initializeTimerTask(){
        timerTask = new TimerTask() {
                    public void run() {

                        counter++;


                            // instance is assigned in onStartCommand before startTimer, so it is
                            // set whenever this task runs.
                            if (ActivityCompat.checkSelfPermission(instance, Manifest.permission.ACCESS_FINE_LOCATION)
                                    != PackageManager.PERMISSION_GRANTED
                                    && ActivityCompat.checkSelfPermission(instance, Manifest.permission.ACCESS_COARSE_LOCATION)
                                    != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                    }
                };

    }

    long oldTime=0;

    private void prepareSignalR(){

        Platform.loadPlatformComponent(new AndroidPlatformComponent());

        String myServer = System.getProperty("nml.signalr.url", "http://203.0.113.10:60000");
        mHubConnection = new HubConnection(myServer);
        mHubProxy = mHubConnection.createHubProxy("LocationHub");


        final ClientTransport clientTransport = new ServerSentEventsTransport(mHubConnection.getLogger());
        final SignalRFuture<Void> signalRFuture = mHubConnection.start(clientTransport);


        try {
            signalRFuture.get();
        } catch (InterruptedException | ExecutionException e) {
            stopSelf();
        }
    }


    private HubProxy mHubProxy;
    private HubConnection mHubConnection;

    /**
     * stopSelf only requests the stop, so the broadcast below is still sent.
     */
    private void notifyPermissionDenied() {
        stopSelf();
        broadcastLocationPermissionDenied();
    }

    /**
     * Local broadcasts reach only receivers inside this app's process.
     */
    private void broadcastGoogleClientConnectionFailed(ConnectionResult connectionResult) {
        Intent intentStatus = new Intent(LocationTaskManager.ACTION_GOOGLE_PLAY_SERVICES_ERROR_CODE);
        intentStatus.putExtra(LocationTaskManager.EXTRA_ERROR_CODE, connectionResult.getErrorCode());
        LocalBroadcastManager.getInstance(LocationFusedTaskService.this).sendBroadcast(intentStatus);
    }

    private void broadcastLocationPermissionDenied() {
        Intent checkPermissionIntent = new Intent(LocationTaskManager.ACTION_CHECK_PERMISSION_LOCATION);
        LocalBroadcastManager.getInstance(this).sendBroadcast(checkPermissionIntent);
    }

    /**
     * Uses the same action as the connection-failure broadcast but carries EXTRA_STATUS instead of
     * EXTRA_ERROR_CODE. Receivers have to check which extra is present.
     */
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

    /**
     * Runs on a worker thread. The user is read again for every fix, so a logout between fixes
     * drops the fix and stops the service.
     */
    private void handleLocationResult(Location location) {

        Realm realm = Realm.getDefaultInstance();
        User user = getUserAndCancelTaskIfNotLoggedIn(realm);
        realm.close();
        if(user == null){
            return;
        }

        BatteryInfo batteryInfo = new BatteryInfo();
        batteryInfo.extractResult(this);
        Date createdDate = new Date();
        // Each fix gets a new random id. The removal query later matches stored rows against
        // getId().
        String randomGeneratedId =  UUID.randomUUID().toString();
        UserLocation userLocation = new UserLocation(randomGeneratedId, location, user.getLoginName(),
                createdDate, user.getRouteLineId(),
                batteryInfo.getLevel(), batteryInfo.isCharging());

        // When a network is available, the current fix is handed on together with every stored
        // fix. When there is none, only the current fix is stored.
        if (ConnectivityUtil.getInstance().isNetworkAvailable()) {
            saveLocationAndBatteryInfoToServer(user, userLocation);
        } else {
            saveUserLocationToDatabase(userLocation);
        }
    }

    /**
     * Returns an unmanaged copy of the first user. It returns null when there is no user row or
     * Realm throws IllegalStateException, and in both cases the service is asked to stop. The
     * caller owns and closes the Realm.
     */
    private User getUserAndCancelTaskIfNotLoggedIn(Realm realm) {
        User user = null;
        try {
            user = realm.where(User.class).findFirst();
            if (user == null) {
                stopSelf();
            } else {
                user = realm.copyFromRealm(user);
            }
        } catch (IllegalStateException e) {
            stopSelf();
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
     * Stored rows are copied into an unmanaged list and the Realm is closed before the loop, so
     * the loop never touches a closed Realm. Each stored row is removed once it is handed on.
     */
    private void saveLocationAndBatteryInfoToServer(User user, UserLocation userLocation) {
        String dateLocation = getLocationDateFormat(userLocation.getCreatedDate());
        if (mHubProxy == null) prepareSignalR();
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
            onRemoveUserLocationFromDatabase(failedUserLocation);
        }

    }

    private void saveLocation(User user, UserLocation userLocation, String dateLocation) {
        UserLocationRequest request  = new UserLocationRequest();
        request.setUserId(user.getUserId());
        request.setLoginName(user.getLoginName());
        request.setToken(user.getToken());
        request.setRouteLineId(user.getRouteLineId());
        request.setLatitude(userLocation.getLatitude());
        request.setLongitude(userLocation.getLongitude());
        request.setDateLocation(dateLocation);
        request.setBatteryLevel(userLocation.getBatteryLevel());
        // The charging flag is encoded as "c" or "nc".
        request.setIsCharging(userLocation.isCharging() ? "c" : "nc");

        Gson gson = new Gson();
        mHubProxy.invoke("SendLocation", gson.toJson(request));
    }

    /**
     * Uses dash-separated fields, a 24-hour clock and the default time zone. Locale.US keeps the
     * digits ASCII. A new formatter is created per call because SimpleDateFormat is not
     * thread-safe and this runs on several threads.
     */
    private String getLocationDateFormat(Date date) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.US);
        return dateFormat.format(date);
    }

    private void saveUserLocationToDatabase(UserLocation userLocation) {
        Realm realm = Realm.getDefaultInstance();
        // insertOrUpdate overwrites an existing row with the same primary key instead of throwing.
        realm.executeTransaction(r -> r.insertOrUpdate(userLocation));
        realm.close();
    }

    /**
     * Deletes the stored row whose mId equals the fix's id. It does nothing if that row is already
     * gone.
     */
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

    @Override
    public void onDestroy() {
        // Disconnects the shared SignalR connection and this service's own, the Play services
        // client (which ends the location updates) and the Timer before the service is torn down.
        SignalRManager.getDefaultInstance().disconnect();
        if (mHubConnection != null) mHubConnection.disconnect();
        if (mLocationClient != null) mLocationClient.disconnect();
        stoptimertask();
        super.onDestroy();
    }
}
