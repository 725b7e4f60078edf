/*
 * Opens a 24-hour TimePickerDialog preset to the time shown in the given TextView. Mode 0 passes
 * this listener to TimeSetListener with code 2 and any other mode uses code 3, so the chosen time
 * can be routed back to the matching view. The view's text must be two integers joined by ':'.
 */
package app.melrinia.listeners;

import android.app.TimePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.transport.backend.TimeSetListener;

public final class TimePickerClickListener implements View.OnClickListener {
    public final int mode;
    public final TextView view;
    public final Context context;

    public TimePickerClickListener(TextView textView, Context context, int mode) {
        this.mode = mode;
        this.view = textView;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        // the text holds "HH:mm"; open a 24h picker preset to it
        switch (this.mode) {
            case 0:
                String[] split = this.view.getText().toString().split(":");
                // Example: "07:30" splits to "07" and "30", presetting hour 7 and minute 30. Text
                // without ':' throws ArrayIndexOutOfBoundsException, and a non-numeric part throws
                // NumberFormatException.
                int intValue = Integer.parseInt(split[0]);
                int intValue2 = Integer.parseInt(split[1]);
                // The listener receives this object, so it can reach the view whose text the
                // picker should update.
                TimeSetListener timeSetListener = new TimeSetListener(this, 2);
                Context context = this.context;
                new TimePickerDialog(context, timeSetListener, intValue, intValue2, true).show();
                return;
            default:
                String[] split2 = this.view.getText().toString().split(":");
                int intValue3 = Integer.parseInt(split2[0]);
                int intValue4 = Integer.parseInt(split2[1]);
                // Same parsing as mode 0; only the TimeSetListener code differs.
                TimeSetListener timeSetListener2 = new TimeSetListener(this, 3);
                Context context2 = this.context;
                new TimePickerDialog(context2, timeSetListener2, intValue3, intValue4, true).show();
                return;
        }
    }
}
