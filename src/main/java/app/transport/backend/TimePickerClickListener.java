/*
 * Opens a 24-hour TimePickerDialog seeded from a TextView holding text such as "07:30", and passes
 * itself to a TimeSetListener that writes the chosen time back into that TextView. Index 0 and any
 * other index build the same dialog, differing only in the index given to TimeSetListener.
 */
package app.transport.backend;

import android.app.TimePickerDialog;
import android.widget.TextView;

public final class TimePickerClickListener implements android.view.View.OnClickListener {
    public final int index;
    public final TextView timeText; 
    public final base.HostActivity activity;

    public TimePickerClickListener(TextView textView, base.HostActivity activity, int i) {
        this.index = i;
        this.timeText = textView;
        this.activity = activity;
    }

    public final void onClick(android.view.View view) {
        switch (this.index) {
            case 0: {
                // The text must be two numbers around a colon: "07:30" opens at hour 7, minute 30.
                // Text without a colon makes parts[1] throw, and non-numeric parts make parseInt
                // throw.
                String[] parts = this.timeText.getText().toString().split(":");
                TimeSetListener listener = new TimeSetListener(this, 0);
                new TimePickerDialog(this.activity, listener, Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), true).show();
                break;
            }
            default: {
                String[] parts = this.timeText.getText().toString().split(":");
                TimeSetListener listener = new TimeSetListener(this, 1);
                new TimePickerDialog(this.activity, listener, Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), true).show();
                break;
            }
        }
    }
}
