/*
 * Follows the login flow through to home. Credentials lead to the route-line screen and from there
 * to home, and a later LoginActivity with the saved session goes straight to home. The chosen day
 * range decides which jobs are fetched. The tests also cover validation errors and a session ended
 * by a second login. next, chooseRouteLine and typeLogin come from the shared test host, and
 * server records what the app sent.
 */
package th.co.veltetor.nmlprodelivery;

import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;

import io.realm.Realm;
import th.co.veltetor.nmlprodelivery.entities.JobDetail;
import th.co.veltetor.nmlprodelivery.ui.activities.LoginActivity;
import th.co.veltetor.nmlprodelivery.ui.activities.MainActivity;
import th.co.veltetor.nmlprodelivery.ui.activities.RouteLineActivity;
import th.co.veltetor.nmlprodelivery.ui.customviews.LabelSpinner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends HostEnvironment {

    @Test
    public void logInChooseRouteLineThenRestartOpensHome() {
        logInToBkkNorth();
        assertEquals(1, server.routeLineOf("driver1"));

        LoginActivity restart = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With the session saved, a fresh LoginActivity skips the form and opens home.
        next(restart, MainActivity.class);
        // The password travels in the login request's body, never in an address that logs keep.
        for (String uri : server.requestUris()) assertFalse(uri, uri.contains("pass1234"));
    }

    @Test
    public void chosenDayRangeIsSavedAndUsedForTheJobList() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The spinner is filled asynchronously, so its 31 options are awaited before one is
        // picked.
        waitFor("day ranges", () -> spinner(login).getCount() == 31);
        // Option 20 must reach back far enough to include job 1011.
        spinner(login).setSelection(20);
        waitFor("selection", () -> true);
        ((EditText) login.findViewById(R.id.usernameEditText)).setText("driver1");
        ((EditText) login.findViewById(R.id.passwordEditText)).setText("pass1234");
        login.findViewById(R.id.loginButton).performClick();
        RouteLineActivity routeLines = next(login, RouteLineActivity.class);
        chooseRouteLine(routeLines, "BKK-North");
        next(routeLines, MainActivity.class);

        // Job 1011 lies 20 days back, outside the default 15 days.
        waitFor("job 1011 stored", () -> storedJob(1011));
    }

    @Test
    public void emptyFieldsAndWrongPasswordShowTheirErrors() {
        // Both fields empty: only the username error is checked.
        LoginActivity login = typeLogin("", "");
        EditText user = login.findViewById(R.id.usernameEditText);
        assertEquals(login.getString(R.string.please_fill_username), String.valueOf(user.getError()));

        // A username without a password moves the error to the password field.
        login = typeLogin("driver1", "");
        EditText password = login.findViewById(R.id.passwordEditText);
        assertEquals(login.getString(R.string.please_fill_password), String.valueOf(password.getError()));

        LoginActivity wrong = typeLogin("driver1", "wrong");
        String error = wrong.getString(R.string.error_invalid_username_or_password);
        // A rejected login shows the error in the window and starts no other screen.
        waitFor("invalid credentials message", () -> containsText(wrong.getWindow().getDecorView(), error));
        assertNull(shadowOf(wrong).getNextStartedActivity());
    }

    @Test
    public void routeLinesDeniedWhenAnotherLoginReplacedTheSession() throws Exception {
        LoginActivity login = typeLogin("driver1", "pass1234");
        // peek leaves the started activity in the queue, so next() can still take it below.
        waitFor("login done", () -> shadowOf(login).peekNextStartedActivity() != null);
        // The same driver logs in on another phone: the server ends this phone's session.
        HttpURLConnection other = (HttpURLConnection) new URL(server.baseUrl() + "uslg.aspx").openConnection();
        other.setDoOutput(true);
        other.getOutputStream().write("u=driver1&p=pass1234".getBytes());
        assertEquals(200, other.getResponseCode());

        next(login, RouteLineActivity.class);
        String denied = login.getString(R.string.error_no_authorize_to_access_route_line);
        // The route-line screen, opened under a session that has been replaced, shows the denial
        // toast.
        waitFor("denied toast", () -> denied.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static Spinner spinner(LoginActivity login) {
        return ((LabelSpinner) login.findViewById(R.id.beforeDateRangeSpinner)).getSpinner();
    }

    private static boolean storedJob(int id) {
        Realm realm = Realm.getDefaultInstance();
        // The instance is closed after the lookup so that no Realm stays open between polls of
        // waitFor.
        boolean found = realm.where(JobDetail.class).equalTo("id", id).findFirst() != null;
        realm.close();
        return found;
    }
}
