/*
 * Robolectric tests of the file cleaner task. The first backdates files under the app's Pictures
 * folder, runs the task tagged CLEANER and checks which files are gone. The second checks that
 * logging in schedules the task and that logging out through the drawer removes it. Both log in
 * through HostEnvironment first.
 */
package th.co.veltetor.nmlprodelivery;

import android.app.Application;
import android.support.design.widget.NavigationView;
import android.support.v4.app.DialogFragment;

import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.Task;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import th.co.veltetor.nmlprodelivery.ui.activities.LoginActivity;
import th.co.veltetor.nmlprodelivery.ui.activities.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** FileTaskService cleans stale signature and photo files; logout cancels it. */
public class FileCleanupTest extends HostEnvironment {

    private static final String CLEANER = "CLEANER_FILE_STORAGE";

    @Test
    public void staleSignatureAndPhotoFilesAreDeleted() throws IOException {
        logInToBkkNorth();
        File pictures = new File(app().getFilesDir(), "Pictures");
        // By the assertions below, signature and photo files 21 and 30 days old must go, including
        // a .tmp one in a job subfolder. A 19-day-old photo and a 30-day-old .txt file must stay.
        File staleSignature = file(new File(pictures, "JobSignatures"), "sign_1.jpg", 21);
        File stalePhoto = file(new File(pictures, "SendJobs/1001"), "photo_1.tmp", 30);
        File freshPhoto = file(new File(pictures, "SendJobs"), "photo_2.jpg", 19);
        File staleOther = file(new File(pictures, "SendJobs"), "notes.txt", 30);

        assertEquals(Integer.valueOf(GcmNetworkManager.RESULT_SUCCESS), GcmNetworkManager.runScheduledTask(app(), CLEANER));
        assertFalse(staleSignature.exists());
        assertFalse(stalePhoto.exists());
        assertTrue(freshPhoto.exists());
        assertTrue(staleOther.exists());
    }

    @Test
    public void logoutCancelsTheCleanup() {
        MainActivity home = logInToBkkNorth();
        assertTrue(isScheduled());
        NavigationView drawer = home.findViewById(R.id.mainNavigationView);
        drawer.getMenu().performIdentifierAction(R.id.headerMainLogout, 0);
        // The logout confirmation is a fragment looked up by tag, so the test waits until it is
        // attached before clicking its positive button.
        waitFor("logout confirm", () -> home.getSupportFragmentManager().findFragmentByTag("USER_LOGOUT_CONFIRM_DIALOG") != null);
        DialogFragment confirm = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("USER_LOGOUT_CONFIRM_DIALOG");
        confirm.getView().findViewById(R.id.confirmDialogPositiveButton).performClick();
        next(home, LoginActivity.class);
        assertFalse(isScheduled());
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static File file(File folder, String name, int daysOld) throws IOException {
        // Checking isDirectory first lets several files share one folder, because mkdirs returns
        // false for a folder that already exists.
        assertTrue(folder.isDirectory() || folder.mkdirs());
        File file = new File(folder, name);
        assertTrue(file.createNewFile());
        // Backdates the file: daysOld 21 sets it 21 × 86,400,000 = 1,814,400,000 ms before now.
        // createNewFile above fails on an existing file, so each name can be used only once.
        assertTrue(file.setLastModified(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(daysOld)));
        return file;
    }

    private static boolean isScheduled() {
        for (Task task : GcmNetworkManager.getScheduledTasks(app())) {
            if (task.getTag().equals(CLEANER)) return true;
        }
        return false;
    }
}
