/*
 * Saves the sleep-mode dialog's settings when its button is clicked: the start and stop time texts
 * are stored as metadata and the switch state as a boolean, then the dialog is dismissed. Index 0
 * treats host as a NotificationsFragment and writes through its preferences. Any other index
 * treats host as a MainActivity and writes through its prefsManager, with the same three keys
 * either way.
 */
package app.transport.backend;

import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import com.alnerel.melrinia.MainActivity;
import com.alnerel.melrinia.ui.notifications.NotificationsFragment;

public final class SleepSettingsSaveListener implements android.view.View.OnClickListener {
    public final int index;
    /**
     * Held as Object so one class serves both screens. Its real type must match index, or the cast
     * in onClick throws ClassCastException.
     */
    public final Object host;
    public final TextView startText;
    public final TextView stopText;
    public final SwitchCompat sleepSwitch;
    public final AlertDialog dialog;

    public SleepSettingsSaveListener(Object host, TextView startText, TextView stopText, SwitchCompat sleepSwitch, AlertDialog dialog, int i) {
        this.index = i;
        this.host = host;
        this.startText = startText;
        this.stopText = stopText;
        this.sleepSwitch = sleepSwitch;
        this.dialog = dialog;
    }

    public final void onClick(android.view.View view) {
        switch (this.index) {
            case 0: {
                NotificationsFragment fragment = (NotificationsFragment) this.host;
                // The time texts are stored exactly as shown, without parsing.
                fragment.preferences.putMetadata("startTimeSleep", this.startText.getText().toString());
                fragment.preferences.putMetadata("stopTimeSleep", this.stopText.getText().toString());
                fragment.preferences.putBoolean("switchSleepMode", this.sleepSwitch.isChecked());
                this.dialog.dismiss();
                break;
            }
            default: {
                MainActivity activity = (MainActivity) this.host;
                activity.prefsManager.putMetadata("startTimeSleep", this.startText.getText().toString());
                activity.prefsManager.putMetadata("stopTimeSleep", this.stopText.getText().toString());
                activity.prefsManager.putBoolean("switchSleepMode", this.sleepSwitch.isChecked());
                this.dialog.dismiss();
                break;
            }
        }
    }
}
