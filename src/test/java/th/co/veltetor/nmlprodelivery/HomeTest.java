/*
 * Robolectric tests of the home screen as a driver uses it. They cover job counts after login, a
 * refresh, and a push message that changes jobs. They also cover an empty route line, a server
 * that is down at start or during a refresh, and a refresh that fails while home is stopped. The
 * delivery server from HostEnvironment supplies the jobs, and the tests stop, restart or edit it
 * between steps. Every check waits on the main looper through waitFor, because loading runs on
 * background threads.
 */
package th.co.veltetor.nmlprodelivery;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.util.SparseArray;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.support.design.widget.NavigationView;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import io.realm.Realm;
import th.co.veltetor.nmlprodelivery.entities.JobLatestUpdateTime;
import th.co.veltetor.nmlprodelivery.services.LocationFusedTaskService;
import th.co.veltetor.nmlprodelivery.services.MessagingService;
import th.co.veltetor.nmlprodelivery.ui.activities.MainActivity;
import th.co.veltetor.nmlprodelivery.ui.activities.RouteLineActivity;
import th.co.veltetor.nmlprodelivery.ui.customviews.DescriptionQuantityImageView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends HomeHost {

    @Test
    public void homeShowsTheCountsAndRefreshReloadsThem() throws Exception {
        MainActivity home = logInToBkkNorth();
        waitForCounts(home);
        // The seeded BKK-North jobs give open, received, sent and rejected counts of 5, 3, 1 and
        // 1.
        assertCounts(home, 5, 3, 1, 1);
        assertTrue(startedServices().contains(LocationFusedTaskService.class.getName()));
        NavigationView drawer = home.findViewById(R.id.mainNavigationView);
        assertTrue(containsText(drawer.getHeaderView(0), "Somchai Jaidee"));
        assertTrue(containsText(drawer.getHeaderView(0), "BKK-North"));

        // After moveJob the test expects only the open count to change, from 5 to 4.
        server.moveJob(1001, 2);
        tapToolbarItem(home, R.id.refreshJobListAction);
        waitFor("refreshed counts", () -> quantity(home, R.id.openJobDescription).equals("4"));
        assertCounts(home, 4, 3, 1, 1);

        // The push handler plays the default notification sound, so the test registers that sound
        // with the media player first.
        deviceHasNotificationSound();
        // Dispatch deletes job 1006 (received): the push message's refresh broadcast reloads home.
        MessagingService messaging = Robolectric.buildService(MessagingService.class).create().get();
        RemoteMessage message = new RemoteMessage.Builder("driver1").addData("routeline_id", "1")
                .addData("mapping_id", "1006").addData("command_desc", "delete").build();
        // Firebase delivers messages on a worker thread, so the handler runs on its own thread.
        // join makes sure it has finished before the main looper runs the broadcast it sends.
        Thread delivery = new Thread(() -> messaging.onMessageReceived(message));
        delivery.start();
        delivery.join();
        // Deleting received job 1006 drops the received count from 3 to 2, and the other counts
        // stay the same.
        waitFor("counts after the broadcast", () -> quantity(home, R.id.receivedJobDescription).equals("2"));
        assertCounts(home, 4, 2, 1, 1);
    }

    @Test
    public void routeLineWithoutJobsShowsTheDayRangeAndRefreshEnds() {
        RouteLineActivity routeLines = next(typeLogin("driver1", "pass1234"), RouteLineActivity.class);
        chooseRouteLine(routeLines, "Chonburi");
        MainActivity home = next(routeLines, MainActivity.class);
        waitFor("empty message", () -> isShown(home, R.id.mainMessageButton));
        // With no jobs, the message names the range from 15 days before today to 15 days after.
        assertTrue(containsText(home.findViewById(R.id.mainMessageButton),
                home.getString(R.string.main_empty_job_between_n_to_n, day(-15), day(15))));

        tapToolbarItem(home, R.id.refreshJobListAction);
        // Right after the tap, the progress text is shown; the empty message only comes back once
        // the refresh ends.
        assertTrue(isShown(home, R.id.mainCircleProgressBarText));
        waitFor("refresh of the empty list ends", () -> isShown(home, R.id.mainMessageButton));
        assertTrue(containsText(home.findViewById(R.id.mainMessageButton), day(15)));
    }

    @Test
    public void serverDownShowsTheErrorRetryLoadsAndAFailedRefreshKeepsTheCounts() throws Exception {
        RouteLineActivity routeLines = next(typeLogin("driver1", "pass1234"), RouteLineActivity.class);
        chooseRouteLine(routeLines, "BKK-North");
        // The server stops only after home's intent exists but before home is built, so home's
        // first load fails.
        waitFor("home started", () -> shadowOf(routeLines).peekNextStartedActivity() != null);
        server.stop();
        MainActivity home = next(routeLines, MainActivity.class);
        waitFor("error message", () -> isShown(home, R.id.mainMessageButton));
        assertTrue(containsText(home.findViewById(R.id.mainMessageButton), home.getString(R.string.main_error_cannot_load_all_jobs)));

        server.restart();
        // The retry button sits inside the message view. Once the server is back, it loads the
        // full 5/3/1/1 counts.
        home.findViewById(R.id.mainMessageButton).findViewById(R.id.messageButton).performClick();
        waitForCounts(home);
        assertCounts(home, 5, 3, 1, 1);

        server.stop();
        tapToolbarItem(home, R.id.refreshJobListAction);
        // A failed refresh of loaded jobs shows a toast instead of the error message, and the
        // counts stay at 5/3/1/1.
        waitFor("toast", () -> home.getString(R.string.main_error_while_refreshing_job).equals(ShadowToast.getTextOfLatestToast()));
        waitForCounts(home);
        assertCounts(home, 5, 3, 1, 1);
        server.restart();
    }

    @Test
    public void aCardKeepsWhatIsTypedInAChildWithoutAnId() {
        SparseArray<Parcelable> state = new SparseArray<>();
        cardWithInput("Front gate").saveHierarchyState(state);
        DescriptionQuantityImageView card = cardWithInput("");
        card.restoreHierarchyState(state);
        // The wrapper has no id, but the input inside it has one. The test expects the new card to
        // get the typed text back through the wrapper.
        assertEquals("Front gate", ((EditText) card.findViewById(R.id.remarkTextView2)).getText().toString());
    }

    /** A card holding a layout without an id, around an input with one. */
    private static DescriptionQuantityImageView cardWithInput(String text) {
        Context context = RuntimeEnvironment.getApplication();
        DescriptionQuantityImageView card = new DescriptionQuantityImageView(context);
        // The card gets an id like the one in the home layout.
        card.setId(R.id.openJobDescription);
        EditText input = new EditText(context);
        input.setId(R.id.remarkTextView2);
        input.setText(text);
        LinearLayout wrapper = new LinearLayout(context);
        wrapper.addView(input);
        card.addView(wrapper);
        return card;
    }

    @Test
    public void aRefreshOnANewDayShowsTheRefreshedCounts() {
        MainActivity home = logInToBkkNorth();
        waitForCounts(home);
        // The day turns: the jobs on the phone were last loaded yesterday.
        Realm realm = Realm.getDefaultInstance();
        // Moving the stored load time back 86,400,000 ms (one day) makes the next refresh run on a
        // new day compared with the last load.
        realm.executeTransaction(r -> {
            JobLatestUpdateTime stamp = r.where(JobLatestUpdateTime.class).findFirst();
            stamp.setLatestDate(new Date(System.currentTimeMillis() - 24 * 60 * 60 * 1000));
            r.insertOrUpdate(stamp);
        });
        // The instance is opened on this thread, so it is closed here once the transaction is
        // written.
        realm.close();
        server.moveJob(1001, 2);
        tapToolbarItem(home, R.id.refreshJobListAction);
        waitFor("refreshed counts", () -> isShown(home, R.id.contentNestedScrollView) && quantity(home, R.id.openJobDescription).equals("4"));
    }

    @Test
    public void aFailedRefreshShowsItsErrorBeforeAnyCountsAndAfterTheUserCameBack() throws Exception {
        RouteLineActivity routeLines = next(typeLogin("driver1", "pass1234"), RouteLineActivity.class);
        chooseRouteLine(routeLines, "BKK-North");
        waitFor("home started", () -> shadowOf(routeLines).peekNextStartedActivity() != null);
        server.stop();
        // The controller is kept so the test can pause, stop, restart and resume this same
        // activity later.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, shadowOf(routeLines).getNextStartedActivity()).setup();
        MainActivity home = screen.get();
        waitFor("error message", () -> isShown(home, R.id.mainMessageButton));
        tapToolbarItem(home, R.id.refreshJobListAction);
        // When no counts were ever loaded, a failed refresh shows the error message again and no
        // counts.
        waitFor("error message after the refresh", () -> isShown(home, R.id.mainMessageButton));

        server.restart();
        home.findViewById(R.id.mainMessageButton).findViewById(R.id.messageButton).performClick();
        waitForCounts(home);
        server.stop();
        tapToolbarItem(home, R.id.refreshJobListAction);
        // The user leaves home before the refresh fails, and comes back.
        screen.pause().stop();
        long failed = System.currentTimeMillis() + 500;
        // Waits 500 ms of wall-clock time while idling the main looper, so the failure arrives
        // while home is stopped.
        waitFor("refresh failed", () -> System.currentTimeMillis() > failed);
        screen.restart().resume();
        // The test expects the toast to show only after home is restarted and resumed, with the
        // counts still on screen.
        waitFor("toast", () -> home.getString(R.string.main_error_while_refreshing_job).equals(ShadowToast.getTextOfLatestToast()));
        waitForCounts(home);
        server.restart();
    }

    private static List<String> startedServices() {
        List<String> services = new ArrayList<>();
        // getNextStartedService takes each intent off the queue, so a second call lists only
        // services started since the first.
        for (Intent service; (service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            services.add(service.getComponent().getClassName());
        }
        return services;
    }

    /**
     * Shifts today by offset days, rolling over month and year, and formats it as dd/MM/yyyy with
     * US digits.
     */
    private static String day(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(calendar.getTime());
    }
}
