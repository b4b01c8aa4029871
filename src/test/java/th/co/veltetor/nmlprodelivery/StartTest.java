/*
 * Checks that the launcher intent opens LoginActivity under MainApplication, and that the login
 * form shows a username field, a password field and a button with the login label.
 */
package th.co.veltetor.nmlprodelivery;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import th.co.veltetor.nmlprodelivery.ui.activities.LoginActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class StartTest extends HostEnvironment {

    @Test
    public void launcherOpensTheLoginScreen() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);

        // The activity is built from the same launch intent the system would deliver.
        Activity activity = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        // The form's fields are checked only once the login button is shown.
        waitFor("login form", () -> isShown(activity, R.id.loginButton));

        assertTrue(activity.findViewById(R.id.usernameEditText) instanceof EditText);
        assertTrue(isShown(activity, R.id.passwordEditText));
        assertEquals(activity.getString(R.string.login_button),
                ((Button) activity.findViewById(R.id.loginButton)).getText().toString());
    }
}
