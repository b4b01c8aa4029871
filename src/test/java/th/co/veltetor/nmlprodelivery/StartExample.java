/*
 * Launches the activity the manifest marks as launcher and waits until its window has been laid
 * out. It then draws the window into a bitmap, writes it as a PNG under target/screenshots and
 * prints the path. Native graphics mode makes the drawing produce real pixels.
 */
package th.co.veltetor.nmlprodelivery;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start: plays the device (keystore provider, the delivery web service stand-in on this
 * machine), launches the manifest's launcher activity and saves what shows as a PNG.
 * Run with: mvn test -Dtest=StartExample
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample extends HostEnvironment {

    @Test
    public void start() throws Exception {
        // The launch intent names the launcher class, which is loaded by name and built with that
        // same intent.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // A width of 0 means layout has not run yet, and drawing then would give an empty bitmap.
        waitFor("first screen", () -> activity.getWindow().getDecorView().getWidth() > 0);
        View root = activity.getWindow().getDecorView().getRootView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/start.png").getAbsoluteFile();
        // Creates target/screenshots if it does not exist.
        out.getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("Screenshot of " + activity.getClass().getSimpleName() + ": " + out);
    }
}
