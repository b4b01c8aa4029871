/*
 * Feeds Firebase data messages to MessagingService and checks their effect on home. A "new"
 * command adds jobs, "delete" removes them, and a message for another route line is ignored. Each
 * message names a route line and ';'-separated job ids. The open card's quantity text and the
 * latest toast show the result. A notification sound is expected only when jobs were added, so the
 * @Before step gives the media player something to play and turns the ring and notification
 * volumes up.
 */
package th.co.veltetor.nmlprodelivery;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.widget.TextView;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import th.co.veltetor.nmlprodelivery.entities.JobDetail;
import th.co.veltetor.nmlprodelivery.services.MessagingService;
import th.co.veltetor.nmlprodelivery.ui.activities.MainActivity;
import th.co.veltetor.nmlprodelivery.ui.customviews.DescriptionQuantityImageView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Push messages from Firebase: new/update fetch the jobs by id, delete removes them. */
public class PushTest extends HostEnvironment {

    /**
     * Shadows of media players in the order they are created; players.get(0) is the first sound
     * played.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    /** The device has a notification sound it can play, and its volume is up. */
    @Before
    public void deviceSound() {
        // Every media source reports a 500 ms duration, so a player can prepare and start.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        // Volume 5 on both streams keeps a silent device from suppressing the sound.
        audio.setStreamVolume(AudioManager.STREAM_RING, 5, 0);
        audio.setStreamVolume(AudioManager.STREAM_NOTIFICATION, 5, 0);
    }

    @Test
    public void newJobPushAddsItToHome() {
        MainActivity home = homeWithCounts();
        push("1", "1011", "new");
        // One new job raises the open count from 5 to 6.
        waitFor("open count 6", () -> "6".equals(openCount(home)));
        assertEquals("New jobs were added", ShadowToast.getTextOfLatestToast());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
    }

    @Test
    public void pushForAnotherRouteLineIsIgnored() {
        homeWithCounts();
        push("2", "1011", "new");
        assertFalse(isStored(1011));
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void deletePushRemovesStoredJobsAndUnknownIdsStaySilent() {
        MainActivity home = homeWithCounts();
        // Two ids joined by ';' are deleted together: 5 - 2 = 3.
        push("1", "1001;1002", "delete");
        waitFor("open count 3", () -> "3".equals(openCount(home)));
        assertEquals("Jobs were removed", ShadowToast.getTextOfLatestToast());

        push("1", "9001;9002", "delete");
        // Ids that are not stored bring no second toast and leave the count at 3.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("3", openCount(home));
    }

    private MainActivity homeWithCounts() {
        MainActivity home = logInToBkkNorth();
        waitFor("counts", () -> "5".equals(openCount(home)));
        return home;
    }

    /** Firebase delivers a data message to the app's messaging service and waits until it is handled. */
    private static void push(String routeLineId, String mappingIds, String command) {
        // The extras stand in for the message's data keys, with the same names Firebase delivers
        // them under.
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("from", "/topics/jobs")
                .putExtra("routeline_id", routeLineId)
                .putExtra("mapping_id", mappingIds)
                .putExtra("command_desc", command);
        MessagingService service = Robolectric.buildService(MessagingService.class, intent).create().startCommand(0, 1).get();
        // The service stops itself once it has handled the message, so its effects can be checked
        // after this.
        waitFor("message handled", () -> shadowOf(service).isStoppedBySelf());
    }

    private static String openCount(MainActivity home) {
        DescriptionQuantityImageView card = home.findViewById(R.id.openJobDescription);
        // The quantity text of the open card, read as shown, such as "5".
        return ((TextView) card.findViewById(R.id.quantityTextView)).getText().toString();
    }

    private static boolean isStored(int jobId) {
        Realm realm = Realm.getDefaultInstance();
        try {
            return realm.where(JobDetail.class).equalTo("id", jobId).findFirst() != null;
        } finally {
            realm.close();
        }
    }
}
