/*
 * Checks location handling from end to end: the permission and location-switch dialogs on home,
 * the fused tracking service that sends fixes and battery state to the test server, and the
 * periodic task that does the same through a web service. The device is simulated through
 * Robolectric shadows. Fixes go in through the shadow LocationManager and battery state as a
 * sticky broadcast, both set before the code under test reads them. Being offline is simulated by
 * pointing the "nml.connectivity.host" system property at an unreachable host. Each test restores
 * it to "localhost" in a finally block so that later steps and tests are online again. Fixes that
 * could not be sent are counted as UserLocation rows in Realm.
 */
package th.co.veltetor.nmlprodelivery;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.app.DialogFragment;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.Task;

import io.realm.Realm;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.List;

import th.co.veltetor.nmlprodelivery.common.SignalRManager;
import th.co.veltetor.nmlprodelivery.entities.UserLocation;
import th.co.veltetor.nmlprodelivery.managers.AwarenessLocationManager;
import th.co.veltetor.nmlprodelivery.server.DeliveryServer;
import th.co.veltetor.nmlprodelivery.server.DeliveryServer.ReceivedLocation;
import th.co.veltetor.nmlprodelivery.services.LocationFusedTaskService;
import th.co.veltetor.nmlprodelivery.services.LocationTaskService;
import th.co.veltetor.nmlprodelivery.ui.activities.MainActivity;
import th.co.veltetor.nmlprodelivery.util.LocationUtil;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The location gate on home, the fused tracking service and the periodic location task. */
public class LocationTest extends HostEnvironment {

    private static final String FINE = Manifest.permission.ACCESS_FINE_LOCATION;
    /**
     * Fragment tags that dialog() uses to find the dialogs home shows.
     */
    private static final String ENABLE_LOCATION_DIALOG = "LocationTrackerActivity.REQUEST_ENABLE_LOCATION_DIALOG";
    private static final String PERMISSION_DIALOG = "LocationTrackerActivity.LOCATION_PERMISSION_DIALOG";
    private static final String NEVER_ASK_AGAIN_DIALOG = "LocationTrackerActivity.HANDLE_NEVER_ASK_AGAIN_DIALOG";

    @Test
    public void fixesReachTheServerWithBatteryLevel() {
        // Sent before the service starts, so the battery snapshot it reads is already there.
        battery(45, BatteryManager.BATTERY_STATUS_CHARGING);
        // Set before login, so it becomes the last known fix and is the first one sent.
        locations().simulateLocation(fix(13.80, 100.55, 0));
        MainActivity home = logInToBkkNorth();
        answerPermission(home, PERMISSION_GRANTED);
        LocationFusedTaskService service = startFusedService(home);
        try {
            waitFor("last fix at the server", () -> server.receivedLocations().size() == 1);
            // Stamped 15 s later than the first, so it counts as a newer fix.
            locations().simulateLocation(fix(13.81, 100.56, 15));
            waitFor("new fix at the server", () -> server.receivedLocations().size() == 2);
        } finally {
            // Stopped in finally so that a failed wait does not leave the service's timer running.
            service.stoptimertask();
        }
        ReceivedLocation first = server.receivedLocations().get(0);
        ReceivedLocation second = server.receivedLocations().get(1);
        // Fixes from the tracking service are marked "signalr"; the periodic task's are marked
        // "update_location".
        assertEquals("signalr", second.source);
        assertEquals("driver1", second.loginName);
        assertEquals(1, second.routeLineId);
        assertEquals(13.80, first.latitude, 1e-9);
        assertEquals(100.56, second.longitude, 1e-9);
        assertEquals(45, second.batteryLevel);
        assertTrue(second.charging);
    }

