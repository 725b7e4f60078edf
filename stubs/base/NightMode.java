// Stand-in for AndroidX AppCompatDelegate's night mode: sets the default night mode.
package base;

import androidx.appcompat.app.AppCompatDelegate;

public class NightMode {

    public static void setNightMode(int mode) {
        AppCompatDelegate.setDefaultNightMode(mode);
    }
}
