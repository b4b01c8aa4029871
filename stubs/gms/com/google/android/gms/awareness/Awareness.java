/* Stand-in for Google Play services' com.google.android.gms.awareness.Awareness: the Awareness API
   and its snapshot of the device's location. Play services keeps the latest fix of the platform's
   providers; here the snapshot is the newest last known fix of android.location.LocationManager. */
package com.google.android.gms.awareness;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.awareness.snapshot.LocationResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.internal.HostLocations;

public final class Awareness {

    public static final Api API = new Api("Awareness.API");

    /**
     * SUCCESS with the newest last known fix; RESOLUTION_REQUIRED (opening the location settings)
     * when no provider is on; ERROR when providers are on but none has a fix yet. Throws
     * SecurityException without ACCESS_FINE_LOCATION, as the device does.
     */
    public static final SnapshotApi SnapshotApi = new SnapshotApi() {
        @Override
        public PendingResult<LocationResult> getLocation(GoogleApiClient client) {
            client.checkConnectedApi(API);
            Context context = client.getContext();
            if (!HostLocations.isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
                throw new SecurityException("ACCESS_FINE_LOCATION permission is required for the location snapshot");
            }
            final Location location = HostLocations.getNewestLastKnownLocation(context);
            final Status status;
            if (location != null) {
                status = new Status(CommonStatusCodes.SUCCESS);
            } else if (!HostLocations.isProviderEnabled(context, LocationManager.GPS_PROVIDER)
                    && !HostLocations.isProviderEnabled(context, LocationManager.NETWORK_PROVIDER)) {
                status = HostLocations.locationSettingsResolutionStatus(context, "Location is off");
            } else {
                status = new Status(CommonStatusCodes.ERROR, "No location fix is available yet");
            }
            return PendingResults.immediatePendingResult(new LocationResult() {
                @Override
                public Location getLocation() {
                    return location;
                }

                @Override
                public Status getStatus() {
                    return status;
                }
            });
        }
    };

    private Awareness() {
    }
}
