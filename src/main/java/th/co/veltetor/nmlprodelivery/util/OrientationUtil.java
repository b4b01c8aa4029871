/*
 * Locks an Activity to landscape or portrait or releases the lock, and reads the current
 * orientation from Resources. Each setter first checks that the activity is non-null.
 */
package th.co.veltetor.nmlprodelivery.util;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

public class OrientationUtil {

    public static void toLandscape(Activity activity) {
        checkValidActivity(activity);

        // From API 18 the USER_ variants still rotate between the two landscape sides but follow
        // the user's rotation lock; earlier versions fall back to the sensor variants, which
        // ignore it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
    }

    public static void toPortrait(Activity activity) {
        checkValidActivity(activity);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
    }

    /**
     * !!!Danger zone!!!
     *use this method when you think you fully know how to use SCREEN_ORIENTATION_UNSPECIFIED.
     *Otherwise use either toLandscape(Activity activity) or toPortrait(Activity activity) instead.
     */
    public static void toUnspecified(Activity activity) {
        checkValidActivity(activity);
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    public static boolean isLandscape(Resources resources) {
        // Square or undefined orientations make both this and isPortrait return false.
        return resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isPortrait(Resources resources) {
        return resources.getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    private static void checkValidActivity(Activity activity) {
        // Fails early with a clear message instead of a bare null dereference inside
        // setRequestedOrientation.
        if(activity == null) {
            throw new NullPointerException("Activity must not be null");
        }
    }
}
