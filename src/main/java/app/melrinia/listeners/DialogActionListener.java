package app.melrinia.listeners;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alnerel.melrinia.ui.notifications.NotificationsFragment;

import app.melrinia.MelriNiaHelper;
import storage.PreferenceStore;

/**
 * The mode decides which casts apply. Modes 0 and 1 need a MelriNiaHelper owner and an EditText
 * view. Any other mode needs a NotificationsFragment owner and a SeekBar view.
 */
public final class DialogActionListener implements View.OnClickListener {
    public final int mode;
    public final Object owner;
    public final View view;
    public final AlertDialog dialog;

    public DialogActionListener(Object owner, View view, AlertDialog dialog, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.view = view;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // mode 0 saves the typed capacity, 1 saves the detected capacity, others save the temperature limit
        switch (this.mode) {
            case 0:
                EditText  editText = (EditText) this.view;
                // Empty input, non-digit text or a value beyond the int range keeps the stored
                // capacity and still closes the dialog.
                if (!editText.getText().toString().isEmpty()) {
                    try {
                        int intValue = Integer.parseInt(editText.getText().toString());
                        ((PreferenceStore)((MelriNiaHelper) this.owner).appContext).putInt("BatteryCapacity", intValue);
                    } catch (NumberFormatException e) {
                        Log.i("Battery Cap", "is not a whole number");
                    }
                } else {
                    Log.i("Battery Cap", "is empty");
                }
                this.dialog.dismiss();
                return;
            case 1:
                MelriNiaHelper melriNiaHelper = (MelriNiaHelper) this.owner;
                // The detected capacity is truncated to an int, shown in the field and stored in
                // one step.
                int i = (int) melriNiaHelper.getBatteryCapacity();
                ((EditText)this.view).setText(String.valueOf(i));
                ((PreferenceStore) melriNiaHelper.appContext).putInt("BatteryCapacity", i);
                this.dialog.dismiss();
                return;
            default:
                SeekBar  seekBar = (SeekBar) this.view;
                int progress = seekBar.getProgress();
                NotificationsFragment notificationsFragment = (NotificationsFragment) this.owner;
                // The SeekBar progress is whole degrees Celsius. A progress of 45 shows "45°C",
                // and the Fahrenheit text comes from toFahrenheit.
                notificationsFragment.tempProgress = progress;
                notificationsFragment.tempSelectedText.setText(seekBar.getProgress() + "°C");
                TextView textView = notificationsFragment.tempFahrenheitText;
                MelriNiaHelper melriNiaHelper2 = notificationsFragment.notificationHelper;
                float progress2 = seekBar.getProgress();
                melriNiaHelper2.getClass();
                textView.setText(MelriNiaHelper.toFahrenheit(Float.valueOf(progress2)) + "°F");
                // Only the Celsius value is stored, never the Fahrenheit figure.
                notificationsFragment.preferences.putInt("tempSelected", notificationsFragment.tempProgress);
                this.dialog.dismiss();
                return;
        }
    }
}
