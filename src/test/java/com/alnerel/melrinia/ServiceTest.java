/*
 * Drives the battery monitor service under Robolectric the way the system would. Each test stores
 * switches, thresholds and sounds in the shared preferences, then sends the boot broadcast to
 * start BatteryService. It then feeds in battery changes, command broadcasts and touches, and
 * checks the media player, notifications 1 and 2 and the overlay bubble. The preference edits and
 * sound must come before bootAndStart, because the service reads them once it is built there.
 * Every battery change needs the service that bootAndStart returns. After each step, idle runs the
 * main-looper work so assertions see what receivers and posted tasks did.
 */
package com.alnerel.melrinia;

import static com.alnerel.melrinia.TestSupport.app;
import static com.alnerel.melrinia.TestSupport.idle;
import static com.alnerel.melrinia.TestSupport.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;
import com.alnerel.melrinia.AppService.BatteryService;
import com.alnerel.melrinia.AppService.ListenerWorker;
import com.alnerel.melrinia.AppService.ServiceReceiver;
import java.time.Duration;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.util.DataSource;
import widget.OverlayWidget;

/** The monitor service's alarms, its commands and bubble, the boot receiver and the periodic worker. */
@RunWith(RobolectricTestRunner.class)
public class ServiceTest {

    @Before
    public void setUp() {
        TestSupport.startProcess();
    }

    /** A sound the MediaPlayer can open, stored for one alarm. */
    private static Uri sound(String key) {
        Uri uri = Uri.parse("content://media/internal/audio/media/" + key);
        // Registers the URI with ShadowMediaPlayer as a 1000 ms sound with no preparation delay.
        // Without it the shadow player has no media info for the source the service opens.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app(), uri), new ShadowMediaPlayer.MediaInfo(1000, 0));
        // commit writes synchronously, so the URI is stored under the alarm's key before the
        // service is started and reads it.
        prefs().edit().putString(key, uri.toString()).commit();
        return uri;
    }

    /** The boot broadcast, then the service it starts, as the system starts it. */
    private static BatteryService bootAndStart() {
        // The boot broadcast reaches the app's receivers when idle runs them. The receiver's
        // service start is only recorded by the shadow application; nothing runs it.
        app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        idle();
        // getNextStartedService takes the recorded intent off the queue, so a later call sees only
        // services started after this one.
        Intent started = shadowOf(app()).getNextStartedService();
        assertEquals(BatteryService.class.getName(), started.getComponent().getClassName());
        // Builds the service from that same intent and runs onCreate, then onStartCommand with
        // flags 0 and start id 1, as a first system start would. The returned instance is the one
        // the tests inspect.
        BatteryService service = Robolectric.buildService(BatteryService.class, started).create().startCommand(0, 1).get();
        idle();
        return service;
    }

