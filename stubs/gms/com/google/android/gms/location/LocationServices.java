/* Stand-in for Google Play services' com.google.android.gms.location.LocationServices: the fused
   location provider and the settings check. Play services fuses the platform's providers; here
   fixes come from android.location.LocationManager's GPS and network providers, and the settings
   check reads whether those providers are enabled. */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.internal.HostLocations;

import java.util.ArrayList;
import java.util.List;

public final class LocationServices {

    public static final Api API = new Api("LocationServices.API");

    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi() {
        @Override
        public Location getLastLocation(GoogleApiClient client) {
            client.checkConnectedApi(API);
            Context context = client.getContext();
            checkLocationPermission(context);
            return HostLocations.getNewestLastKnownLocation(context);
        }

        /**
         * Registers a LocationManager listener on each provider the priority uses and forwards
         * its fixes on the calling thread's looper; the listener goes when the client disconnects.
         */
        @Override
        public PendingResult<Status> requestLocationUpdates(GoogleApiClient client, LocationRequest request,
                                                            final LocationListener listener) {
            client.checkConnectedApi(API);
            Context context = client.getContext();
            checkLocationPermission(context);
            final LocationManager manager = HostLocations.getLocationManager(context);
            Looper looper = Looper.myLooper();
            if (looper == null) {
                throw new IllegalStateException("Calling thread must be a prepared Looper thread.");
            }
            final android.location.LocationListener forwarder = listener::onLocationChanged;
            for (String provider : providersFor(request)) {
                if (manager.getAllProviders().contains(provider)) {
                    // Only the interval and smallest displacement reach LocationManager, so the
                    // request's fastest interval is ignored here, unlike the fused provider, which
                    // may deliver fixes as often as the fastest interval allows.
                    manager.requestLocationUpdates(provider, request.getInterval(),
                            request.getSmallestDisplacement(), forwarder, looper);
                }
            }
            client.addDisconnectAction(() -> manager.removeUpdates(forwarder));
            return PendingResults.immediatePendingResult(new Status(CommonStatusCodes.SUCCESS));
        }
    };

    /**
     * SUCCESS when a provider the requests need is on; RESOLUTION_REQUIRED (opening the location
     * settings) when it is off; SETTINGS_CHANGE_UNAVAILABLE when the device has no such provider.
     */
    public static final SettingsApi SettingsApi = new SettingsApi() {
        @Override
        public PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client,
                                                                           LocationSettingsRequest locationSettingsRequest) {
            client.checkConnectedApi(API);
            Context context = client.getContext();
            LocationManager manager = HostLocations.getLocationManager(context);
            List<String> providers = manager.getAllProviders();

            boolean needsGps = false;
            for (LocationRequest request : locationSettingsRequest.getLocationRequests()) {
                needsGps |= request.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY;
            }
            boolean gpsEnabled = HostLocations.isProviderEnabled(context, LocationManager.GPS_PROVIDER);
            boolean networkEnabled = HostLocations.isProviderEnabled(context, LocationManager.NETWORK_PROVIDER);

            Status status;
            if (needsGps ? !providers.contains(LocationManager.GPS_PROVIDER)
                    : !providers.contains(LocationManager.GPS_PROVIDER) && !providers.contains(LocationManager.NETWORK_PROVIDER)) {
                status = new Status(LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE,
                        "The device has no provider for these location requests");
            } else if (needsGps ? gpsEnabled : gpsEnabled || networkEnabled) {
                status = new Status(LocationSettingsStatusCodes.SUCCESS);
            } else {
                status = HostLocations.locationSettingsResolutionStatus(context,
                        needsGps ? "GPS location is off" : "Location is off");
            }
            return PendingResults.immediatePendingResult(new LocationSettingsResult(status));
        }
    };

    private LocationServices() {
    }

    private static List<String> providersFor(LocationRequest request) {
        List<String> providers = new ArrayList<>();
        if (request.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY) {
            providers.add(LocationManager.GPS_PROVIDER);
        }
        providers.add(LocationManager.NETWORK_PROVIDER);
        return providers;
    }

    private static void checkLocationPermission(Context context) {
        if (!HostLocations.isAnyLocationPermissionGranted(context)) {
            throw new SecurityException("Client must have ACCESS_COARSE_LOCATION or ACCESS_FINE_LOCATION permission to perform any location operations.");
        }
    }
}
