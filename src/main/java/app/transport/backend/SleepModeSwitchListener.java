/*
 * Logs a switch's checked state. Both branches log only when the switch turns on and do nothing
 * when it turns off, so the two indexes behave the same and nothing is stored.
 */
package app.transport.backend;

import android.util.Log;

public final class SleepModeSwitchListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    public final int index;

    public SleepModeSwitchListener(int i) {
        this.index = i;
    }

    public final void onCheckedChanged(android.widget.CompoundButton buttonView, boolean isChecked) {
        switch (this.index) {
            case 0: {
                if (isChecked) {
                    Log.i("Switch Sleep Mode", "is: " + isChecked);
                    break;
                }
                break;
            }
            default: {
                if (isChecked) {
                    Log.i("Switch Sleep Mode", "is: " + isChecked);
                    break;
                }
                break;
            }
        }
    }
}