    private static NotificationManager notifications() {
        return (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * An alarm counts as sounding when the service's current player is STARTED on the given sound
     * at the given left volume and notification 2 is posted; notification 1 carries the status
     * text. Stored volumes are percentages, so 70 gives 0.7f, and an alarm with no stored volume
     * plays at 0.5f.
     */
    private static void assertPlaying(BatteryService service, Uri uri, float volume) {
        ShadowMediaPlayer player = shadowOf(service.mediaPlayer);
        assertEquals(ShadowMediaPlayer.State.STARTED, player.getState());
        assertEquals(DataSource.toDataSource(app(), uri), player.getDataSource());
        assertEquals(volume, player.getLeftVolume(), 0.001f);
        assertNotNull(shadowOf(notifications()).getNotification(2));
    }

    /**
     * Commands travel as broadcasts with the action com.alnerel.melrinia.mpCMD and the command in
     * the cmd extra. idle lets the receiver act before the caller asserts.
     */
    private static void command(String cmd) {
        app().sendBroadcast(new Intent("com.alnerel.melrinia.mpCMD").putExtra("cmd", cmd));
        idle();
    }

    @Test
    public void bootSchedulesTheAlarmTheWorkAndTheServiceAndTheWorkerRuns() throws Exception {
        bootAndStart();

        AlarmManager alarms = (AlarmManager) app().getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm hourly = null;
        // Picks the hourly check out of all scheduled alarms by the component its PendingIntent
        // targets. If none targets ServiceReceiver, hourly stays null and the assertion below
        // fails.
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(alarms).getScheduledAlarms()) {
            Intent target = shadowOf(alarm.operation).getSavedIntent();
            if (target.getComponent() != null && ServiceReceiver.class.getName().equals(target.getComponent().getClassName())) {
                hourly = alarm;
            }
        }
        // 3600000 ms is one hour, the alarm's repeat interval.
        assertEquals(3600000L, hourly.interval);

        // The worker is queued as unique work named NOTIFYLSTNR and must be waiting to run.
        // WorkManager tags work with the worker's class name, which is how it is identified here.
        List<WorkInfo> work = WorkManager.getInstance(app()).getWorkInfosForUniqueWork("NOTIFYLSTNR").get();
        assertEquals(1, work.size());
        WorkInfo info = work.get(0);
        assertEquals(WorkInfo.State.ENQUEUED, info.getState());
        assertTrue(info.getTags().contains(ListenerWorker.class.getName()));

        // The worker as WorkManager builds and runs it: through the configured WorkerFactory.
        WorkManagerImpl workManager = WorkManagerImpl.getInstance(app());
        Configuration configuration = workManager.getConfiguration();
        // createWorkerWithDefaultFallback builds the worker by reflection when the configured
        // factory declines. The parameters reuse the enqueued work's id and tags, with empty input
        // data and run attempt 0.
        ListenableWorker worker = configuration.getWorkerFactory().createWorkerWithDefaultFallback(app(),
                ListenerWorker.class.getName(), new WorkerParameters(info.getId(), Data.EMPTY, info.getTags(),
                        new WorkerParameters.RuntimeExtras(), 0, configuration.getExecutor(),
                        workManager.getWorkTaskExecutor(), configuration.getWorkerFactory(), null, null));
        // startWork returns a future; get blocks until the worker finishes, and only a plain
        // success passes.
        assertEquals(ListenableWorker.Result.success(), worker.startWork().get());
    }

    @Test
    public void batteryChangesUpdateTheStatusAndFireTheStoredAlarm() {
        // Enables the connect alarm with volume 70, which assertPlaying expects as 0.7f.
        prefs().edit().putBoolean("switchConnected", true).putInt("connectedVolume", 70).commit();
        Uri uri = sound("ringtoneConnect");
        BatteryService service = bootAndStart();

        // Plugging in at 80% fires the connect alarm and refreshes notification 1. Its text must
        // carry the level, the temperature in both units and the voltage.
        TestSupport.plugged(80);
        assertPlaying(service, uri, 0.7f);
        Notification status = shadowOf(notifications()).getNotification(1);
        String text = status.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
        assertTrue(text, text.contains("80%") && text.contains("31°C/88°F") && text.contains("3.85 V"));
    }

    @Test
    public void noAlarmInsideTheSleepWindow() {
        // The window runs from 12:00 round midnight to 11:59, so it covers all of the day but
        // about a minute, and the plug-in falls inside it.
        prefs().edit().putBoolean("switchConnected", true).putBoolean("switchSleepMode", true)
                .putString("startTimeSleep", "12:00").putString("stopTimeSleep", "11:59").commit();
        sound("ringtoneConnect");
        BatteryService service = bootAndStart();
        TestSupport.plugged(80);
        // The player and notification 2 both stay absent, so the sleep window suppresses the sound
        // and its notification alike.
        assertNull(service.mediaPlayer);
        assertNull(shadowOf(notifications()).getNotification(2));
    }

    /** A window from two minutes ahead round the clock to one minute ahead spans noon and holds the time now. */
    @Test
    public void noAlarmInsideASleepWindowOverNoon() {
        // LocalTime.plusMinutes wraps past midnight, so the window always holds the current time.
        // At 10:00 it runs from 10:02 round to 10:01; at 23:59 it runs from 00:01 to 00:00.
        LocalTime now = LocalTime.now();
        DateTimeFormatter hours = DateTimeFormatter.ofPattern("HH:mm");
        prefs().edit().putBoolean("switchConnected", true).putBoolean("switchSleepMode", true)
                .putString("startTimeSleep", now.plusMinutes(2).format(hours))
                .putString("stopTimeSleep", now.plusMinutes(1).format(hours)).commit();
        sound("ringtoneConnect");
        BatteryService service = bootAndStart();
        TestSupport.plugged(80);
        assertNull(service.mediaPlayer);
    }

    @Test
    public void destroyStopsTheAlarmAndRemovesTheBubble() {
        // The bubble needs both switchWidget and the overlay permission, and with them the service
        // shows it at start without any command.
        prefs().edit().putBoolean("switchWidget", true).putBoolean("switchConnected", true).commit();
        ShadowSettings.setCanDrawOverlays(true);
        sound("ringtoneConnect");
        BatteryService service = bootAndStart();
        TestSupport.plugged(80);
        // The player and bubble are kept here because onDestroy clears the service's and
        // OverlayWidget's references to them.
        MediaPlayer player = service.mediaPlayer;
        View bubble = OverlayWidget.widgetView;

        // onDestroy is called directly rather than through the controller, and idle then runs
        // anything it posted.
        service.onDestroy();
        idle();
        // END is the shadow state after release, so the player was released, not merely stopped.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertFalse(BatteryService.alarmActive);
        assertNull(shadowOf(notifications()).getNotification(2));
        assertFalse(bubble.isAttachedToWindow());
        assertNull(OverlayWidget.widgetView);
    }

    @Test
    public void fullLowAndTemperatureAlarmsFollowTheirThresholds() {
        // Sets three alarms with their own thresholds: full at 90% with volume 40, low at 15%, and
        // temperature at the stored 45. The low and temperature alarms store no volume, so they
        // play at 0.5f.
        prefs().edit().putBoolean("switchFullBattery", true).putInt("FullBatteryPercent", 90).putInt("fullVolume", 40)
                .putBoolean("switchLowBattery", true).putInt("LowBatteryPercent", 15)
                .putBoolean("switchTempBattery", true).putInt("tempSelected", 45).commit();
        Uri full = sound("ringtoneFull");
        Uri low = sound("ringtoneLow");
        Uri hot = sound("ringtoneTemp");
        BatteryService service = bootAndStart();

        // 89% is one below the full threshold, so no player is made; 90% reaches it.
        TestSupport.plugged(89);
        assertNull(service.mediaPlayer);
        TestSupport.plugged(90);
        assertPlaying(service, full, 0.4f);

        // A new alarm while one plays: the player is released and DeferredTask plays the new one.
        TestSupport.unplugged(20);
        // 20% stays above the 15% threshold; only the drop to 15% fires the low alarm, while the
        // full alarm still plays.
        TestSupport.unplugged(15);
        // Moving the main-looper clock 200 ms lets the deferred play of the new sound run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertPlaying(service, low, 0.5f);

        // stopAlarmSound ends the low alarm, so the temperature reading can start its own. The
        // same reading is sent twice to show the second one plays nothing.
        BatteryService.stopAlarmSound(service);
        TestSupport.battery(15, 3, 0, 455, 3850);
        assertPlaying(service, hot, 0.5f);
        BatteryService.stopAlarmSound(service);
        TestSupport.battery(15, 3, 0, 455, 3850);
        assertNull("played recently", service.mediaPlayer);
        // The stored TempAlarmRecently flag marks the temperature alarm as just played.
        assertTrue(prefs().getBoolean("TempAlarmRecently", false));
    }

    @Test
    public void alarmRepeatsAsStoredThenStops() {
        // A repeat count of 2 means two plays in all: the first completion restarts the sound, and
        // the second ends the alarm.
        prefs().edit().putBoolean("switchFullBattery", true).putInt("FullBatteryRepeat", 2).commit();
        Uri uri = sound("ringtoneFull");
        BatteryService service = bootAndStart();
        // No full threshold is stored, and the alarm fires when the level goes from 99 to 100. It
        // plays at the default 0.5f because no fullVolume is stored.
        TestSupport.plugged(99);
        TestSupport.plugged(100);
        assertPlaying(service, uri, 0.5f);

        // invokeCompletionListener acts as the sound reaching its end.
        shadowOf(service.mediaPlayer).invokeCompletionListener();
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(service.mediaPlayer).getState());
        shadowOf(service.mediaPlayer).invokeCompletionListener();
        // idle lets any work posted after the last completion run before the player and
        // notification are checked.
        idle();
        assertNull(service.mediaPlayer);
        assertNull(shadowOf(notifications()).getNotification(2));
    }

