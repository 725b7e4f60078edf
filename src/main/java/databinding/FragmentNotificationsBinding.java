/*
 * Holds the views of the notifications page as final fields, each set once in the constructor from
 * an argument in the same position. The page has five alarm sections: connected, disconnected,
 * full battery, low battery and temperature. Each section has a switch, a title, a details layout,
 * a ringtone row with its text and a volume row with its text. Full, low and temperature also have
 * a percent row and a repeat row with its text. Nothing here reads or changes the views; the
 * fragment that builds the binding uses them through these fields.
 */
package databinding;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of the notifications page, in the order NotificationsFragment passes them.
 */
public final class FragmentNotificationsBinding {
    /**
     * root is the page's top ConstraintLayout; rootLayout further down is a separate
     * RelativeLayout.
     */
    public final ConstraintLayout root;
    public final ImageButton backButton;
    /**
     * One details layout per section, each belonging to that section's switch.
     */
    public final LinearLayout connectedDetails;
    public final LinearLayout disconnectedDetails;
    public final LinearLayout fullBatteryDetails;
    public final LinearLayout lowBatteryDetails;
    public final LinearLayout tempBatteryDetails;
    /**
     * The rows follow the constructor's parameter order, which mixes the sections, so match each
     * row by its name.
     */
    public final RelativeLayout connectedVolumeRow;
    public final RelativeLayout fullPercentRow;
    public final RelativeLayout lowPercentRow;
    public final RelativeLayout disconnectedVolumeRow;
    public final RelativeLayout tempPercentRow;
    public final RelativeLayout lowRepeatRow;
    public final RelativeLayout connectedRingtoneRow;
    /**
     * rootLayout sits among the rows in the parameter list and is a different object from root.
     */
    public final RelativeLayout rootLayout;
    public final RelativeLayout fullRepeatRow;
    public final RelativeLayout fullRingtoneRow;
    public final RelativeLayout lowRingtoneRow;
    public final RelativeLayout tempRingtoneRow;
    public final RelativeLayout tempRepeatRow;
    public final RelativeLayout disconnectedRingtoneRow;
    public final RelativeLayout fullVolumeRow;
    public final RelativeLayout lowVolumeRow;
    public final RelativeLayout tempVolumeRow;
    /**
     * One switch per section, in the order connected, disconnected, full, low, temperature.
     */
    public final SwitchCompat connectedSwitch;
    public final SwitchCompat disconnectedSwitch;
    public final SwitchCompat fullBatterySwitch;
    public final SwitchCompat lowBatterySwitch;
    public final SwitchCompat tempBatterySwitch;
    /**
     * Title and ringtone texts come in pairs, one pair per section.
     */
    public final TextView connectedTitle;
    public final TextView connectedRingtoneText;
    public final TextView disconnectedTitle;
    public final TextView disconnectedRingtoneText;
    public final TextView fullBatteryTitle;
    public final TextView fullRingtoneText;
    public final TextView lowBatteryTitle;
    public final TextView lowRingtoneText;
    /**
     * Full and low show their percent in a text of their own; the temperature section has
     * tempPercentRow but no percent text among these fields.
     */
    public final TextView fullPercentText;
    public final TextView lowPercentText;
    public final TextView fullRepeatText;
    public final TextView lowRepeatText;
    public final TextView tempRepeatText;
    public final TextView tempBatteryTitle;
    public final TextView tempRingtoneText;
    /**
     * Only the temperature section has these two texts.
     */
    public final TextView tempSelectedText;
    public final TextView tempFahrenheitText;
    /**
     * Volume texts, one per section, belong with the volume rows above.
     */
    public final TextView connectedVolumeText;
    public final TextView disconnectedVolumeText;
    public final TextView fullVolumeText;
    public final TextView lowVolumeText;
    public final TextView tempVolumeText;

