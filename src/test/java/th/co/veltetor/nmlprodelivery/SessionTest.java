/*
 * Covers the session actions in the home drawer: changing route line and logging out. Both are
 * allowed only while online and while no update waits to be sent. Each test logs in and waits for
 * the home counts before tapping drawer items. A refusal is checked by its dialog or toast text
 * and by no activity having been started. leaveWaitingUpdate sets up the waiting state directly in
 * Realm, as a send that could not reach the server leaves it.
 */
package th.co.veltetor.nmlprodelivery;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;

import com.google.android.gms.gcm.GcmNetworkManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import io.realm.Realm;
import io.realm.RealmList;

import th.co.veltetor.nmlprodelivery.entities.JobDetail;
import th.co.veltetor.nmlprodelivery.entities.NonUpdatedJobHistory;
import th.co.veltetor.nmlprodelivery.entities.SimpleLocation;
import th.co.veltetor.nmlprodelivery.entities.User;
import th.co.veltetor.nmlprodelivery.ui.activities.LoginActivity;
import th.co.veltetor.nmlprodelivery.ui.activities.MainActivity;
import th.co.veltetor.nmlprodelivery.ui.activities.RouteLineActivity;
import th.co.veltetor.nmlprodelivery.util.ConnectivityUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SessionTest extends HomeHost {

    @Test
    public void changeRouteLineOpensHomeOnTheNewLinesJobs() {
        MainActivity home = logInToBkkNorth();
        waitForCounts(home);
        tapDrawerItem(home, R.id.headerChangeRouteLine);
        RouteLineActivity routeLines = next(home, RouteLineActivity.class);
        RecyclerView list = routeLines.findViewById(R.id.recyclerView);
        waitFor("route lines", () -> findRow(list, "BKK-South") != null);
        // The current route line is not offered as a choice.
        assertNull(findRow(list, "BKK-North"));

        chooseRouteLine(routeLines, "BKK-South");
        MainActivity newHome = next(routeLines, MainActivity.class);
        waitForCounts(newHome);
        assertEquals(2, server.routeLineOf("driver1"));
        assertCounts(newHome, 1, 1, 1, 0);
    }

    @Test
    public void changeRouteLineIsRefusedWhileUpdatesWaitOrOffline() {
        MainActivity home = logInToBkkNorth();
        waitForCounts(home);
        ConnectivityManager connectivity = ConnectivityUtil.getInstance().getConnectivityManager(home);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // Removing the active network makes the app see no connection; finally restores it, so the
        // later steps run online even if the wait fails.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        try {
            tapDrawerItem(home, R.id.headerChangeRouteLine);
            waitFor("offline toast", () -> home.getString(R.string.main_error_internet_change_route_line)
                    .equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            shadowOf(connectivity).setActiveNetworkInfo(network);
        }

        // Back online, a waiting update is now the reason for refusal.
        leaveWaitingUpdate(1006, 18);
        tapDrawerItem(home, R.id.headerChangeRouteLine);
        waitFor("refusal", () -> dialogShows(home.getString(R.string.main_app_needs_to_update_to_server_in_order_to_change_route_line)));
        // The refusal must start no activity.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void logoutEndsTheSessionAndWipesTheDevice() {
        MainActivity home = logInToBkkNorth();
        waitForCounts(home);
        // Logging in scheduled background tasks, which logout must cancel.
        assertFalse(GcmNetworkManager.getScheduledTasks(home).isEmpty());

        tapDrawerItem(home, R.id.headerMainLogout);
        confirm(home.getString(R.string.main_are_you_sure_to_logout));
        LoginActivity login = next(home, LoginActivity.class);
        waitFor("login form", () -> isShown(login, R.id.loginButton));
        // Logout ends the session on the server, cancels every scheduled task and removes the jobs
        // and the user from Realm.
        assertNull(server.sessionToken("driver1"));
        assertTrue(GcmNetworkManager.getScheduledTasks(home).isEmpty());
        Realm realm = Realm.getDefaultInstance();
        assertEquals(0, realm.where(JobDetail.class).findAll().size());
        assertNull(realm.where(User.class).findFirst());
        realm.close();
    }

    @Test
    public void logoutIsRefusedWhileUpdatesWait() {
        MainActivity home = logInToBkkNorth();
        waitForCounts(home);
        leaveWaitingUpdate(1006, 18);

        tapDrawerItem(home, R.id.headerMainLogout);
        // The logout question comes first, and the refusal only follows its confirmation.
        confirm(home.getString(R.string.main_are_you_sure_to_logout));
        waitFor("refusal", () -> dialogShows(home.getString(R.string.main_app_needs_to_update_to_server_in_order_to_logout)));
        // The session stays open on the server.
        assertNotNull(server.sessionToken("driver1"));
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void aSecondTapWhileItsDialogShowsKeepsThatDialog() {
        MainActivity home = logInToBkkNorth();
        waitForCounts(home);
        leaveWaitingUpdate(1006, 18);
        String refusal = home.getString(R.string.main_app_needs_to_update_to_server_in_order_to_change_route_line);
        String logout = home.getString(R.string.main_are_you_sure_to_logout);
        // A second tap while the refusal shows must leave that same dialog showing; confirm then
        // dismisses it before the logout taps.
        for (int tap = 0; tap < 2; tap++) {
            tapDrawerItem(home, R.id.headerChangeRouteLine);
            waitFor("refusal", () -> dialogShows(refusal));
        }
        confirm(refusal);
        for (int tap = 0; tap < 2; tap++) {
            tapDrawerItem(home, R.id.headerMainLogout);
            waitFor("logout question", () -> dialogShows(logout));
        }
        confirm(logout);
        // With the update still waiting, confirming logout ends in the refusal.
        waitFor("refusal", () -> dialogShows(home.getString(R.string.main_app_needs_to_update_to_server_in_order_to_logout)));
    }

    /** What a send that could not reach the server leaves, as UpdateJobStatusModel stores it. */
    private static void leaveWaitingUpdate(int jobId, int targetStatus) {
        // Edits detached copies from copyFromRealm and writes them back with insertOrUpdate, all
        // in one transaction.
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            JobDetail job = r.copyFromRealm(r.where(JobDetail.class).equalTo("id", jobId).findFirst());
            job.setOrderStatus(targetStatus);
            // The failed flag together with the history entry form the waiting update that blocks
            // the route line change and logout.
            job.setUpdatedFailed(true);
            User user = r.copyFromRealm(r.where(User.class).findFirst());
            r.insertOrUpdate(job);
            // The location matches the GPS fix the job tests simulate, and the job id is stored as
            // a string.
            r.insertOrUpdate(new NonUpdatedJobHistory(targetStatus, -1, 5, 1, user, new SimpleLocation(13.8, 100.55),
                    String.valueOf(jobId), "", "", "", "", new RealmList<>(), new RealmList<>(), new RealmList<>()));
        });
        // Closes the instance opened above; the transaction has already been committed.
        realm.close();
    }
}