    @Test
    public void commandsStopTheSoundAndShowAndRemoveTheBubble() {
        prefs().edit().putBoolean("switchConnected", true).commit();
        sound("ringtoneConnect");
        BatteryService service = bootAndStart();
        TestSupport.plugged(80);
        assertNotNull(service.mediaPlayer);

        // A command broadcast with no cmd extra still stops the sound and cancels notification 2.
        app().sendBroadcast(new Intent("com.alnerel.melrinia.mpCMD"));
        idle();
        assertNull(service.mediaPlayer);
        assertNull(shadowOf(notifications()).getNotification(2));

        command("SHOW_BUBBLE");
        assertNull("no bubble without switchWidget and the overlay permission", OverlayWidget.widgetView);
        prefs().edit().putBoolean("switchWidget", true).commit();
        ShadowSettings.setCanDrawOverlays(true);
        command("SHOW_BUBBLE");
        // Once shown, the bubble is attached, and its level text holds the latest level, 80% from
        // the plug-in.
        assertTrue(OverlayWidget.widgetView.isAttachedToWindow());
        assertEquals("80%", OverlayWidget.levelText.getText().toString());
        // The stop button is kept before DESTROY_BUBBLE because that command clears
        // OverlayWidget's static views; the button must end up detached too.
        View stopButton = OverlayWidget.stopAlarmView;

        command("DESTROY_BUBBLE");
        assertNull(OverlayWidget.widgetView);
        assertFalse(stopButton.isAttachedToWindow());
    }

