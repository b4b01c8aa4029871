/*
 * Drives the job-receiving flow end to end on the update screen. Each test logs in through
 * openRoute, picks one of the job action routes, selects jobs and confirms, then checks the status
 * the server holds (17 for received). Some tests also check the counts on the home cards. The
 * private helpers hold the tail shared by every flow: receiveSelected taps rows, the action button
 * and the confirm dialog in that order. assertReceivedOnServer polls the server, because the
 * status change reaches it after the UI step returns.
 */
package th.co.veltetor.nmlprodelivery;

import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.common.api.GoogleApiClient;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Receiving open jobs (to 17) by each route of R.array.job_actions. */
public class ReceiveJobsTest extends UpdateJobHost {

    /**
     * Follows the user's order of steps; confirmDialog waits for a showing dialog with a positive
     * button before pressing it.
     */
    private void receiveSelected(String... jobNumbers) {
        select(R.id.jobListRecyclerView, jobNumbers);
        tap(R.id.jobListActionButton);
        confirmDialog();
    }

    private void assertReceivedOnServer(int... jobIds) {
        // Keeps waiting while any listed job is at a status other than 17; an empty list passes at
        // once.
        waitFor("received on the server", () -> {
            for (int id : jobIds) if (server.jobStatus(id) != 17) return false;
            return true;
        });
    }

    @Test
    public void scanningABarcodeReceivesItsOpenJobs() {
        openRoute(R.id.openJobDescription, SCAN_BARCODE);
        scan("NML0001");
        receiveSelected("JN-1001", "JN-1002");
        assertReceivedOnServer(1001, 1002);
        // After a scan and receive the screen returns to the scan step, ready for the next
        // barcode.
        waitFor("back on the scan screen", () -> isShown(update, R.id.scanBarcodeButton));
        // Leaving the scan screen finishes the update screen, which backHome asserts before it
        // hands the result to home.
        update.onBackPressed();
        backHome();
        home.onBackPressed();
        // count gives null while the card is hidden, so this wait also covers home coming back to
        // its cards; with two jobs received, the open count ends at 3 and the received count at 5.
        waitFor("home counts", () -> "3".equals(count(home, R.id.openJobDescription)));
        assertEquals("5", count(home, R.id.receivedJobDescription));
    }

    @Test
    public void receivingFromTheWholeList() {
        openRoute(R.id.openJobDescription, WHOLE_LIST);
        receiveSelected("JN-1003", "JN-1005");
        assertReceivedOnServer(1003, 1005);
        // Job 1001 was not selected, so it stays at status 0.
        assertEquals(0, server.jobStatus(1001));
        assertEquals(0, GoogleApiClient.getConnectedClientCount(update));
    }

    @Test
    public void typingABarcode() {
        openRoute(R.id.openJobDescription, TYPE_BARCODE);
        waitFor("barcode field", () -> isShown(update, R.id.typeBarcodeEditText));
        ((EditText) update.findViewById(R.id.typeBarcodeEditText)).setText("NML0002");
        tap(R.id.typeBarcodeButton);
        receiveSelected("JN-1003", "JN-1004");
        assertReceivedOnServer(1003, 1004);
    }

    @Test
    public void choosingABarcodeGroup() {
        openRoute(R.id.openJobDescription, BARCODE_GROUP);
        // Barcode groups take two steps: the group row and the action button, then the jobs inside
        // the group.
        select(R.id.jobListRecyclerView, "NML0003");
        tap(R.id.jobListActionButton);
        receiveSelected("JN-1005");
        assertReceivedOnServer(1005);
    }

    @Test
    public void choosingACustomer() {
        openRoute(R.id.openJobDescription, CUSTOMER_GROUP);
        select(R.id.customerRecyclerView, "Lotus Foods");
        receiveSelected("JN-1003", "JN-1004");
        assertReceivedOnServer(1003, 1004);
    }

    @Test
    public void choosingAReceiverAddress() {
        openRoute(R.id.openJobDescription, ADDRESS);
        select(R.id.fullNameAddressRecyclerView, "12 Phahonyothin Rd");
        receiveSelected("JN-1001", "JN-1002");
        assertReceivedOnServer(1001, 1002);
    }

    @Test
    public void aBarcodeWithNoOpenJobIsReportedNotFound() {
        openRoute(R.id.openJobDescription, SCAN_BARCODE);
        scan("NML0004");
        // A barcode with no open job shows the not-found message with that barcode filled in, and
        // the scan button stays so the driver can scan again.
        waitFor("not found message", () -> isShown(update, R.id.scanBarcodeMessageTextView));
        assertEquals(update.getString(R.string.n_barcode_not_found, "NML0004"),
                ((TextView) update.findViewById(R.id.scanBarcodeMessageTextView)).getText().toString());
        assertTrue(isShown(update, R.id.scanBarcodeButton));
    }

    @Test
    public void aJobMovedToAnotherRouteLineIsDroppedAndTheOthersReceived() {
        openRoute(R.id.openJobDescription, WHOLE_LIST);
        // The job leaves this route line on the server after the list has loaded, so the screen
        // still offers it when the driver receives.
        server.moveJob(1002, 2);
        receiveSelected("JN-1001", "JN-1002");
        assertReceivedOnServer(1001);
        assertEquals(0, server.jobStatus(1002));
        // Runs the looper clock while waiting, since the dropped row leaves through an animation;
        // JN-1003 being found shows the list itself is still there.
        waitWithClock("list without both", () -> findRow(update.findViewById(R.id.jobListRecyclerView), "JN-1003") != null
                && findRow(update.findViewById(R.id.jobListRecyclerView), "JN-1002") == null);
        tap(R.id.jobListHomeButton);
        backHome();
        waitFor("home counts", () -> "3".equals(count(home, R.id.openJobDescription)));
        // Only one job was received, so the received count reaches 4 instead of 5, while the open
        // count still ends at 3 because the moved job left the open ones too.
        assertEquals("4", count(home, R.id.receivedJobDescription));
    }

    @Test
    public void offlineNothingIsReceived() {
        openRoute(R.id.openJobDescription, WHOLE_LIST);
        // Drops the reported network and points the connectivity host property at a name that
        // cannot resolve; the @After in UpdateJobHost restores the property.
        internet(false);
        receiveSelected("JN-1001");
        // Lets the posted toast appear before it is read.
        frame();
        assertEquals(update.getString(R.string.update_job_cannot_connect_to_internet), ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.jobStatus(1001));
    }
}
