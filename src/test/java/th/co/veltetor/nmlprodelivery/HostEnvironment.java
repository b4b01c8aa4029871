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
        server = DeliveryServer.start(sPort);
    }

    @After
    public void stopServer() {
        server.stop();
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

    protected static boolean isShown(Activity activity, int id) {
        View view = activity.findViewById(id);
        return view != null && view.isShown();
    }
}