    @Test
    public void bubbleDragsOpensTheAppAndItsStopButtonStopsTheAlarm() throws InterruptedException {
        prefs().edit().putBoolean("switchWidget", true).putBoolean("switchConnected", true).commit();
        ShadowSettings.setCanDrawOverlays(true);
        sound("ringtoneConnect");
        BatteryService service = bootAndStart();
        View bubble = OverlayWidget.widgetView;
        // The bubble's position lives in its window layout params, which a drag changes in place.
        // x and y are read now to measure the move.
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) bubble.getLayoutParams();
        int x = params.x;
        int y = params.y;

        // A quick press and release is a tap, and with no alarm playing it opens MainActivity.
        touch(bubble, MotionEvent.ACTION_DOWN, 10, 10);
        touch(bubble, MotionEvent.ACTION_UP, 10, 10);
        assertEquals(MainActivity.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());

        // A drag while the alarm plays moves the bubble and leaves its stop mark.
        TestSupport.plugged(80);
        touch(bubble, MotionEvent.ACTION_DOWN, 10, 10);
        Thread.sleep(400); // the listener reads the wall clock: a press of over 300 ms is a drag
        // Moving from (10,10) to (60,110) shifts the bubble by (50,100), and the stop mark shows
        // during the drag.
        touch(bubble, MotionEvent.ACTION_MOVE, 60, 110);
        assertEquals(View.VISIBLE, OverlayWidget.stopAlarmView.getVisibility());
        // Releasing a drag neither stops the alarm nor opens the app. It hides the stop mark and
        // shows playButton.
        touch(bubble, MotionEvent.ACTION_UP, 60, 110);
        assertNotNull(service.mediaPlayer);
        assertEquals(x + 50, params.x);
        assertEquals(y + 100, params.y);
        assertEquals(View.GONE, OverlayWidget.stopAlarmView.getVisibility());
        assertEquals(View.VISIBLE, OverlayWidget.playButton.getVisibility());
        // Clears the recorded activity starts so the null check below covers only the next tap.
        shadowOf(app()).clearNextStartedActivities();

        // A tap while the alarm plays stops it and opens nothing.
        touch(bubble, MotionEvent.ACTION_DOWN, 60, 110);
        touch(bubble, MotionEvent.ACTION_UP, 60, 110);
        assertNull(service.mediaPlayer);
        assertNull(shadowOf(app()).getNextStartedActivity());
        // Removes the bubble before the test ends.
        command("DESTROY_BUBBLE");
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time and event time are both the current uptime, with no meta state.
        // dispatchTouchEvent reaches the view's touch listener, and idle runs what it posted.
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        event.setLocation(x, y);
        view.dispatchTouchEvent(event);
        idle();
    }
}
