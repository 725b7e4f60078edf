/*
 * Writes the time picked in a TimePickerDialog back into the TextView of the click listener that
 * opened it, formatted as zero-padded 24-hour HH:MM.
 */
package app.transport.backend;

public final class TimeSetListener implements android.app.TimePickerDialog.OnTimeSetListener {
    public final int index;
    public final android.view.View.OnClickListener listener;

    public TimeSetListener(android.view.View.OnClickListener listener, int i) {
        this.index = i;
        this.listener = listener;
    }

    public final void onTimeSet(android.widget.TimePicker view, int hourOfDay, int minute) {
        // Indexes 0 and 1 require this package's TimePickerClickListener, and 2 and above the
        // one in app.melrinia.listeners. Any other listener makes the cast fail.
        switch (this.index) {
            // Every branch formats with %02d, so hour 7 and minute 5 give "07:05", the form
            // TimePickerClickListener splits on the colon to reopen the dialog at that time.
            case 0: {
                ((TimePickerClickListener) this.listener).timeText.setText(String.format("%02d:%02d", hourOfDay, minute));
                break;
            }
            case 1: {
                ((TimePickerClickListener) this.listener).timeText.setText(String.format("%02d:%02d", hourOfDay, minute));
                break;
            }
            case 2:
                ((app.melrinia.listeners.TimePickerClickListener) this.listener).view.setText(String.format("%02d:%02d", hourOfDay, minute));
                break;
            case 3:
            default:
                ((app.melrinia.listeners.TimePickerClickListener) this.listener).view.setText(String.format("%02d:%02d", hourOfDay, minute));
                break;
        }
    }
}