    /**
     * All parameters are positional and many share a type, so swapping two of the same type
     * compiles and quietly binds the wrong view; the order must match the caller's.
     */
    public FragmentNotificationsBinding(ConstraintLayout root, ImageButton backButton, LinearLayout connectedDetails,
            LinearLayout disconnectedDetails, LinearLayout fullBatteryDetails, LinearLayout lowBatteryDetails,
            LinearLayout tempBatteryDetails, RelativeLayout connectedVolumeRow, RelativeLayout fullPercentRow,
            RelativeLayout lowPercentRow, RelativeLayout disconnectedVolumeRow, RelativeLayout tempPercentRow,
            RelativeLayout lowRepeatRow, RelativeLayout connectedRingtoneRow, RelativeLayout rootLayout,
            RelativeLayout fullRepeatRow, RelativeLayout fullRingtoneRow, RelativeLayout lowRingtoneRow,
            RelativeLayout tempRingtoneRow, RelativeLayout tempRepeatRow,
            RelativeLayout disconnectedRingtoneRow, RelativeLayout fullVolumeRow, RelativeLayout lowVolumeRow,
            RelativeLayout tempVolumeRow, SwitchCompat connectedSwitch, SwitchCompat disconnectedSwitch,
            SwitchCompat fullBatterySwitch, SwitchCompat lowBatterySwitch, SwitchCompat tempBatterySwitch,
            TextView connectedTitle, TextView connectedRingtoneText, TextView disconnectedTitle,
            TextView disconnectedRingtoneText, TextView fullBatteryTitle, TextView fullRingtoneText,
            TextView lowBatteryTitle, TextView lowRingtoneText, TextView fullPercentText,
            TextView lowPercentText, TextView fullRepeatText, TextView lowRepeatText, TextView tempRepeatText,
            TextView tempBatteryTitle, TextView tempRingtoneText, TextView tempSelectedText,
            TextView tempFahrenheitText, TextView connectedVolumeText, TextView disconnectedVolumeText,
            TextView fullVolumeText, TextView lowVolumeText, TextView tempVolumeText) {
        // Each argument is stored as given, with no null check; the final fields fix the binding
        // for its whole lifetime.
        this.root = root;
        this.backButton = backButton;
        this.connectedDetails = connectedDetails;
        this.disconnectedDetails = disconnectedDetails;
        this.fullBatteryDetails = fullBatteryDetails;
        this.lowBatteryDetails = lowBatteryDetails;
        this.tempBatteryDetails = tempBatteryDetails;
        this.connectedVolumeRow = connectedVolumeRow;
        this.fullPercentRow = fullPercentRow;
        this.lowPercentRow = lowPercentRow;
        this.disconnectedVolumeRow = disconnectedVolumeRow;
        this.tempPercentRow = tempPercentRow;
        this.lowRepeatRow = lowRepeatRow;
        this.connectedRingtoneRow = connectedRingtoneRow;
        this.rootLayout = rootLayout;
        this.fullRepeatRow = fullRepeatRow;
        this.fullRingtoneRow = fullRingtoneRow;
        this.lowRingtoneRow = lowRingtoneRow;
        this.tempRingtoneRow = tempRingtoneRow;
        this.tempRepeatRow = tempRepeatRow;
        this.disconnectedRingtoneRow = disconnectedRingtoneRow;
        this.fullVolumeRow = fullVolumeRow;
        this.lowVolumeRow = lowVolumeRow;
        this.tempVolumeRow = tempVolumeRow;
        this.connectedSwitch = connectedSwitch;
        this.disconnectedSwitch = disconnectedSwitch;
        this.fullBatterySwitch = fullBatterySwitch;
        this.lowBatterySwitch = lowBatterySwitch;
        this.tempBatterySwitch = tempBatterySwitch;
        this.connectedTitle = connectedTitle;
        this.connectedRingtoneText = connectedRingtoneText;
        this.disconnectedTitle = disconnectedTitle;
        this.disconnectedRingtoneText = disconnectedRingtoneText;
        this.fullBatteryTitle = fullBatteryTitle;
        this.fullRingtoneText = fullRingtoneText;
        this.lowBatteryTitle = lowBatteryTitle;
        this.lowRingtoneText = lowRingtoneText;
        this.fullPercentText = fullPercentText;
        this.lowPercentText = lowPercentText;
        this.fullRepeatText = fullRepeatText;
        this.lowRepeatText = lowRepeatText;
        this.tempRepeatText = tempRepeatText;
        this.tempBatteryTitle = tempBatteryTitle;
        this.tempRingtoneText = tempRingtoneText;
        this.tempSelectedText = tempSelectedText;
        this.tempFahrenheitText = tempFahrenheitText;
        this.connectedVolumeText = connectedVolumeText;
        this.disconnectedVolumeText = disconnectedVolumeText;
        this.fullVolumeText = fullVolumeText;
        this.lowVolumeText = lowVolumeText;
        this.tempVolumeText = tempVolumeText;
    }
}
