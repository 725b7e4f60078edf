/*
 * Shows a SeekBar's progress as a plain number in a TextView while keeping the bar at 1 or above.
 * A change to 0 is pushed back to 1 by setProgress, which fires onProgressChanged again with 1 and
 * so shows "1".
 */
package app.transport.backend;

import android.util.Log;
import android.widget.SeekBar;
import android.widget.TextView;

public final class SeekBarValueListener implements android.widget.SeekBar.OnSeekBarChangeListener {
    public final TextView valueText; 
    public final SeekBar seekBar;

    public SeekBarValueListener(TextView textView, SeekBar seekBar) {
        this.valueText = textView;
        this.seekBar = seekBar;
    }

    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (progress >= 1) {
            this.valueText.setText(String.valueOf(progress));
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
