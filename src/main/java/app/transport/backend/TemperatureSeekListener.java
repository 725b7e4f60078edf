/*
 * Shows a temperature SeekBar's value in Celsius and, through the fragment's notificationHelper,
 * in Fahrenheit, while keeping the bar at 1 or above. A change to 0 is set back to 1, which fires
 * this listener again and shows 1°C.
 */
package app.transport.backend;

import android.util.Log;
import android.widget.SeekBar;
import android.widget.TextView;

import app.melrinia.MelriNiaHelper;

import com.alnerel.melrinia.ui.notifications.NotificationsFragment;

public final class TemperatureSeekListener implements android.widget.SeekBar.OnSeekBarChangeListener {
    public final NotificationsFragment fragment;
    public final TextView celsiusText; 
    public final TextView fahrenheitText; 
    public final SeekBar seekBar;

    public TemperatureSeekListener(NotificationsFragment fragment, TextView celsiusText, TextView fahrenheitText, SeekBar seekBar) {
        this.fragment = fragment;
        this.celsiusText = celsiusText;
        this.fahrenheitText = fahrenheitText;
        this.seekBar = seekBar;
    }

    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (progress >= 1) {
            String celsiusStr = String.valueOf(progress) + "°C";
            this.celsiusText.setText(celsiusStr);

            MelriNiaHelper batteryHelper = this.fragment.notificationHelper;
            // The int progress is boxed to Float for toFahrenheit, whose result is shown as
            // returned, followed by °F. The Celsius text is the raw progress, so 30 shows "30°C".
            Float currentTempFloat = Float.valueOf(progress);

            String fahrenheitStr = batteryHelper.toFahrenheit(currentTempFloat) + "°F";
            this.fahrenheitText.setText(fahrenheitStr);

            Log.i("Progress", "is: " + progress);
        } else {
            this.seekBar.setProgress(1);
        }
    }

    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
