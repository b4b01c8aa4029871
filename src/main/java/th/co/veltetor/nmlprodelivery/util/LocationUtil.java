/*
 * Checks device location settings, opens this app's settings page, and gets a location through
 * LocationManager or a Google Awareness snapshot. Both Observables do their work inside
 * fromCallable, so nothing runs until subscription and the work happens on the subscribing thread.
 * The provider-enabled check and the fine location permission check come before any location
 * request. Problems reach subscribers as thrown exceptions, except that a failed Awareness
 * connection yields a location at 0,0.
 */
package th.co.veltetor.nmlprodelivery.util;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;

import com.google.android.gms.awareness.Awareness;
import com.google.android.gms.awareness.snapshot.LocationResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import java.security.NoSuchProviderException;

import rx.Observable;
import rx.exceptions.Exceptions;

public class LocationUtil {

    /**
     * No-op listener whose only job is to let requestSingleUpdate start a fix; results are read
     * back through getLastKnownLocation instead.
     */
    private static LocationListener sLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {

        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    };

    public static boolean isEnabled(Context context) {
        ContentResolver contentResolver = context.getContentResolver();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                // Every mode except off counts as enabled; a missing setting counts as disabled.
                int locationMode = Settings.Secure.getInt(contentResolver, Settings.Secure.LOCATION_MODE);
                return locationMode != Settings.Secure.LOCATION_MODE_OFF;
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }
        } else {
            // Below KitKat the setting lists the allowed providers; a null or empty list means
            // location is off.
            String locationProviders = Settings.Secure.getString(contentResolver, Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }
    }

    public static boolean isUsingGps(Context context) {

        if(!isEnabled(context)) {   //location is disabled entirely
            return false;
        }

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                int locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
                // Only high accuracy mode counts, so battery saving and device-only modes return
                // false.
                return locationMode == Settings.Secure.LOCATION_MODE_HIGH_ACCURACY;
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }
        }

        return true;    //below KITKAT, an enabled location setting is treated as GPS

    }

    public static void openLocationSettings(Context context) {
        // Opens this app's details page in system settings, not the location toggles; NEW_TASK
        // lets a non-Activity context start it.
        Intent locationIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        locationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        locationIntent.setData(uri);
        context.startActivity(locationIntent);
    }

    public static void requestSingleUpdateLocation(Context context, String locationProvider ,LocationListener listener) {

        LocationManager manager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);

        if(!manager.isProviderEnabled(locationProvider)) {
            // Exceptions.propagate wraps the checked NoSuchProviderException in a RuntimeException
            // so it can be thrown here.
            throw Exceptions.propagate(new NoSuchProviderException(locationProvider + " is disabled"));
        }

        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            throw new SecurityException("Manifest.permission.ACCESS_FINE_LOCATION permission is required.");
        }

        // The fix is delivered once on the current thread's looper, and the listener is then
        // dropped.
        manager.requestSingleUpdate(locationProvider, listener, Looper.myLooper());

    }

    public static Observable<Location> getLocationObservable(Context context, String locationProvider) {
        return Observable.fromCallable(() -> {
            LocationManager manager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);

            if(!manager.isProviderEnabled(locationProvider)) {
                throw Exceptions.propagate(new NoSuchProviderException(locationProvider + " is disabled"));
            }

            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                Location lastKnownLocation = manager.getLastKnownLocation(locationProvider);
                if(lastKnownLocation == null) {
                    // The request only starts a fix and does not wait, so the second read can
                    // still be null, and that null is then emitted.
                    manager.requestSingleUpdate(locationProvider, sLocationListener, Looper.myLooper());
                    lastKnownLocation = manager.getLastKnownLocation(locationProvider);
                }

                return lastKnownLocation;
            }

            // A SecurityException is already unchecked, so propagate rethrows it unchanged to the
            // subscriber.
            throw Exceptions.propagate(new SecurityException("Manifest.permission.ACCESS_FINE_LOCATION permission is required."));
        });
    }

    /**
     * This is function gets the location, but requires that Google Play Service is installed and activated.
     * If the connection fails, a dummy location at 0,0 is returned.
     */
    public static Observable<Location> getAwarenessLocationObservable(Context context) {
        return Observable.fromCallable(() -> {
            GoogleApiClient client = new GoogleApiClient.Builder(context)
                    .addApi(Awareness.API)
                    .build();

            // blockingConnect and await both block, so this observable has to be subscribed on a
            // background thread.
            ConnectionResult connectionResult = client.blockingConnect();
            try {
                if (connectionResult.isSuccess()) {
                    LocationResult awarenessLocationResult = Awareness.SnapshotApi.getLocation(client).await();
                    return awarenessLocationResult.getLocation();
                }

            } catch(SecurityException exception){
                // The rethrown exception carries the original's text as its message, and the
                // finally block still disconnects.
                throw new SecurityException(exception.toString());
            } finally {
                // Runs on the success, failure and exception paths alike, so the client never
                // stays connected.
                client.disconnect();
            }
            Location defaultLocation = new Location("dummyLocation");
            defaultLocation.setLatitude(0.0);
            defaultLocation.setLongitude(0.0);

            return defaultLocation;

        });
    }







}
