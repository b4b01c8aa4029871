package th.co.veltetor.nmlprodelivery;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.location.LocationManager;
import android.media.RingtoneManager;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import th.co.veltetor.nmlprodelivery.ui.activities.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The phone's part (location, notification sound) and the user's taps on home: cards, toolbar items, drawer items, dialogs. */
abstract class HomeHost extends HostEnvironment {

    /** The driver's phone has location on and the app holds the location permission: the gate lets home through. */
    @Before
    public void locationOn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** The device's default notification sound, which the app plays when a push message changed jobs. */
    static void deviceHasNotificationSound() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(),
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)), new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    static void waitForCounts(MainActivity home) {
        waitFor("job counts", () -> isShown(home, R.id.contentNestedScrollView));
    }

    static String quantity(MainActivity home, int cardId) {
        return ((TextView) home.findViewById(cardId).findViewById(R.id.quantityTextView)).getText().toString();
    }

    /** The counts of the cards open, received, sent and rejected. */
    static void assertCounts(MainActivity home, int open, int received, int sent, int rejected) {
        assertEquals(open + "/" + received + "/" + sent + "/" + rejected,
                quantity(home, R.id.openJobDescription) + "/" + quantity(home, R.id.receivedJobDescription) + "/"
                        + quantity(home, R.id.sentJobDescription) + "/" + quantity(home, R.id.rejectedJobDescription));
    }

    static Toolbar toolbar(MainActivity home) {
        return home.findViewById(R.id.simpleToolbar);
    }

    static void tapToolbarItem(MainActivity home, int itemId) {
        toolbar(home).getMenu().performIdentifierAction(itemId, 0);
    }

    static void tapDrawerItem(MainActivity home, int itemId) {
        NavigationView navigation = home.findViewById(R.id.mainNavigationView);
        navigation.getMenu().performIdentifierAction(itemId, 0);
    }

    static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && containsText(dialog.getWindow().getDecorView(), text);
    }

    /** The user confirms the dialog on top. */
    static void confirm(String title) {
        waitFor("dialog " + title, () -> dialogShows(title));
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmDialogPositiveButton).performClick();
    }
}