    @Test
    public void fixTakenOfflineIsStoredThenSentWithTheNextAndRemoved() {
        battery(80, BatteryManager.BATTERY_STATUS_DISCHARGING);
        locations().simulateLocation(fix(13.70, 100.50, 0));
        MainActivity home = logInToBkkNorth();
        answerPermission(home, PERMISSION_GRANTED);
        LocationFusedTaskService service;
        // ".invalid" is a reserved name that never resolves, so the service finds no connectivity
        // and stores the fix.
        System.setProperty("nml.connectivity.host", "offline.invalid");
        try {
            service = startFusedService(home);
            waitFor("fix stored", () -> storedFixes() == 1);
        } finally {
            System.setProperty("nml.connectivity.host", "localhost");
        }
        try {
            // Back online, the new fix carries the stored one with it.
            locations().simulateLocation(fix(13.75, 100.52, 15));
            waitFor("both fixes at the server", () -> server.receivedLocations().size() == 2);
        } finally {
            service.stoptimertask();
        }
        assertEquals(0, storedFixes());
        // The fresh fix arrives first and the stored one after it, still with the battery level it
        // was taken with (80). The store is left empty.
        assertEquals(13.75, server.receivedLocations().get(0).latitude, 1e-9);
        assertEquals(13.70, server.receivedLocations().get(1).latitude, 1e-9);
        assertEquals(80, server.receivedLocations().get(1).batteryLevel);
    }

    @Test
    public void restartedTrackingKeepsOneListenerAndStoppingItReleasesListenerClientAndHub() {
        locations().simulateLocation(fix(13.80, 100.55, 0));
        MainActivity home = logInToBkkNorth();
        answerPermission(home, PERMISSION_GRANTED);
        LocationFusedTaskService service = startFusedService(home);
        waitFor("last fix at the server", () -> server.receivedLocations().size() == 1);
        // A second start, with startId 2, must not register a second GPS listener.
        service.onStartCommand(null, 0, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, locations().getLocationRequests(LocationManager.GPS_PROVIDER).size());

        // Destroying the service removes the listener and disconnects the Google API client at
        // once. The hub connection closes asynchronously, so it is awaited.
        service.onDestroy();
        assertTrue(locations().getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
        assertEquals(0, GoogleApiClient.getConnectedClientCount(app()));
        waitFor("hub connection closed", () -> server.signalRConnections().isEmpty());
    }

    @Test
    public void trackingStartedWithoutUserStopsBeforeListening() {
        // No one has logged in, so the service has no user to send fixes for.
        shadowOf(app()).grantPermissions(FINE);
        LocationFusedTaskService service = Robolectric.buildService(LocationFusedTaskService.class)
                .create().startCommand(0, 1).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertTrue(locations().getLocationRequests(LocationManager.GPS_PROVIDER).isEmpty());
    }

    @Test
    public void hubCallRightAfterPreparingTheConnectionReachesTheHub() {
        // The call is made without waiting for the connection to open; it must still be delivered.
        SignalRManager.getDefaultInstance().prepareConnection(DeliveryServer.LOCATION_HUB).invoke("Ping");
        waitFor("call at the hub", () -> !server.signalRInvocations().isEmpty());
        assertEquals("Ping", server.signalRInvocations().get(0).method);
    }

    @Test
    public void singleUpdateReachesTheCallersListener() {
        shadowOf(app()).grantPermissions(FINE);
        Location[] received = new Location[1];
        LocationUtil.requestSingleUpdateLocation(app(), LocationManager.GPS_PROVIDER, location -> received[0] = location);
        locations().simulateLocation(fix(13.80, 100.55, 0));
        // The simulated fix reaches the listener only when the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(received[0]);
        assertEquals(13.80, received[0].getLatitude(), 1e-9);
    }

    @Test
    public void awarenessResolutionStartsOnTheManagersActivityAndWithoutOneIsSkipped() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A resolution-required status carrying a pending intent to the location settings.
        Status status = new Status(CommonStatusCodes.RESOLUTION_REQUIRED, "Location is off", PendingIntent.getActivity(
                app(), 0, new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE));
        AwarenessLocationManager manager = new AwarenessLocationManager(activity);
        manager.handleErrorStatus(status);
        // A manager built with an activity starts the resolution on it, with request code 10000.
        assertEquals(10000, shadowOf(activity).getLastIntentSenderRequest().requestCode);
        // A manager built from the client alone has no activity; the call must return without
        // throwing.
        new AwarenessLocationManager(manager.getGoogleApiClient()).handleErrorStatus(status);
    }

