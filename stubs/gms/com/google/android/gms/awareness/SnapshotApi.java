/* Stand-in for Google Play services' com.google.android.gms.awareness.SnapshotApi: reads the
   device's current context; only the location snapshot is served. */
package com.google.android.gms.awareness;

import com.google.android.gms.awareness.snapshot.LocationResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;

public interface SnapshotApi {
    PendingResult<LocationResult> getLocation(GoogleApiClient client);
}
