/*
 * Drives MainActivity through TestSupport's launch and broadcast helpers and Robolectric's
 * shadows, checking what its buttons store in preferences, which activity or dialog they open and
 * how the title and banner follow the pager and the battery. Dialogs are found as the latest one
 * shown, so each step idles the main looper before reading it. Preferences are set before launch
 * wherever a test needs the activity to start from them.
 */
package com.alnerel.melrinia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.BatteryManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import app.task.UsageAccessFragment;

import com.alnerel.melrinia.AppService.BatteryService;
import com.alnerel.melrinia.ui.dashboard.DashboardFragment;
import com.alnerel.melrinia.ui.home.HomeFragment;
import com.alnerel.melrinia.ui.notifications.NotificationsFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Reads the title bar text, which the activity sets from the current page and, on the
     * dashboard, from the charging state.
     */
    private static String title(MainActivity main) {
        return main.titleText.getText().toString();
    }

    /**
     * Lists the classes of every fragment the fragment manager holds, so a page counts once it has
     * been attached, whichever page is current.
     */
    private static List<Class<?>> pages(MainActivity main) {
        List<Class<?>> pages = new ArrayList<>();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            pages.add(fragment.getClass());
        }
        return pages;
    }

    @Test
    public void lastPageIsRestoredAndEachPageSetsItsTitle() {
        // Stored before launch so the activity opens on the dashboard instead of the first page.
        TestSupport.prefs().edit().putInt("lastPageNum", 1).commit();
        MainActivity main = TestSupport.launchMain().get();
        assertEquals(1, main.pager.getCurrentItem());
        assertTrue(pages(main).contains(DashboardFragment.class));
        // On the dashboard the title follows the charging state of each broadcast.
        TestSupport.plugged(60);
        assertEquals(main.getString(R.string.title_charging), title(main));
        TestSupport.unplugged(60);
        assertEquals(main.getString(R.string.title_discharging), title(main));
        // A full battery still on AC gets the charging title, but a plugged battery reporting not
        // charging gets the discharging one, so the status, not the plug alone, picks the title.
        TestSupport.battery(100, BatteryManager.BATTERY_STATUS_FULL, BatteryManager.BATTERY_PLUGGED_AC, 315, 3850);
        assertEquals(main.getString(R.string.title_charging), title(main));
        TestSupport.battery(80, BatteryManager.BATTERY_STATUS_NOT_CHARGING, BatteryManager.BATTERY_PLUGGED_AC, 315, 3850);
        assertEquals(main.getString(R.string.title_discharging), title(main));

        // Pages 0, 2 and 3 each set their own title once selected and idled.
        main.pager.setCurrentItem(0, false);
        TestSupport.idle();
        assertEquals(main.getString(R.string.title_page_0), title(main));
        assertTrue(pages(main).contains(HomeFragment.class));
        main.pager.setCurrentItem(2, false);
        TestSupport.idle();
        assertEquals(main.getString(R.string.title_page_2), title(main));
        assertTrue(pages(main).contains(NotificationsFragment.class));
        main.pager.setCurrentItem(3, false);
        TestSupport.idle();
        assertEquals(main.getString(R.string.title_page_3), title(main));
        assertTrue(pages(main).contains(UsageAccessFragment.class));
        // Page 3 stays titled as it is whatever the charger does.
        TestSupport.plugged(60);
        assertEquals(main.getString(R.string.title_page_3), title(main));
    }

    @Test
    public void settingsButtonStoresPageAndLanguageAndTheReturnShowsTheConsentedAd() {
        ActivityController<MainActivity> controller = TestSupport.launchMain();
        MainActivity main = controller.get();
        // Consent is granted and an interstitial is loaded at launch, before any page is left.
        assertTrue(main.consentInfo.canRequestAds());
        assertNotNull(main.interstitialAd);
        main.pager.setCurrentItem(2, false);
        // Clicking settings stores the current page, 2, and the language in use, so the return can
        // compare them.
        main.findViewById(R.id.settings_button).performClick();
        assertEquals(2, TestSupport.prefs().getInt("lastPageNum", -1));
        assertEquals(SettingsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(locale.LocaleHelper.getLanguage(main), main.initialLanguage);

        // Coming back through restart shows the loaded interstitial as the latest dialog and hides
        // the premium banner.
        controller.pause().stop().restart().start().resume();
        TestSupport.idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, main.premiumBanner.getVisibility());

        // A language changed in settings restarts the screen in it.
        main.findViewById(R.id.settings_button).performClick();
        // Changing the stored language while settings is open makes the return recreate the
        // activity, so the controller then holds a new instance.
        locale.LocaleHelper.setLanguage(main, "fr");
        controller.pause().stop().restart().start().resume();
        TestSupport.idle();
        assertNotSame(main, controller.get());
    }

    @Test
    public void sleepModeDialogStoresTheSwitchAndBothPickedTimes() {
        MainActivity main = TestSupport.launchMain().get();
        main.findViewById(R.id.sleep_mode_button).performClick();
        TestSupport.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // One click turns the sleep switch on, from the off state a fresh launch starts with.
        dialog.findViewById(R.id.switchSleepMode).performClick();
        pickTime(dialog.findViewById(R.id.sleepStartText), 23, 15);
        pickTime(dialog.findViewById(R.id.sleepStopText), 6, 5);
        dialog.findViewById(R.id.saveBtnDialogSleep).performClick();
        TestSupport.idle();
        assertFalse(dialog.isShowing());
        assertTrue(TestSupport.prefs().getBoolean("switchSleepMode", false));
        assertEquals("23:15", TestSupport.prefs().getString("startTimeSleep", ""));
        assertEquals("06:05", TestSupport.prefs().getString("stopTimeSleep", ""));
    }

    /**
     * Opens the time picker from a field, sets a time, confirms it, and checks the field shows it
     * zero-padded: 6 and 5 become "06:05".
     */
    private static void pickTime(View field, int hour, int minute) {
        field.performClick();
        TestSupport.idle();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        assertEquals(String.format("%02d:%02d", hour, minute), ((TextView) field).getText().toString());
    }

    @Test
    public void stopAlarmButtonShowsWhileTheServicePlaysAndStopsIt() {
        // Every media source reports a 60000 ms length and no preparation delay, so the player can
        // prepare under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        MainActivity main = TestSupport.launchMain().get();
        View stop = main.findViewById(R.id.stop_alarm_button);
        assertEquals(View.GONE, stop.getVisibility());
        // A service built directly, without being started, is enough for playAlarm to show the
        // activity's stop button.
        BatteryService service = Robolectric.buildService(BatteryService.class).create().get();
        // The alarm plays the app's raw alarm tone at volume 80; the last argument is the trigger
        // level.
        service.playAlarm(80, Uri.parse("android.resource://" + main.getPackageName() + "/raw/alarm_tone"), 6);
        TestSupport.idle();
        assertEquals(View.VISIBLE, stop.getVisibility());
        assertEquals(View.GONE, main.premiumBanner.getVisibility());

        // Stopping from the activity clears BatteryService.alarmActive, hides the button and
        // brings the banner back.
        stop.performClick();
        TestSupport.idle();
        assertFalse(BatteryService.alarmActive);
        assertEquals(View.GONE, stop.getVisibility());
        assertEquals(View.VISIBLE, main.premiumBanner.getVisibility());
    }

    @Test
    public void premiumBannerOpensThePurchaseScreen() {
        MainActivity main = TestSupport.launchMain().get();
        main.premiumBanner.performClick();
        assertEquals(PurchaseActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void reviewFlowOutcomeIsStored() {
        TestSupport.launchMain();
        // The review flow runs during launch, and its outcome leaves requestRateApp at 10.
        assertEquals(10, TestSupport.prefs().getInt("requestRateApp", -1));
    }

    @Test
    public void withNotificationsOffTheDialogLeadsToTheirSettings() {
        // With notifications turned off before launch, the activity opens its permission dialog at
        // start and keeps it in permissionManager.
        shadowOf((NotificationManager) TestSupport.app().getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        MainActivity main = TestSupport.launchMain().get();
        AlertDialog dialog = (AlertDialog) main.permissionManager;
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertTrue(dialog.isShowing());
        // The positive button opens the system's notification settings page for the app.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.idle();
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.getAction());
    }
}