    @Test
    public void periodicTaskSendsSnapshotThroughWebServiceAndResendsStoredFix() {
        // A full battery is reported as charging, as the check at the end of this test shows.
        battery(90, BatteryManager.BATTERY_STATUS_FULL);
        answerPermission(logInToBkkNorth(), PERMISSION_GRANTED);
        locations().simulateLocation(fix(13.90, 100.60, 0));
        // Schedules the periodic location task so that runLocationTask can find it by tag.
        GcmNetworkManager.initializeTasks(app());

        System.setProperty("nml.connectivity.host", "offline.invalid");
        try {
            // Even offline the task reports success; it stores the snapshot instead of sending it.
            assertEquals(Integer.valueOf(GcmNetworkManager.RESULT_SUCCESS), runLocationTask());
        } finally {
            System.setProperty("nml.connectivity.host", "localhost");
        }
        assertEquals(1, storedFixes());
        assertTrue(server.receivedLocations().isEmpty());

        // The second run sends its new snapshot first, then resends the stored fix with its
        // original battery state, and empties the store.
        locations().simulateLocation(fix(13.95, 100.65, 15));
        assertEquals(Integer.valueOf(GcmNetworkManager.RESULT_SUCCESS), runLocationTask());
        List<ReceivedLocation> received = server.receivedLocations();
        assertEquals(2, received.size());
        assertEquals("update_location", received.get(0).source);
        assertEquals(13.95, received.get(0).latitude, 1e-9);
        assertEquals(13.90, received.get(1).latitude, 1e-9);
        assertEquals(90, received.get(1).batteryLevel);
        assertTrue(received.get(1).charging);
        assertEquals(0, storedFixes());
        // The task disconnects its Google API client when it finishes.
        assertEquals(0, GoogleApiClient.getConnectedClientCount(app()));
    }

    @Test
    public void periodicTaskWithoutUserCancelsItself() {
        GcmNetworkManager.initializeTasks(app());
        assertNotNull(locationTask());
        // Without a logged-in user the task fails and removes itself, so it is no longer
        // scheduled.
        assertEquals(Integer.valueOf(GcmNetworkManager.RESULT_FAILURE), runLocationTask());
        assertNull(locationTask());
    }

    @Test
    public void locationOffShowsDialogThatOpensSettingsAndSwitchingItOnOrOffIsRechecked() {
        // Location is switched off before home opens, so home shows the enable dialog and asks for
        // no permission yet.
        locations().setLocationEnabled(false);
        MainActivity home = logInToBkkNorth();
        DialogFragment dialog = dialog(home, ENABLE_LOCATION_DIALOG);
        assertTrue(containsText(dialog.getView(), "Please turn on location access."));
        assertNull(shadowOf(home).getLastRequestedPermission());

        dialog.getView().findViewById(R.id.confirmDialogPositiveButton).performClick();
        // The positive button opens the system location settings.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());

        // Once location is on, home checks again: it asks for the fine location permission and
        // closes the dialog.
        switchLocation(true);
        waitFor("permission asked", () -> shadowOf(home).getLastRequestedPermission() != null);
        assertEquals(FINE, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        assertNull(home.getSupportFragmentManager().findFragmentByTag(ENABLE_LOCATION_DIALOG));

        // Switching location off again brings the dialog back.
        switchLocation(false);
        assertTrue(dialog(home, ENABLE_LOCATION_DIALOG).isAdded());
    }

    @Test
    public void decliningToSwitchLocationOnClosesHome() {
        locations().setLocationEnabled(false);
        MainActivity home = logInToBkkNorth();
        dialog(home, ENABLE_LOCATION_DIALOG).getView().findViewById(R.id.confirmDialogNegativeButton).performClick();
        // Declining to switch location on finishes home.
        assertTrue(home.isFinishing());
    }

    @Test
    public void deniedPermissionShowsRationaleThenNeverAskAgainDialog() {
        MainActivity home = logInToBkkNorth();
        // Kept so that the re-request after the rationale can be told apart from it.
        ShadowActivity.PermissionsRequest first = shadowOf(home).getLastRequestedPermission();
        // With rationale allowed, a denial shows the explanation dialog, and its positive button
        // asks again.
        shadowOf(app().getPackageManager()).setShouldShowRequestPermissionRationale(FINE, true);
        answerPermission(home, PERMISSION_DENIED);
        DialogFragment rationale = dialog(home, PERMISSION_DIALOG);
        assertTrue(containsText(rationale.getView(), "This app needs your device's location to work."));
        rationale.getView().findViewById(R.id.confirmDialogPositiveButton).performClick();
        assertNotSame(first, shadowOf(home).getLastRequestedPermission());

        // A denial without rationale means "never ask again". That dialog sends the user to this
        // app's details page in the settings.
        shadowOf(app().getPackageManager()).setShouldShowRequestPermissionRationale(FINE, false);
        answerPermission(home, PERMISSION_DENIED);
        DialogFragment neverAsk = dialog(home, NEVER_ASK_AGAIN_DIALOG);
        neverAsk.getView().findViewById(R.id.confirmDialogPositiveButton).performClick();
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app().getPackageName(), settings.getDataString());
    }

