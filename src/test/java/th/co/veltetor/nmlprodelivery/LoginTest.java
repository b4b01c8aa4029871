package th.co.veltetor.nmlprodelivery;

import org.junit.Test;
import org.robolectric.Robolectric;

import th.co.veltetor.nmlprodelivery.ui.activities.LoginActivity;
import th.co.veltetor.nmlprodelivery.ui.activities.MainActivity;

import static org.junit.Assert.assertEquals;

public class LoginTest extends HostEnvironment {

    @Test
    public void logInChooseRouteLineThenRestartOpensHome() {
        MainActivity home = logInToBkkNorth();
        assertEquals(1, server.routeLineOf("driver1"));

        LoginActivity restart = Robolectric.buildActivity(LoginActivity.class).setup().get();
        next(restart, MainActivity.class);
    }
}
