/*
 * Sends clicks on the notification settings views of one NotificationsFragment to an action chosen
 * by the id fixed at construction, so one listener class serves many views. Ringtone ids open the
 * fragment's picker at the stored or default sound and tag savedProgress with a per-key code.
 * Numeric ids first parse a label into tempProgress or volumeProgress and then open the matching
 * value dialog. Other ids open repeat dialogs, or build the sleep-mode and temperature dialogs
 * here and wire their buttons to further listeners. All state that is read or written lives in the
 * fragment and its preferences.
 */
package app.transport.backend;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.SwitchCompat;

import app.melrinia.MelriNiaHelper;

import app.melrinia.listeners.DialogActionListener;

import com.alnerel.melrinia.R;
import com.alnerel.melrinia.ui.notifications.NotificationsFragment;

public final class NotificationClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. Any id without its own case, such as 16 or -1, falls to the
     * ringtoneFull picker.
     */
    public final int id;
    public final NotificationsFragment fragment;

    public NotificationClickListener(NotificationsFragment fragment, int id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                {
                    NotificationsFragment fragment = this.fragment;
                    Uri defaultU = fragment.defaultRingtoneUri;
                    // An empty ringtoneLow value falls back to defaultRingtoneUri, and any other
                    // text is parsed as a Uri. Every ringtone branch repeats this pattern with its
                    // own key.
                    Uri u = fragment.preferences.getString("ringtoneLow").isEmpty() ? defaultU : Uri.parse(fragment.preferences.getString("ringtoneLow"));

                    fragment.pickRingtone(u);

                    // Each ringtone branch writes its own code: ringtoneConnect 1,
                    // ringtoneDisconnect 2, ringtoneFull 3, ringtoneLow 4, ringtoneTemp 5.
                    fragment.savedProgress = 4;
                    return;
                }
            case 1:
                {
                    NotificationsFragment fragment = this.fragment;
                    Uri defaultU = fragment.defaultRingtoneUri;
                    Uri u = fragment.preferences.getString("ringtoneTemp").isEmpty() ? defaultU : Uri.parse(fragment.preferences.getString("ringtoneTemp"));

                    fragment.pickRingtone(u);
                    fragment.savedProgress = 5;
                    return;
                }
            case 2:
                {
                    // Ids 2, 3 and 4 open the same repeat dialog with arguments 1, 2 and 3. Only
                    // this branch logs.
                    Log.i("Repeat Alarm", "clicked");
                    NotificationsFragment fragment = this.fragment;
                    fragment.showRepeatDialog(1);
                    return;
                }
            case 3:
                {
                    NotificationsFragment fragment = this.fragment;
                    fragment.showRepeatDialog(2);
                    return;
                }
            case 4:
                {
                    NotificationsFragment fragment = this.fragment;
                    fragment.showRepeatDialog(3);
                    return;
                }
            case 5:
                {
                    NotificationsFragment fragment = this.fragment;
                    // The label must hold a bare integer. An empty label, or text such as "12
                    // min", makes parseInt throw NumberFormatException before any dialog opens.
                    // Ids 5 to 9 differ only in which label they read and pass on.
                    fragment.tempProgress = Integer.parseInt(fragment.connectedVolumeText.getText().toString());
                    fragment.showTempDialog(fragment.connectedVolumeText);
                    return;
                }
            case 6:
                {
                    NotificationsFragment fragment = this.fragment;
                    fragment.tempProgress = Integer.parseInt(fragment.disconnectedVolumeText.getText().toString());
                    fragment.showTempDialog(fragment.disconnectedVolumeText);
                    return;
                }
            case 7:
                {
                    NotificationsFragment fragment = this.fragment;
                    fragment.tempProgress = Integer.parseInt(fragment.fullVolumeText.getText().toString());
                    fragment.showTempDialog(fragment.fullVolumeText);
                    return;
                }
            case 8:
                {
                    NotificationsFragment fragment = this.fragment;
                    fragment.tempProgress = Integer.parseInt(fragment.lowVolumeText.getText().toString());
                    fragment.showTempDialog(fragment.lowVolumeText);
                    return;
                }
            case 9:
                {
                    NotificationsFragment fragment = this.fragment;
                    fragment.tempProgress = Integer.parseInt(fragment.tempVolumeText.getText().toString());
                    fragment.showTempDialog(fragment.tempVolumeText);
                    return;
                }
            case 10:
                {
                    Log.i("Sleep mode", "clicked");
                    NotificationsFragment fragment = this.fragment;
                    // The cast expects the host to be a base.HostActivity. A detached fragment
                    // returns null here, and any other activity type throws ClassCastException.
                    base.HostActivity activity = (base.HostActivity) fragment.getActivity();
                    View inflatedSleep = LayoutInflater.from(activity).inflate(R.layout.dialog_sleep_mode, null, false);
                    SwitchCompat sts = inflatedSleep.findViewById(R.id.switchSleepMode);
                    TextView from = inflatedSleep.findViewById(R.id.sleepStartText);
                    TextView to = inflatedSleep.findViewById(R.id.sleepStopText);
                    Button save = inflatedSleep.findViewById(R.id.saveBtnDialogSleep);
                    Button cancel = inflatedSleep.findViewById(R.id.cancelBtnDialogSleep);
                    // The raw preferences object is cast to SharedPreferences to read the switch,
                    // which reads as off when the key is missing.
                    sts.setChecked(((SharedPreferences) fragment.preferences.preferences).getBoolean("switchSleepMode", false));

                    // Blank stored times leave the layout's own text in place. Only non-empty
                    // values overwrite the labels.
                    String th = fragment.preferences.getString("startTimeSleep");
                    if (!th.isEmpty()) {
                        from.setText(fragment.preferences.getString("startTimeSleep"));
                    }
                    String t = fragment.preferences.getString("stopTimeSleep");
                    if (!t.isEmpty()) {
                        to.setText(fragment.preferences.getString("stopTimeSleep"));
                    }
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(new ContextThemeWrapper(activity, R.style.AlertDialogCustomVertical));
                    alertDialogBuilder.setView(inflatedSleep);
                    // The dialog is created before the listeners are attached, because the save
                    // and cancel listeners are constructed with it.
                    AlertDialog alertDialog3 = alertDialogBuilder.create();
                    sts.setOnCheckedChangeListener(new SleepModeSwitchListener(0));
                    // The start and stop labels share TimePickerClickListener and are told apart
                    // by 0 and 1.
                    from.setOnClickListener(new TimePickerClickListener(from, activity, 0));
                    to.setOnClickListener(new TimePickerClickListener(to, activity, 1));
                    // Save receives the label views and the switch themselves, not the values they
                    // show now.
                    save.setOnClickListener(new SleepSettingsSaveListener(fragment, from, to, sts, alertDialog3, 0));
                    cancel.setOnClickListener(new DialogDismissClickListener(alertDialog3, 2));
                    // Clearing the window background leaves only the inflated layout visible.
                    alertDialog3.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    alertDialog3.show();
                    return;
                }
            case 11:
                {
                    NotificationsFragment fragment = this.fragment;
                    // The percent sign is removed before parsing, so "80%" becomes 80. Any other
                    // non-digit text still throws NumberFormatException. Ids 11 and 12 differ only
                    // in the label.
                    fragment.volumeProgress = Integer.parseInt(fragment.fullPercentText.getText().toString().replace("%", ""));
                    fragment.showVolumeDialog(fragment.fullPercentText);
                    return;
                }
            case 12:
                {
                    NotificationsFragment fragment = this.fragment;
                    fragment.volumeProgress = Integer.parseInt(fragment.lowPercentText.getText().toString().replace("%", ""));
                    fragment.showVolumeDialog(fragment.lowPercentText);
                    return;
                }
            case 13:
                {
                    NotificationsFragment fragment = this.fragment;
                    String temperatureText = fragment.tempSelectedText.getText().toString();
                    View inflatedSeek = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.dialog_temperature, null, false);
                    TextView header = inflatedSeek.findViewById(R.id.dialog_title);
                    TextView tempC = inflatedSeek.findViewById(R.id.text_temp_celsius);
                    TextView tempF = inflatedSeek.findViewById(R.id.text_temp_fahrenheit);
                    SeekBar seek = inflatedSeek.findViewById(R.id.seekbar_temperature);
                    Button save = inflatedSeek.findViewById(R.id.saveBtnDialogSleep);
                    Button cancel = inflatedSeek.findViewById(R.id.cancelBtnDialogSleep);
                    // Keeps only the leading digits of the displayed temperature.
                    if (temperatureText.length() > 4) {
                        // Labels longer than four characters keep three, and all others keep two,
                        // so "100°C" gives "100" and "35°C" gives "35". A label shorter than two
                        // characters throws StringIndexOutOfBoundsException.
                        temperatureText = temperatureText.substring(0, 3);
                    } else {
                        temperatureText = temperatureText.substring(0, 2);
                    }
                    int prevVal;
                    // A stored tempSelected of 0, which is also what a missing key reads as, makes
                    // the dialog start from the label's number. Any other stored value is used
                    // directly.
                    if (((SharedPreferences) fragment.preferences.preferences).getInt("tempSelected", 0) == 0) {
                        prevVal = Integer.parseInt(temperatureText);
                        tempC.setText(prevVal + "°C");
                        Float celsius = (float) prevVal;
                        // Both texts show the same whole-degree value. The Fahrenheit text is
                        // whatever MelriNiaHelper.toFahrenheit returns, followed by "°F".
                        tempF.setText(MelriNiaHelper.toFahrenheit(celsius) + "°F");
                    } else {
                        prevVal = ((SharedPreferences) fragment.preferences.preferences).getInt("tempSelected", 35);
                        tempC.setText(prevVal + "°C");
                        Float celsius = (float) prevVal;
                        tempF.setText(MelriNiaHelper.toFahrenheit(celsius) + "°F");
                    }
                    // Progress is set before the listener is attached, so this starting value
                    // never reaches TemperatureSeekListener. SeekBar clamps a value outside its
                    // range.
                    seek.setProgress(prevVal);
                    seek.setOnSeekBarChangeListener(new TemperatureSeekListener(fragment, tempC, tempF, seek));
                    // This dialog takes its context straight from getActivity() without a cast,
                    // but uses the same vertical dialog style as the sleep dialog.
                    AlertDialog.Builder alertDialogBuilder2 = new AlertDialog.Builder(new ContextThemeWrapper(fragment.getActivity(), R.style.AlertDialogCustomVertical));
                    alertDialogBuilder2.setView(inflatedSeek);
                    AlertDialog alertDialog2 = alertDialogBuilder2.create();
                    // Save receives the seek bar itself with code 2. Cancel uses code 3 here,
                    // while the sleep dialog's cancel uses 2.
                    save.setOnClickListener(new DialogActionListener(fragment, seek, alertDialog2, 2));
                    cancel.setOnClickListener(new DialogDismissClickListener(alertDialog2, 3));
                    alertDialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    alertDialog2.show();
                    return;
                }
            case 14:
                {
                    NotificationsFragment fragment = this.fragment;
                    Uri defaultuc = fragment.defaultRingtoneUri;
                    Uri ultc = fragment.preferences.getString("ringtoneConnect").isEmpty() ? defaultuc : Uri.parse(fragment.preferences.getString("ringtoneConnect"));

                    fragment.pickRingtone(ultc);
                    fragment.savedProgress = 1;
                    return;
                }
            case 15:
                {
                    NotificationsFragment fragment = this.fragment;
                    Uri defaultud = fragment.defaultRingtoneUri;
                    Uri ultd = fragment.preferences.getString("ringtoneDisconnect").isEmpty() ? defaultud : Uri.parse(fragment.preferences.getString("ringtoneDisconnect"));

                    fragment.pickRingtone(ultd);
                    fragment.savedProgress = 2;
                    return;
                }
            // Reached by every id from 16 upward and by any negative id, not by one value only.
            default:
                {
                    NotificationsFragment fragment = this.fragment;
                    Uri defaultul = fragment.defaultRingtoneUri;
                    Uri ultl = fragment.preferences
                            .getString("ringtoneFull").isEmpty()
                            ? defaultul : Uri.parse(fragment.preferences.getString("ringtoneFull"));

                    fragment.pickRingtone(ultl);
                    fragment.savedProgress = 3;
                    return;
                }
        }
    }
}