    // region host helpers

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static ShadowLocationManager locations() {
        return shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE));
    }

    /** The user switches location in the quick settings; the system announces the provider change. */
    private static void switchLocation(boolean on) {
        // Home only notices the change through the broadcast, which the idle main looper then
        // delivers.
        locations().setLocationEnabled(on);
        app().sendBroadcast(new Intent(LocationManager.PROVIDERS_CHANGED_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Location fix(double latitude, double longitude, int secondsLater) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Accuracy is a fixed 5 m, so no fix is dropped for being imprecise.
        location.setAccuracy(5);
        // Both clocks move by secondsLater: 15 adds 15 000 ms to the wall time and 15 000 000 000
        // ns to the elapsed time.
        location.setTime(System.currentTimeMillis() + secondsLater * 1000L);
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos() + secondsLater * 1000000000L);
        return location;
    }

    private static void battery(int level, int status) {
        // With scale 100 the level reads as a percentage, for example 45 of 100.
        app().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, status));
    }

    /** The user answers the system's location permission request that the screen made last. */
    private static void answerPermission(Activity activity, int answer) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull("no permission request", request);
        if (answer == PERMISSION_GRANTED) {
            // Only a grant changes the shadow's permission state, so permission checks agree with
            // the answer.
            shadowOf(app()).grantPermissions(request.requestedPermissions);
        }
        // The results array holds one entry, matching the single location permission being asked
        // for.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{answer});
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Android starts the LocationFusedTaskService the screen asked for. */
    private static LocationFusedTaskService startFusedService(Activity from) {
        Intent intent;
        // Each started service's intent is taken off the queue until the tracking service's turns
        // up; any other service is consumed and skipped. An empty queue yields null and fails the
        // assertion.
        do {
            intent = shadowOf(from).getNextStartedService();
        } while (intent != null && !intent.getComponent().getClassName().equals(LocationFusedTaskService.class.getName()));
        assertNotNull("LocationFusedTaskService not started", intent);
        // Built with the intent home sent, so the service receives whatever extras home put there.
        LocationFusedTaskService service = Robolectric.buildService(LocationFusedTaskService.class, intent)
                .create().startCommand(0, 1).get();
        shadowOf(Looper.getMainLooper()).idle();
        return service;
    }

    private static DialogFragment dialog(MainActivity activity, String tag) {
        // Dialogs are added asynchronously, so the fragment is awaited by tag before it is read.
        waitFor(tag, () -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static Integer runLocationTask() {
        // The task's result code, or null if no task with that tag is scheduled.
        return GcmNetworkManager.runScheduledTask(app(), LocationTaskService.PERIODIC_LOCATION_TAG);
    }

    private static Task locationTask() {
        for (Task task : GcmNetworkManager.getScheduledTasks(app())) {
            if (task.getTag().equals(LocationTaskService.PERIODIC_LOCATION_TAG)) return task;
        }
        return null;
    }

    private static long storedFixes() {
        Realm realm = Realm.getDefaultInstance();
        try {
            // Counts the fixes kept in Realm for later resending. The instance is closed in
            // finally even if the query throws.
            return realm.where(UserLocation.class).findAll().size();
        } finally {
            realm.close();
        }
    }

    // endregion
}
