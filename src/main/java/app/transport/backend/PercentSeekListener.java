/*
 * Mirrors a SeekBar's progress into a TextView as a percentage on every change, whether from the
 * user or from code; progress 35 shows "35%". The touch callbacks do nothing.
 */
package app.transport.backend;

import android.util.Log;
import android.widget.SeekBar;
import android.widget.TextView;

public final class PercentSeekListener implements android.widget.SeekBar.OnSeekBarChangeListener {
    public final TextView valueText;

    public PercentSeekListener(TextView textView) {
        this.valueText = textView;
    }

    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        String val = progress + "%";
        this.valueText.setText(val);
        Log.i("Progress", "is: " + progress);
    }

    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
