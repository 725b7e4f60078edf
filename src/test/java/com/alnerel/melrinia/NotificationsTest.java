/*
 * Opens MainActivity on the alarms page and works its switches, rows and dialogs, then checks the
 * preferences written, the views shown and whether BatteryService was started. Dialog checks take
 * ShadowDialog's latest dialog, so each click idles first; serviceStarted drains Robolectric's
 * started-service queue, so every check sees only the starts since the one before. Several tests
 * relaunch with page() to confirm that stored values come back on a fresh activity.
 */
package com.alnerel.melrinia;

import static com.alnerel.melrinia.TestSupport.app;
import static com.alnerel.melrinia.TestSupport.idle;
import static com.alnerel.melrinia.TestSupport.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;
import com.alnerel.melrinia.AppService.BatteryService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The alarms page (page 3 of MainActivity): switches, the notification permission and each row's dialog. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    /**
     * Pager index 2 is stored before each launch; each call builds a new activity from the current
     * preferences.
     */
    private Activity page() {
        prefs().edit().putInt("lastPageNum", 2).commit();
        return TestSupport.launchMain().get();
    }

    /**
     * Idling after the click runs posted work, so dialogs and started intents are in place for the
     * next lookup.
     */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Moves the latest dialog's seek bar and presses its button. */
    private static void seekAndPress(int seekId, int progress, int buttonId) {
        // The dialog must close after either button; the seek bar is moved before the press so
        // that a cancel can be checked to discard it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((SeekBar) dialog.findViewById(seekId)).setProgress(progress);
        dialog.findViewById(buttonId).performClick();
        idle();
        assertFalse(dialog.isShowing());
    }

    /** Whether BatteryService was started since the last call. */
    private static boolean serviceStarted() {
        // Reads and removes every queued start, so a second call with no new starts returns false
        // even after an earlier true.
        boolean started = false;
        for (Intent intent; (intent = shadowOf(app()).getNextStartedService()) != null; ) {
            started |= BatteryService.class.getName().equals(intent.getComponent().getClassName());
        }
        return started;
    }

    @Test
    public void switchShowsItsRowsStoresAndSchedulesTheService() {
        Activity activity = page();
        View details = activity.findViewById(R.id.full_details);
        assertEquals(View.GONE, details.getVisibility());

        // Turning the switch on shows its rows, stores switchFullBattery and starts the service.
        click(activity, R.id.full_switch);
        assertEquals(View.VISIBLE, details.getVisibility());
        assertTrue(prefs().getBoolean("switchFullBattery", false));
        assertTrue(serviceStarted());

        // Turning it off hides the rows and starts nothing; the default of true in the read makes
        // sure false was actually written.
        click(activity, R.id.full_switch);
        assertEquals(View.GONE, details.getVisibility());
        assertFalse(prefs().getBoolean("switchFullBattery", true));
        assertFalse(serviceStarted());

        // Reopened, the page restores the switch and its rows.
        prefs().edit().putBoolean("switchLowBattery", true).commit();
        assertEquals(View.VISIBLE, page().findViewById(R.id.low_details).getVisibility());
    }

    @Test
    public void permissionAnswerSchedulesTheService() {
        NotificationManager manager = (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
        // With notifications off, the switch both starts the service and asks for the notification
        // permission.
        shadowOf(manager).setNotificationsEnabled(false);
        Activity activity = page();
        click(activity, R.id.temp_switch);
        assertTrue(serviceStarted());

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals("android.permission.POST_NOTIFICATIONS", request.requestedPermissions[0]);
        // Answering the request starts the service again and records that the question was
        // answered.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        idle();
        assertTrue(serviceStarted());
        assertTrue(prefs().getBoolean("notificationAnswered", false));
    }

    @Test
    public void ringtoneRowStoresThePickedSoundAndShowsItsTitle() {
        Activity activity = page();
        // The row opens the system ringtone picker instead of a dialog.
        click(activity, R.id.connected_sound_row);
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.getAction());

        Uri sound = Uri.parse("content://media/internal/audio/media/chime");
        // Delivering the pick stores its URI as text and a non-empty title, which the row shows
        // now and after a relaunch.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, sound));
        idle();
        assertEquals(sound.toString(), prefs().getString("ringtoneConnect", ""));
        String title = prefs().getString("ringtoneConnectName", "");
        assertFalse(title.isEmpty());
        assertEquals(title, text(activity, R.id.connected_sound_text));
        assertEquals(title, text(page(), R.id.connected_sound_text));
    }

    @Test
    public void volumeAndPercentDialogsStoreOnSaveAndKeepOnCancel() {
        Activity activity = page();
        // Saving keeps the bar's 70 and shows it without a percent sign.
        click(activity, R.id.low_volume_row);
        seekAndPress(R.id.seekbar_temp, 70, R.id.alert_positive);
        assertEquals(70, prefs().getInt("lowVolume", 0));
        assertEquals("70", text(activity, R.id.low_volume_text));

        click(activity, R.id.low_volume_row);
        // Cancel leaves the stored 70 even though the bar was moved to 10.
        seekAndPress(R.id.seekbar_temp, 10, R.id.alert_negative);
        assertEquals(70, prefs().getInt("lowVolume", 0));

        // The percent dialog stores 90, and the row later shows it as 90%.
        click(activity, R.id.full_level_row);
        seekAndPress(R.id.seekbar_percent, 90, R.id.alert_positive);
        assertEquals(90, prefs().getInt("FullBatteryPercent", 0));

        Activity reopened = page();
        assertEquals("70", text(reopened, R.id.low_volume_text));
        assertEquals("90%", text(reopened, R.id.full_level_text));
    }

    @Test
    public void temperatureDialogStoresCelsiusAndShowsFahrenheit() {
        Activity activity = page();
        // The page already holds 40 °C before any dialog is used.
        assertEquals(40, prefs().getInt("tempSelected", 0));
        click(activity, R.id.temp_limit_row);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((SeekBar) dialog.findViewById(R.id.seekbar_temperature)).setProgress(45);
        // The Fahrenheit label follows the bar as it moves: 45 × 9/5 + 32 = 113.
        assertEquals("113°F", ((TextView) dialog.findViewById(R.id.text_temp_fahrenheit)).getText().toString());
        // The temperature dialog's save button reuses the sleep dialog's id.
        seekAndPress(R.id.seekbar_temperature, 45, R.id.saveBtnDialogSleep);
        assertEquals(45, prefs().getInt("tempSelected", 0));

        Activity reopened = page();
        assertEquals("45°C", text(reopened, R.id.temp_celsius_text));
        assertEquals("113°F", text(reopened, R.id.temp_fahrenheit_text));
    }

    @Test
    public void repeatDialogStoresTheChoiceAndCancelKeepsIt() {
        Activity activity = page();
        click(activity, R.id.temp_repeat_row);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // This repeat dialog hides radio_6.
        assertEquals(View.GONE, dialog.findViewById(R.id.radio_6).getVisibility());
        // Choosing radio_2 stores 3, and the row shows the same number.
        dialog.findViewById(R.id.radio_2).performClick();
        dialog.findViewById(R.id.alert_positive).performClick();
        idle();
        assertEquals(3, prefs().getInt("TempBatteryRepeat", 0));
        assertEquals("3", text(activity, R.id.temp_repeat_text));

        click(activity, R.id.temp_repeat_row);
        dialog = ShadowDialog.getLatestDialog();
        // Picking another choice and cancelling keeps 3 stored and shown, also after a relaunch.
        dialog.findViewById(R.id.radio_4).performClick();
        dialog.findViewById(R.id.alert_negative).performClick();
        idle();
        assertEquals(3, prefs().getInt("TempBatteryRepeat", 0));
        assertEquals("3", text(page(), R.id.temp_repeat_text));
    }

    @Test
    public void sleepRowStoresTheSleepWindow() {
        Activity activity = page();
        click(activity, R.id.sleep_mode_button);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.switchSleepMode).performClick();
        // Start and stop times are picked in turn inside the open sleep dialog and saved as
        // zero-padded text: 7 and 0 give "07:00".
        setTime(dialog, R.id.sleepStartText, 22, 30);
        setTime(dialog, R.id.sleepStopText, 7, 0);
        dialog.findViewById(R.id.saveBtnDialogSleep).performClick();
        idle();
        assertTrue(prefs().getBoolean("switchSleepMode", false));
        assertEquals("22:30", prefs().getString("startTimeSleep", ""));
        assertEquals("07:00", prefs().getString("stopTimeSleep", ""));
    }

    private static void setTime(Dialog dialog, int id, int hour, int minute) {
        // Unlike click(), this does not idle before fetching the picker; assertNotNull fails if no
        // picker appeared.
        dialog.findViewById(id).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        assertNotNull(picker);
        picker.updateTime(hour, minute);
        picker.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(String.format("%02d:%02d", hour, minute),
                ((TextView) dialog.findViewById(id)).getText().toString());
    }
}
