/*
 * Runs StartActivity as the launcher opens it and checks the calibration flow in three cases. A
 * first launch happens with the device unplugged, a retry follows a start made while plugged in,
 * and a later launch goes straight to MainActivity. Battery state and current are set through
 * TestSupport before launch or before each start click. awaitMessage pumps the main looper until
 * the worker threads' result reaches messageText.
 */
package com.alnerel.melrinia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import androidx.appcompat.app.AppCompatDelegate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The first-run calibration screen, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstLaunchCalibratesUnpluggedAndOpensMain() {
        // The stored dark theme is applied when StartActivity starts.
        TestSupport.prefs().edit().putString("themeSelected", "dark").commit();
        TestSupport.unplugged(80);
        TestSupport.current(-400_000);
        StartActivity start = TestSupport.launch().get();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertTrue(TestSupport.texts(start.stepOneLayout).contains(start.getString(R.string.calibrate_step_hint)));

        // The first click shows step two. After calibration all four ticks are visible, and
        // batteryCalibrate stays false until the second click.
        start.startButtonLayout.performClick();
        assertEquals(View.VISIBLE, start.stepTwoLayout.getVisibility());
        awaitMessage(start, R.string.calibrate_done);
        for (View tick : new View[]{start.batteryIcon1, start.batteryIcon2, start.batteryIcon3, start.batteryIcon4}) {
            assertEquals(View.VISIBLE, tick.getVisibility());
        }
        // Discharging with a negative current: the polarity is the expected one.
        assertTrue(TestSupport.prefs().getBoolean("positiveChargingPolarity", false));
        assertFalse(TestSupport.prefs().getBoolean("batteryCalibrate", false));

        // The second click opens MainActivity, stores batteryCalibrate and finishes.
        start.startButtonLayout.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertTrue(TestSupport.prefs().getBoolean("batteryCalibrate", false));
        assertTrue(start.isFinishing());
    }

    @Test
    public void pluggedInShowsRetryAndStartTriesAgain() {
        // Starting while plugged in ends with the unplug message. The skip text then offers a
        // retry, and the start button stays clickable.
        TestSupport.plugged(80);
        StartActivity start = TestSupport.launch().get();
        start.startButtonLayout.performClick();
        awaitMessage(start, R.string.start_message_unplug);
        assertEquals(start.getString(R.string.calibrate_retry_skip), start.skipText.getText().toString());
        assertEquals(View.VISIBLE, start.skipText.getVisibility());
        assertTrue(start.startButtonLayout.isClickable());

        // Unplugging, setting a positive current and clicking again shows progressBar2 and
        // completes the calibration.
        TestSupport.unplugged(80);
        TestSupport.current(250_000);
        start.startButtonLayout.performClick();
        assertEquals(View.VISIBLE, start.progressBar2.getVisibility());
        awaitMessage(start, R.string.calibrate_done);
        // Discharging with a positive current: the polarity is reversed.
        assertTrue(TestSupport.prefs().contains("positiveChargingPolarity"));
        // contains proves the key exists, and reading it with a default of true proves the stored
        // value is false.
        assertFalse(TestSupport.prefs().getBoolean("positiveChargingPolarity", true));
    }

    @Test
    public void nextLaunchGoesStraightToMain() {
        // With batteryCalibrate true, StartActivity opens MainActivity and finishes during launch.
        TestSupport.prefs().edit().putBoolean("batteryCalibrate", true).commit();
        StartActivity start = TestSupport.launch().get();
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(start.isFinishing());
    }

    /** The calibration tasks run on worker threads and post back to the main looper. */
    private static void awaitMessage(StartActivity start, int text) {
        // Polls every 50 ms for up to 20 s of real time, idling the main looper each round so
        // posted results reach messageText. If time runs out it fails with a message naming the
        // awaited text.
        String expected = start.getString(text);
        long end = System.currentTimeMillis() + 20_000;
        while (!expected.equals(start.messageText.getText().toString())) {
            assertTrue("waiting for: " + expected, System.currentTimeMillis() < end);
            StartActivity.sleepMillis(50);
            TestSupport.idle();
        }
    }
}
