/*
 * Reacts to spinner selections, with behaviour fixed by the mode given at construction. Mode 0
 * switches the app language, mode 1 the night-mode theme, mode 2 the temperature unit, and any
 * other mode un-hides the list selection of the target's popup list. The target is cast to
 * SettingsActivity for modes 0 to 2 and to A0_2 otherwise, so each listener must be built with the
 * matching object. Positions index arrays on the activity, so the spinner order must match
 * languageCodes and themeValues.
 */
package app.melrinia.listeners;

import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.AppCompatDelegate;

import com.alnerel.melrinia.R;
import com.alnerel.melrinia.SettingsActivity;

import l.A0_2;
import l.p0_2;
import locale.LocaleHelper;

public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final int mode;
    /**
     * Held as Object because its type depends on the mode; a mismatched pair fails with a
     * ClassCastException on the first selection.
     */
    public final Object target;

    public SpinnerSelectionListener(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    private final void nothingSelectedLanguage(AdapterView adapterView) {
    }

    private final void nothingSelectedTheme(AdapterView adapterView) {
    }

    private final void nothingSelectedTemperature(AdapterView adapterView) {
    }

    private final void nothingSelectedPopup(AdapterView adapterView) {
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        int i2 = this.mode;
        if (i2 != 0) {
            if (i2 != 1) {
                if (i2 == 2) {
                    SettingsActivity settingsActivity = (SettingsActivity) this.target;
                    // Position 0 stores Celsius and 1 stores the other unit; any further position
                    // changes nothing.
                    if (i == 0) {
                        settingsActivity.prefs.putBoolean("tempCels", true);
                        return;
                    } else if (i == 1) {
                        settingsActivity.prefs.putBoolean("tempCels", false);
                        return;
                    } else {
                        return;
                    }
                } else if (i != -1) {
                    p0_2 listView = ((A0_2) this.target).k;
                    if (listView != null) {
                        listView.setListSelectionHidden(false);
                        return;
                    }
                    return;
                } else {
                    return;
                }
            }
            SettingsActivity settingsActivity2 = (SettingsActivity) this.target;
            // Reselecting the theme already stored returns here, so setDefaultNightMode is not
            // called again.
            if (settingsActivity2.themeValues[i].equals(settingsActivity2.prefs.getString("themeSelected"))) {
                return;
            }
            // The position order is system, light, dark. Each applies the AppCompat night mode
            // first and then saves its key; positions past 2 are ignored.
            if (i == 0) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                settingsActivity2.prefs.putString("themeSelected", "system");
                return;
            } else if (i == 1) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                settingsActivity2.prefs.putString("themeSelected", "light");
                return;
            } else if (i != 2) {
                return;
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                settingsActivity2.prefs.putString("themeSelected", "dark");
                return;
            }
        }
        SettingsActivity settingsActivity3 = (SettingsActivity) this.target;
        String str = settingsActivity3.languageCodes[i];
        // Returns early when the chosen code is already the current language, so an unchanged
        // selection causes no restart.
        if (str.equals(LocaleHelper.getLanguage(settingsActivity3))) {
            return;
        }
        // Apply the new language by restarting the activity
        LocaleHelper.setLanguage(settingsActivity3, str);
        // Restarts with the same intent and a fade, then finishes the old instance so only the
        // relocalized one remains.
        settingsActivity3.startActivity(settingsActivity3.getIntent());
        settingsActivity3.overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out);
        settingsActivity3.finish();
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
        // No mode reacts when the selection is cleared.
        int i = this.mode;
    }
}
