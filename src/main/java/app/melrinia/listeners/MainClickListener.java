/*
 * Handles the main screen's buttons, with the action chosen by the mode passed at construction.
 * Mode 0 saves the current pager page to "lastPageNum", opens SettingsActivity and records the
 * current language in initialLanguage. Mode 1 builds and shows the sleep mode dialog from stored
 * preferences and wires its controls to their listeners. Mode 2 sends the "mpCMD" broadcast and
 * switches the premium views off. Mode 3 and any other value open PurchaseActivity.
 */
package app.melrinia.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.SwitchCompat;

import com.alnerel.melrinia.MainActivity;
import com.alnerel.melrinia.PurchaseActivity;
import com.alnerel.melrinia.R;
import com.alnerel.melrinia.SettingsActivity;

import locale.LocaleHelper;
import app.transport.backend.DialogDismissClickListener;
import app.transport.backend.SleepModeSwitchListener;
import app.transport.backend.SleepSettingsSaveListener;

public final class MainClickListener implements View.OnClickListener {
    public final int mode;
    public final MainActivity activity;

    public MainClickListener(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                MainActivity mainActivity = this.activity;
                // The page index is stored before leaving so it can be read back from
                // "lastPageNum".
                mainActivity.prefsManager.putInt("lastPageNum", mainActivity.pager.getCurrentItem());
                mainActivity.startActivity(new Intent(mainActivity, (Class<?>) SettingsActivity.class));
                // startActivity returns before the settings screen runs, so this captures the
                // language in force before any change made there.
                mainActivity.initialLanguage = LocaleHelper.getLanguage(mainActivity);
                return;
            case 1:
                // sleep mode dialog
                MainActivity activity = this.activity;
                activity.getClass();
                View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_sleep_mode, null, false);
                SwitchCompat switchCompat = (SwitchCompat) inflate.findViewById(R.id.switchSleepMode);
                TextView textView = (TextView) inflate.findViewById(R.id.sleepStartText);
                TextView textView2 = (TextView) inflate.findViewById(R.id.sleepStopText);
                View view = (Button) inflate.findViewById(R.id.saveBtnDialogSleep);
                View view2 = (Button) inflate.findViewById(R.id.cancelBtnDialogSleep);
                // The switch starts unchecked when "switchSleepMode" was never stored.
                switchCompat.setChecked(((SharedPreferences) activity.prefsManager.preferences).getBoolean("switchSleepMode", false));
                // Stored times replace the layout text only when non-empty. Whatever text remains
                // must parse as "hours:minutes", because TimePickerClickListener splits it on ':'.
                if (!activity.prefsManager.getString("startTimeSleep").isEmpty()) {
                    textView.setText(activity.prefsManager.getString("startTimeSleep"));
                }
                if (!activity.prefsManager.getString("stopTimeSleep").isEmpty()) {
                    textView2.setText(activity.prefsManager.getString("stopTimeSleep"));
                }
                ContextThemeWrapper themedContext = new ContextThemeWrapper(activity, R.style.AlertDialogCustomVertical);
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(themedContext);
                dialogBuilder.setView(inflate);
                // The dialog is created before the listeners are attached because the save and
                // cancel listeners need a reference to it.
                AlertDialog dialog = dialogBuilder.create();
                switchCompat.setOnCheckedChangeListener(new SleepModeSwitchListener(1));
                // Mode 0 of the time listener serves the start time and mode 1 serves the stop
                // time; each edits its own TextView.
                textView.setOnClickListener(new TimePickerClickListener(textView, activity, 0));
                textView2.setOnClickListener(new TimePickerClickListener(textView2, activity, 1));
                // The save listener receives both time views, the switch and the dialog, so it
                // reads the values the user set at the moment of the click.
                view.setOnClickListener(new SleepSettingsSaveListener(activity, textView, textView2, switchCompat, dialog, 1));
                view2.setOnClickListener(new DialogDismissClickListener(dialog, 7));
                // A transparent window background leaves only the inflated layout visible.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
                return;
            case 2:
                Intent intent = new Intent("com.alnerel.melrinia.mpCMD");
                MainActivity mainActivity2 = this.activity;
                mainActivity2.sendBroadcast(intent);
                // The premium views are turned off right after the broadcast is sent, without
                // waiting for any reply.
                mainActivity2.updatePremiumViews(false);
                return;
            case 3:
                Context activity2 = this.activity;
                activity2.startActivity(new Intent(activity2, (Class<?>) PurchaseActivity.class));
                return;
            default:
                Context activity3 = this.activity;
                activity3.startActivity(new Intent(activity3, (Class<?>) PurchaseActivity.class));
                return;
        }
    }
}
