/*
 * Exercises SettingsActivity as opened from MainActivity's settings button. Each test clicks one
 * row, switch or spinner, then checks the stored preference, the command broadcast to the service,
 * the dialog shown or the activity started. open builds MainActivity, takes the intent its
 * settings button started and builds the settings screen from that intent. Every test therefore
 * gets the screen with the extras MainActivity passes. Permission and system-settings screens are
 * answered by changing shadow state first and then delivering receiveResult. assertScheduled then
 * checks the alarm and the service start that follow.
 */
package com.alnerel.melrinia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import androidx.appcompat.app.AppCompatDelegate;
import com.alnerel.melrinia.AppService.BatteryService;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

/** The settings screen, reached from MainActivity's settings button. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void spinnersStoreThemeUnitAndRestartInTheLanguage() {
        // The MainActivity controller is kept so the language test can bring that activity back to
        // the front afterwards.
        ActivityController<MainActivity> main = TestSupport.launchMain();
        SettingsActivity settings = open(main.get());
        // Theme position 2 stores dark and switches AppCompat to night mode at once.
        select(settings.themeSpinner, 2);
        assertEquals("dark", TestSupport.prefs().getString("themeSelected", null));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // Unit position 1 stores tempCels as false.
        select(settings.tempUnitSpinner, 1);
        assertFalse(TestSupport.prefs().getBoolean("tempCels", true));

        // Language position 3 makes SettingsActivity start a new instance of itself and finish.
        // The new one is built from that intent to check its locale is de and the spinner stays at
        // 3.
        select(settings.languageSpinner, 3);
        Intent restart = shadowOf(settings).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(settings.isFinishing());
        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class, restart).setup().get();
        assertEquals("de", again.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(3, again.languageSpinner.getSelectedItemPosition());
        // Back on MainActivity, which the theme change recreated, the language shows too.
        main.pause().stop().restart().start().resume();
        TestSupport.idle();
        // The title shows in the chosen language, so MainActivity picked the language up on its
        // restart.
        assertEquals("Akku", main.get().titleText.getText().toString());
    }

    @Test
    public void switchesStoreAndCommandTheBubble() {
        // With the overlay permission granted before opening, the bubble row is shown.
        ShadowSettings.setCanDrawOverlays(true);
        SettingsActivity settings = open();
        assertEquals(View.VISIBLE, settings.overlayRow.getVisibility());
        settings.doubleBatterySwitch.performClick();
        assertTrue(TestSupport.prefs().getBoolean("doubleBattery", false));

        // Each click toggles switchWidget and broadcasts the matching bubble command. lastCommand
        // reads only the newest broadcast.
        settings.widgetSwitch.performClick();
        assertTrue(TestSupport.prefs().getBoolean("switchWidget", false));
        assertEquals("SHOW_BUBBLE", lastCommand());
        settings.widgetSwitch.performClick();
        assertFalse(TestSupport.prefs().getBoolean("switchWidget", true));
        assertEquals("DESTROY_BUBBLE", lastCommand());
        // helpButton sends SHOW_BUBBLE even with switchWidget now off.
        settings.helpButton.performClick();
        assertEquals("SHOW_BUBBLE", lastCommand());
    }

    @Test
    public void notificationRowOpensItsSettingsAndTheResultSchedulesTheService() {
        NotificationManager notifications = (NotificationManager) TestSupport.app().getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications start disabled, so the status icon shows the clear mark.
        shadowOf(notifications).setNotificationsEnabled(false);
        SettingsActivity settings = open();
        assertEquals(R.drawable.ic_baseline_clear_24, iconOf(settings.batteryStatusIcon));
        // The row opens the app's notification settings for a result, naming the package in
        // EXTRA_APP_PACKAGE.
        settings.batteryRow.performClick();
        Intent request = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, request.getAction());
        assertEquals(settings.getPackageName(), request.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        // Notifications are enabled before the result arrives, so the result handler sees them on:
        // the icon turns to the check mark and the service is scheduled.
        shadowOf(notifications).setNotificationsEnabled(true);
        shadowOf(settings).receiveResult(request, Activity.RESULT_OK, null);
        assertEquals(R.drawable.ic_baseline_check_24, iconOf(settings.batteryStatusIcon));
        assertScheduled(settings);
    }

    @Test
    public void overlayExplainerLeadsToThePermissionAndItsResultShowsTheBubbleRow() {
        SettingsActivity settings = open();
        // Without the overlay permission the bubble row is hidden.
        assertEquals(View.GONE, settings.overlayRow.getVisibility());
        // batteryOptRow opens an explainer dialog. Its allow button closes the dialog and requests
        // the overlay permission screen for a result.
        settings.batteryOptRow.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(TestSupport.texts(dialog.getWindow().getDecorView()).contains(settings.getString(R.string.overlay_title)));
        dialog.findViewById(R.id.btn_overlay_allow).performClick();
        assertFalse(dialog.isShowing());
        Intent request = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, request.getAction());

        // Granting the permission in the shadow before the result makes the handler show the row
        // and the check icon.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(settings).receiveResult(request, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, settings.overlayRow.getVisibility());
        assertEquals(R.drawable.ic_baseline_check_24, iconOf(settings.overlayStatusIcon));
        assertScheduled(settings);
    }

    @Test
    public void batteryOptimisationRowRequestsTheExemption() {
        SettingsActivity settings = open();
        // The exemption intent is registered with a settings activity in the shadow package
        // manager so it resolves. A resetRow click then starts it with the package: URI.
        Intent ask = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)
                .setData(Uri.parse("package:" + settings.getPackageName()));
        ResolveInfo screen = new ResolveInfo();
        screen.activityInfo = new ActivityInfo();
        screen.activityInfo.packageName = "com.android.settings";
        screen.activityInfo.name = "RequestIgnoreBatteryOptimizations";
        shadowOf(settings.getPackageManager()).addResolveInfoForIntent(ask, screen);
        settings.resetRow.performClick();
        Intent started = shadowOf(settings).getNextStartedActivity();
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, started.getAction());
        assertEquals("package:" + settings.getPackageName(), started.getDataString());
    }

    @Test
    public void autoStartRowOpensTheVendorScreenElseShowsTheSnackbar() {
        SettingsActivity settings = open();
        // With no vendor autostart screen available, a click shows the snackbar text and starts
        // nothing. idle lets the snackbar appear.
        settings.aboutRow.performClick();
        TestSupport.idle();
        assertTrue(TestSupport.texts(settings.getWindow().getDecorView()).contains(settings.getString(R.string.no_autostart_title)));
        assertEquals(null, shadowOf(settings).getNextStartedActivity());

        // With the build brand set and that brand's autostart activity registered, the same click
        // starts that component.
        ShadowBuild.setBrand("Xiaomi");
        ComponentName power = new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");
        shadowOf(settings.getPackageManager()).addActivityIfNotPresent(power);
        settings.aboutRow.performClick();
        assertEquals(power, shadowOf(settings).getNextStartedActivity().getComponent());
    }

    @Test
    public void recalibrateRowOpensTheCalibrationScreenThatContinueCloses() {
        SettingsActivity settings = open();
        // autoStartRow starts StartActivity with recalibrate set to true.
        settings.autoStartRow.performClick();
        Intent intent = shadowOf(settings).getNextStartedActivity();
        assertTrue(intent.getBooleanExtra("recalibrate", false));
        // Built from that intent, StartActivity shows the recalibrate title and warning, and a
        // continue button that finishes it.
        StartActivity start = Robolectric.buildActivity(StartActivity.class, intent).setup().get();
        assertEquals(start.getString(R.string.apply_recalibrate), start.titleText.getText().toString());
        assertEquals(start.getString(R.string.apply_recalibrate_warn), start.warningText.getText().toString());
        assertEquals(View.VISIBLE, start.continueButton.getVisibility());
        start.continueButton.performClick();
        assertTrue(start.isFinishing());
    }

    @Test
    public void capacityDialogSavesTypedOrDetectedCapacity() {
        SettingsActivity settings = open();
        // The detected capacity is cast to int, the form the dialog shows and stores.
        int detected = (int) settings.settingsHelper.getBatteryCapacity();
        // With nothing stored yet, the field opens with the detected capacity.
        settings.recalibrateRow.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText field = dialog.findViewById(R.id.edit_capacity);
        assertEquals(String.valueOf(detected), field.getText().toString());
        field.setText("4321");
        // Save stores the typed whole number and closes the dialog.
        dialog.findViewById(R.id.btn_capacity_save).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(4321, TestSupport.prefs().getInt("BatteryCapacity", 0));

        // Reopened, the field shows the stored 4321. Detect refills the cleared field, and
        // use_detected stores the detected value and closes.
        settings.recalibrateRow.performClick();
        dialog = ShadowDialog.getLatestDialog();
        field = dialog.findViewById(R.id.edit_capacity);
        assertEquals("4321", field.getText().toString());
        field.setText("");
        dialog.findViewById(R.id.btn_capacity_detect).performClick();
        assertEquals(String.valueOf(detected), field.getText().toString());
        dialog.findViewById(R.id.btn_capacity_use_detected).performClick();
        assertEquals(detected, TestSupport.prefs().getInt("BatteryCapacity", 0));
        assertFalse(dialog.isShowing());

        // A decimal keeps the stored capacity and closes the dialog.
        settings.recalibrateRow.performClick();
        dialog = ShadowDialog.getLatestDialog();
        field = dialog.findViewById(R.id.edit_capacity);
        // 4321.5 is not a whole number, so BatteryCapacity keeps the detected value stored in the
        // step before.
        field.setText("4321.5");
        dialog.findViewById(R.id.btn_capacity_save).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(detected, TestSupport.prefs().getInt("BatteryCapacity", 0));
    }

    @Test
    public void storeShareAboutAndBackRows() {
        SettingsActivity settings = open();
        // powerRow opens the store page through a market URI carrying the package id.
        settings.powerRow.performClick();
        assertEquals("market://details?id=" + settings.getPackageName(), shadowOf(settings).getNextStartedActivity().getDataString());

        // shareRow wraps the share intent in a chooser, so the text is read from the chooser's
        // EXTRA_INTENT.
        settings.shareRow.performClick();
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith(settings.getString(R.string.share_text)));

        // rateRow shows the about dialog with the version text, and its close button dismisses it.
        settings.rateRow.performClick();
        Dialog about = ShadowDialog.getLatestDialog();
        assertTrue(TestSupport.texts(about.getWindow().getDecorView()).contains("Version 3.2.5"));
        about.findViewById(R.id.btn_about_close).performClick();
        assertFalse(about.isShowing());

        // Both the back button and the back dispatcher finish the screen. A second instance is
        // opened because the first is already finishing.
        settings.findViewById(R.id.settings_back_button).performClick();
        assertTrue(settings.isFinishing());
        SettingsActivity other = open();
        other.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(other.isFinishing());
    }

    /** Settings as MainActivity's settings button opens it. */
    private static SettingsActivity open() {
        return open(TestSupport.launchMain().get());
    }

    /**
     * Clicks MainActivity's settings button and builds SettingsActivity from the started intent,
     * then idles so posted setup work runs.
     */
    private static SettingsActivity open(MainActivity main) {
        main.findViewById(R.id.settings_button).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        TestSupport.idle();
        return settings;
    }

    /**
     * getCreatedFromResId gives the resource id the drawable was loaded from, so icons compare by
     * id.
     */
    private static int iconOf(ImageView icon) {
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    /**
     * Spinner selection callbacks arrive through the main looper, so it is idled 100 ms after
     * setSelection.
     */
    private static void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /**
     * Returns the cmd extra of the newest recorded broadcast, and fails if that broadcast is not a
     * service command.
     */
    private static String lastCommand() {
        List<Intent> sent = shadowOf(TestSupport.app()).getBroadcastIntents();
        Intent last = sent.get(sent.size() - 1);
        assertEquals("com.alnerel.melrinia.mpCMD", last.getAction());
        return last.getStringExtra("cmd");
    }

    /** MelriNiaHelper.scheduleServiceCheck ran: the hourly alarm and the service started. */
    private static void assertScheduled(SettingsActivity settings) {
        // Robolectric keeps alarms per AlarmManager: the one of the activity's locale context.
        assertNotNull(shadowOf((AlarmManager) settings.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm());
        // getNextStartedService takes the oldest recorded start off the queue, which must be
        // BatteryService.
        assertEquals(BatteryService.class.getName(), shadowOf(TestSupport.app()).getNextStartedService().getComponent().getClassName());
    }
}
