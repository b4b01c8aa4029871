/*
 * Checks that a refreshed messaging token reaches the server only when a driver is logged in. The
 * refresh event starts InstanceIdService, and deliverTokenRefresh runs that service until it stops
 * itself. The scheduled TOKEN_UPDATER task is then run by hand, and its result and the token the
 * server stores for driver1 are checked.
 */
package th.co.veltetor.nmlprodelivery;

import android.app.Application;
import android.content.Intent;

import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import th.co.veltetor.nmlprodelivery.services.InstanceIdService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The messaging token: InstanceIdService stores it, TokenUpdaterTaskService sends it. */
public class TokenTest extends HostEnvironment {

    /**
     * Tag of the scheduled task that sends the token; runScheduledTask and the scheduled task list
     * use it.
     */
    private static final String TOKEN_UPDATER = "TOKEN_UPDATER";

    @Test
    public void refreshedTokenReachesTheServer() {
        logInToBkkNorth();
        String token = FirebaseInstanceId.rotateToken();
        deliverTokenRefresh();
        // Run by hand, the task reports success, and the server holds the rotated token for
        // driver1.
        assertEquals(Integer.valueOf(GcmNetworkManager.RESULT_SUCCESS), GcmNetworkManager.runScheduledTask(app(), TOKEN_UPDATER));
        assertEquals(token, server.messagingToken("driver1"));
    }

    @Test
    public void refreshBeforeLoginCancelsTheSend() {
        deliverTokenRefresh();
        // With no one logged in the task fails, leaves no task scheduled and sends nothing.
        assertEquals(Integer.valueOf(GcmNetworkManager.RESULT_FAILURE), GcmNetworkManager.runScheduledTask(app(), TOKEN_UPDATER));
        assertTrue(GcmNetworkManager.getScheduledTasks(app()).isEmpty());
        assertNull(server.messagingToken("driver1"));
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Android starts the InstanceIdService that Firebase asked for last with the refresh event. */
    private static void deliverTokenRefresh() {
        // Waits until at least one service start is queued.
        waitFor("token refresh event", () -> shadowOf(app()).peekNextStartedService() != null);
        Intent intent = null;
        // Drains every started service, keeping the last InstanceIdService intent so the latest
        // refresh is the one handled.
        for (Intent started; (started = shadowOf(app()).getNextStartedService()) != null; ) {
            if (started.getComponent().getClassName().equals(InstanceIdService.class.getName())) intent = started;
        }
        assertNotNull("InstanceIdService not started", intent);
        InstanceIdService service = Robolectric.buildService(InstanceIdService.class, intent).create().startCommand(0, 1).get();
        // The refresh is handled once the service has stopped itself.
        waitFor("token refresh handled", () -> shadowOf(service).isStoppedBySelf());
    }
}
