/*
 * Handles the settings switches. Mode 0 shows or removes the bubble through the app's command
 * broadcast and stores switchWidget; any other mode stores doubleBattery. In both cases the new
 * checked state is saved as given.
 */
package app.melrinia.listeners;

import android.content.Intent;
import android.util.Log;
import android.widget.CompoundButton;

import com.alnerel.melrinia.SettingsActivity;

public final class SwitchChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsActivity activity;
    public final int mode;

    public SwitchChangeListener(SettingsActivity settingsActivity, int i) {
        this.mode = i;
        this.activity = settingsActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.mode) {
            case 0:
                SettingsActivity settingsActivity = this.activity;
                // Checked sends SHOW_BUBBLE and unchecked sends DESTROY_BUBBLE. The preference is
                // written after the broadcast goes out.
                if (z) {
                    Intent intent = new Intent("com.alnerel.melrinia.mpCMD");
                    intent.putExtra("cmd", "SHOW_BUBBLE");
                    settingsActivity.sendBroadcast(intent);
                } else {
                    Intent intent2 = new Intent("com.alnerel.melrinia.mpCMD");
                    intent2.putExtra("cmd", "DESTROY_BUBBLE");
                    settingsActivity.sendBroadcast(intent2);
                }
                settingsActivity.prefs.putBoolean("switchWidget", z);
                return;
            default:
                // This switch is only logged and stored; nothing else reacts here.
                Log.i("Double Battery", "is: " + z);
                this.activity.prefs.putBoolean("doubleBattery", z);
                return;
        }
    }
}
