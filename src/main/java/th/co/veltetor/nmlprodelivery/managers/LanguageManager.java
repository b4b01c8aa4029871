/*
 * Stores a chosen language in the default SharedPreferences and applies it by wrapping a Context
 * in a configuration with that locale. wrap must run first, because it sets up prefs and
 * currentLanguage, and setLanguage and onResume rely on both. Those two methods also need the
 * activity passed to the one-argument constructor. setLanguage saves the new language and
 * recreates the activity. onResume recreates it when the activity's locale no longer matches the
 * language read during the last wrap.
 */
package th.co.veltetor.nmlprodelivery.managers;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;
import android.preference.PreferenceManager;

import java.lang.ref.WeakReference;
import java.util.Locale;

public class LanguageManager {
    /**
     * Null with the no-argument constructor. onResume and setLanguage dereference it, so they need
     * the other constructor.
     */
    private WeakReference<Activity> activity;

    private SharedPreferences prefs;
    /**
     * The saved language as read in the last wrap call, which onResume compares against.
     */
    private String currentLanguage;

    public static final String PREFS_KEY_LANGUAGE = "LANGUAGE_MANAGER_SELECTED_LANGUAGE";
    public static final String DEFAULT_LANGUAGE = Locale.ENGLISH.getLanguage();

    public LanguageManager(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public LanguageManager() {

    }

    private void initPreference(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    private void saveDefaultLanguage(String defaultLanguage) {
        if (!prefs.contains(PREFS_KEY_LANGUAGE)) {
            // An empty default falls back to "en", and a value is saved only when none is stored
            // yet.
            String language = defaultLanguage.isEmpty() ? DEFAULT_LANGUAGE : defaultLanguage;
            saveLanguageToPrefs(language);
        }
    }

    public void onResume() {
        if (activity.get() == null) {
            return;
        }

        String localeLanguage = getLocaleCompat(activity.get().getResources().getConfiguration()).getLanguage();
        // For example, with "th" saved and an activity locale of "en", the activity is recreated.
        if (!currentLanguage.equals(localeLanguage)) {
            activity.get().recreate();
        }
    }

    public void setLanguage(String language) {
        // An empty language is ignored, and nothing is saved or recreated.
        if (language.isEmpty()) {
            return;
        }

        // apply() updates the in-memory preferences at once, so reads made right after the
        // recreate already see the new value.
        saveLanguageToPrefs(language);

        if (activity.get() != null) {
            activity.get().recreate();
        }
    }

    // Returns a context whose configuration uses the saved language.
    public ContextWrapper wrap(Context context, String defaultLanguage) {
        initPreference(context);
        saveDefaultLanguage(defaultLanguage);

        currentLanguage = prefs.getString(PREFS_KEY_LANGUAGE, DEFAULT_LANGUAGE);
        Configuration systemConfig = context.getResources().getConfiguration();

        // The locale comes from getPrefsLanguage, which also repairs a stored empty value, and it
        // is applied to the context's configuration before the new context is created.
        Locale defaultLocale = new Locale(getPrefsLanguage(defaultLanguage));
        setLocaleCompat(systemConfig, defaultLocale);
        Context localizedContext = context.createConfigurationContext(systemConfig);

        return new ContextWrapper(localizedContext);
    }

    private String getPrefsLanguage(String defaultLanguage) {
        // If an empty string is stored, the default is saved and returned instead. For example,
        // with "" stored and a default of "th", "th" is saved and used.
        String prefsLanguage = prefs.getString(PREFS_KEY_LANGUAGE, "");

        // reset to default
        if (prefsLanguage.isEmpty()) {
            saveLanguageToPrefs(defaultLanguage);
            prefsLanguage = defaultLanguage;
        }

        return prefsLanguage;
    }

    private void saveLanguageToPrefs(String language) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString(PREFS_KEY_LANGUAGE, language);
        edit.apply();
    }

    @SuppressWarnings("deprecation")
    public static Locale getLocaleCompat(Configuration config) {
        // On Android N and later, the first locale in the list is used. Older versions read the
        // single deprecated field.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? config.getLocales().get(0) : config.locale;
    }

    @SuppressWarnings("deprecation")
    public static void setLocaleCompat(Configuration configuration, Locale locale) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The locale list holds only this one locale.
            configuration.setLocales(new LocaleList(locale));
        } else {
            configuration.locale = locale;
        }
    }
}
