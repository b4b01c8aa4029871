package th.co.veltetor.nmlprodelivery;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidkeystore.AndroidKeyStoreProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;

import com.google.firebase.provider.FirebaseInitProvider;
import com.squareup.picasso.PicassoProvider;

import android.support.v4.content.FileProvider;

import java.lang.reflect.Field;
import java.util.HashMap;

import th.co.veltetor.nmlprodelivery.presenter.PresenterManager;
import th.co.veltetor.nmlprodelivery.util.ConnectivityUtil;
import org.robolectric.shadows.ShadowDialog;

import th.co.veltetor.nmlprodelivery.ui.activities.LoginActivity;
import th.co.veltetor.nmlprodelivery.ui.activities.MainActivity;
import th.co.veltetor.nmlprodelivery.ui.activities.RouteLineActivity;

import th.co.veltetor.nmlprodelivery.server.DeliveryServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The device's part in every test: the AndroidKeyStore provider installed before the application
 * starts, the delivery web service stand-in running on this machine with a fresh seed for each
 * test, and the app's address settings pointing at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class HostEnvironment {

    private static int sPort;
    protected DeliveryServer server;

    @BeforeClass
    public static void installDevice() throws Exception {
        AndroidKeyStoreProvider.install();
        if (sPort == 0) {
            DeliveryServer probe = DeliveryServer.start(0);
            sPort = probe.port();
            probe.stop();
            System.setProperty("nml.base.url", "http://127.0.0.1:" + sPort + "/WebService/");
            System.setProperty("nml.signalr.url", "http://127.0.0.1:" + sPort);
            System.setProperty("nml.connectivity.host", "localhost");
        }
    }

    @Before
    public void startServer() throws Exception {
        // Each test is a fresh process: what the app and its libraries keep per process starts
        // empty, and Android creates the app's content providers.
        PresenterManager.getInstance().clear();
        setStatic(FileProvider.class, "sCache", new HashMap<>());
        setStatic(ConnectivityUtil.class, "instance", null);
        Robolectric.setupContentProvider(FirebaseInitProvider.class);
        Robolectric.setupContentProvider(PicassoProvider.class);
        server = DeliveryServer.start(sPort);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static void setStatic(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Runs the main looper until the condition holds, while background threads do their work. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for " + what);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The user types a user id and a password on the login screen and taps the button. */
    protected static LoginActivity typeLogin(String userId, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        waitFor("login form", () -> isShown(login, R.id.loginButton));
        ((EditText) login.findViewById(R.id.usernameEditText)).setText(userId);
        ((EditText) login.findViewById(R.id.passwordEditText)).setText(password);
        login.findViewById(R.id.loginButton).performClick();
        return login;
    }

    /** Builds the activity that the given one started last, as Android would. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        waitFor(expected.getSimpleName() + " started", () -> peekStarted(from) != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (!intent.getComponent().getClassName().equals(expected.getName())) {
            fail("started " + intent.getComponent().getClassName() + ", not " + expected.getName());
        }
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Skips what the system answers in another app, such as a permission request, which can come first. */
    private static Intent peekStarted(Activity from) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent;
        while ((intent = shadowOf(from).peekNextStartedActivity()) != null && intent.getComponent() == null) {
            shadowOf(from).getNextStartedActivity();
        }
        return intent;
    }

    /** Taps the route line row with the given name, then the dialog's confirm button. */
    protected static void chooseRouteLine(RouteLineActivity activity, String name) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        waitFor("route line " + name, () -> findRow(list, name) != null);
        findRow(list, name).performClick();
        waitFor("confirm dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmDialogPositiveButton).performClick();
    }

    /** Logs in as driver1 and chooses the route line BKK-North: home opens. */
    protected static MainActivity logInToBkkNorth() {
        RouteLineActivity routeLines = next(typeLogin("driver1", "pass1234"), RouteLineActivity.class);
        chooseRouteLine(routeLines, "BKK-North");
        return next(routeLines, MainActivity.class);
    }

    protected static View findRow(RecyclerView list, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (containsText(row, text)) return row;
        }
        return null;
    }

    protected static boolean containsText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (containsText(group.getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    protected static boolean isShown(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view != null && view.isShown();
    }
}
