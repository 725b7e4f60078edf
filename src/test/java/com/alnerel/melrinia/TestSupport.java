/*
 * Gives Robolectric tests a host to run the app against. battery, unplugged and plugged post a
 * sticky battery broadcast and then drain the main looper, so receivers have run before the test
 * goes on; current sets BatteryManager's properties through its shadow. startProcess resets static
 * state, WorkManager and AppCompat before each start. launch calls startProcess, then starts the
 * launcher activity. launchMain stores the calibration flag first and then follows what
 * StartActivity started. texts flattens a view tree into a string for assertions.
 */
package com.alnerel.melrinia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;
import com.alnerel.melrinia.AppService.BatteryService;
import java.lang.reflect.Field;
import java.util.Collection;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import widget.OverlayWidget;

/** What the tests do as the host: battery state, the launcher start, the looper, the screen's texts. */
public final class TestSupport {

    private TestSupport() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    public static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(app());
    }

    /** A sticky ACTION_BATTERY_CHANGED with the extras the app reads (scale 100, health good, Li-ion). */
    public static void battery(int level, int status, int plugged, int temperature, int voltage) {
        // Sticky, so a later registerReceiver with a null receiver still gets these extras. The
        // scale is fixed at 100, so a level of 42 reads as 42 of 100.
        app().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, status)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, temperature)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, voltage)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion"));
        // Without this, registered receivers would not have run when the helper returns.
        idle();
    }

    public static void unplugged(int level) {
        // A plugged value of 0 means no power source. Both helpers share the same temperature and
        // voltage, so tests vary only the level and the charging state.
        battery(level, BatteryManager.BATTERY_STATUS_DISCHARGING, 0, 315, 3850);
    }

    public static void plugged(int level) {
        battery(level, BatteryManager.BATTERY_STATUS_CHARGING, BatteryManager.BATTERY_PLUGGED_AC, 315, 3850);
    }

    /** The current (now and average) that BatteryManager reports, in microamperes. */
    public static void current(int microAmps) {
        BatteryManager manager = (BatteryManager) app().getSystemService(Context.BATTERY_SERVICE);
        // Now and average get the same value, so either property the app reads gives the same
        // result.
        shadowOf(manager).setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW, microAmps);
        shadowOf(manager).setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_AVERAGE, microAmps);
    }

    public static void idle() {
        // Runs the tasks that are due on the main looper now; tasks posted with a delay need
        // idleFor to advance the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * What a new process gives the app. WorkManager started as androidx.startup's provider does
     * (Robolectric creates no providers), on in-line executors and an in-memory database as
     * WorkManager's own test setup makes it; and no activities from earlier tests: AppCompat keeps
     * every activity's delegate in a static set that outlives a test's application, so a night-mode
     * change would recreate them; and the app's process-wide state fresh.
     */
    public static void startProcess() {
        OverlayWidget.widgetView = null;
        BatteryService.alarmActive = false;
        MainActivity.isResumed = false;
        // Executors that run each task at once on the calling thread, so WorkManager work finishes
        // without waiting on other threads.
        Configuration configuration = new Configuration.Builder()
                .setExecutor(Runnable::run).setTaskExecutor(Runnable::run).build();
        // setDelegate makes WorkManager.getInstance return this instance instead of initializing
        // its own.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app(), configuration,
                new WorkManagerTaskExecutor(configuration.getTaskExecutor()), true));
        try {
            // The field is private, so it is reached by reflection; if it is not found, the test
            // fails with the AssertionError below.
            Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
            delegates.setAccessible(true);
            ((Collection<?>) delegates.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Runs after the set is cleared, so resetting the mode finds no leftover activities to
        // recreate.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    /** Starts the manifest's launcher activity as a launcher tap does, in a new process. */
    public static ActivityController<StartActivity> launch() {
        startProcess();
        // The intent carries the launcher's action and category as a real tap does; buildActivity
        // still creates StartActivity, whatever component the intent names.
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        // setup drives the activity through create, start, resume and becoming visible.
        ActivityController<StartActivity> controller = Robolectric.buildActivity(StartActivity.class, intent).setup();
        idle();
        return controller;
    }

    /** MainActivity as the launcher reaches it once the calibration is stored. */
    public static ActivityController<MainActivity> launchMain() {
        // commit writes at once, unlike apply, so the flag is stored before StartActivity reads it
        // during launch.
        prefs().edit().putBoolean("batteryCalibrate", true).commit();
        // The intent StartActivity started. With the flag stored, that is expected to be
        // MainActivity.
        Intent next = shadowOf(launch().get()).getNextStartedActivity();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        idle();
        return controller;
    }

    /** The texts of the visible TextViews under a view, one a line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A view that is not VISIBLE is skipped with its whole subtree, since a hidden parent
        // hides its children too.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons extend TextView, so their labels are included. For example, a visible "Alpha"
        // TextView next to a GONE one gives just "Alpha\n".
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
