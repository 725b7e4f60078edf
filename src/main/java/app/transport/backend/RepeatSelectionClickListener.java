/*
 * Confirms a repeat choice. onClick turns the fragment's selectedRepeat into display text, stores
 * the number under a key chosen by index, shows the text in the matching fragment TextView and
 * dismisses the dialog. Judged by the keys and fields each writes, index 1 is full battery, 2 is
 * low battery and 3 is temperature.
 */
package app.transport.backend;

import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.alnerel.melrinia.R;
import com.alnerel.melrinia.ui.notifications.NotificationsFragment;

public final class RepeatSelectionClickListener implements android.view.View.OnClickListener {
    public final NotificationsFragment fragment;
    public final int index;
    public final AlertDialog dialog;

    public RepeatSelectionClickListener(NotificationsFragment fragment, int i, AlertDialog dialog) {
        this.fragment = fragment;
        this.index = i;
        this.dialog = dialog;
    }

    public final void onClick(android.view.View view) {
        Log.i("response", "is: ");
        // Values 1 to 5 show their digit, and 6 and 7 show the everyday and one_time string
        // resources; any other value leaves the text empty. So 6 stores 6 but shows the everyday
        // string.
        String selectedText = "";
        if (this.fragment.selectedRepeat == 1) {
            selectedText = "1";
        }
        if (this.fragment.selectedRepeat == 2) {
            selectedText = "2";
        }
        if (this.fragment.selectedRepeat == 3) {
            selectedText = "3";
        }
        if (this.fragment.selectedRepeat == 4) {
            selectedText = "4";
        }
        if (this.fragment.selectedRepeat == 5) {
            selectedText = "5";
        }
        if (this.fragment.selectedRepeat == 6) {
            selectedText = this.fragment.requireContext().getString(R.string.everyday);
        }
        if (this.fragment.selectedRepeat == 7) {
            selectedText = this.fragment.requireContext().getString(R.string.one_time);
        }
        // An index other than 1, 2 or 3 stores and shows nothing, but the dialog is still
        // dismissed.
        if (this.index == 1) {
            this.fragment.preferences.putInt("FullBatteryRepeat", this.fragment.selectedRepeat);
            this.fragment.fullRepeatText.setText(selectedText);
        }
        if (this.index == 2) {
            this.fragment.preferences.putInt("LowBatteryRepeat", this.fragment.selectedRepeat);
            this.fragment.lowRepeatText.setText(selectedText);
        }
        if (this.index == 3) {
            this.fragment.preferences.putInt("TempBatteryRepeat", this.fragment.selectedRepeat);
            this.fragment.tempRepeatText.setText(selectedText);
        }
        this.dialog.dismiss();
    }
}
