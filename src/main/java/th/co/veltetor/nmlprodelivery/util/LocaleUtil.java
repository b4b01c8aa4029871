/*
 * Reads and overrides the locale of an Activity's resources, using the LocaleList API from Android
 * N and the single locale field below it. updateLocaleConfigurationIfNotEqual compares the current
 * primary locale with the target and writes the configuration only when they differ.
 */
package th.co.veltetor.nmlprodelivery.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

public class LocaleUtil {

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static void updateLocaleConfiguration(Activity activity, Locale targetLocale) {
        Resources resources = activity.getResources();
        Configuration config = resources.getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config.setLocales(new LocaleList(targetLocale));
        } else {
            config.setLocale(targetLocale);
        }
        // The Configuration taken from the resources is changed in place and then pushed back so
        // that later resource lookups use the new locale.
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    public static void updateLocaleConfigurationIfNotEqual(Activity activity, Locale targetLocale) {
        Resources resources = activity.getResources();
        if(!isLocaleEqual(resources, targetLocale)) {
            updateLocaleConfiguration(activity, targetLocale);
        }
    }

    public static boolean isLocaleEqual(Resources resources, Locale targetLocale) {
        Locale activityLocale;

        Configuration config = resources.getConfiguration();
        activityLocale = getLocaleCompat(config);

        // Locale.equals compares language, country and variant, so "th" and "th_TH" count as
        // different and trigger an update.
        return activityLocale.equals(targetLocale);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static Locale getLocaleCompat(Configuration config) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LocaleList localeList = config.getLocales();
            // Only the first, highest-priority locale of the list is compared.
            return localeList.get(0);
        } else {
            return config.locale;
        }
    }
}
