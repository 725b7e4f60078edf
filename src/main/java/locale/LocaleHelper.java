/*
 * Stores and applies the app language: getLanguage and setLanguage read and write one string
 * preference, and wrapContext builds a context for a language code.
 */
package locale;

import android.content.Context;
import android.content.res.Configuration;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * The app language, stored in the default shared preferences under the key SettingsActivity
 * also reads. Without a stored value the device language is used.
 */
public final class LocaleHelper {
    public static final String SELECTED_LANGUAGE = "Locale.Helper.Selected.Language";

    public static String getLanguage(Context context) {
        // The default is the current default locale's language, which wrapContext itself changes.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(SELECTED_LANGUAGE, Locale.getDefault().getLanguage());
    }

    public static void setLanguage(Context context, String language) {
        // apply writes to disk in the background, but getLanguage sees the new value at once.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(SELECTED_LANGUAGE, language).apply();
    }

    /**
     * Makes language the default locale and returns a context whose resources resolve against it.
     */
    public static Context wrapContext(Context context, String language) {
        Locale locale = new Locale(language);
        // This changes the locale for the whole process: every later Locale.getDefault() returns
        // it.
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        // The passed context is left unchanged; only the returned context uses the new
        // configuration.
        return context.createConfigurationContext(configuration);
    }
}
