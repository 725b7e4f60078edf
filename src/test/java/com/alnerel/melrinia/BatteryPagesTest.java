/*
 * Runs MainActivity under Robolectric, sends battery broadcasts and current readings through
 * TestSupport, switches the pager to the home or dashboard page, then reads the shown texts, card
 * colours and fill view. Each test stores its settings first and then launches, so the activity
 * reads them at start; show() must follow launch() because it uses the stored controller. Time
 * only moves through tick(), which is what lets the dashboard's periodic refresh run.
 */
package com.alnerel.melrinia;

import static com.alnerel.melrinia.TestSupport.battery;
import static com.alnerel.melrinia.TestSupport.current;
import static com.alnerel.melrinia.TestSupport.launchMain;
import static com.alnerel.melrinia.TestSupport.plugged;
import static com.alnerel.melrinia.TestSupport.prefs;
import static com.alnerel.melrinia.TestSupport.unplugged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.Fragment;
import app.task.UsageAccessFragment;
import com.alnerel.melrinia.ui.dashboard.DashboardFragment;
import com.alnerel.melrinia.ui.home.HomeFragment;
import com.alnerel.melrinia.ui.home.LevelProgressView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The home and dashboard pages of MainActivity, fed by battery broadcasts and BatteryManager. */
@RunWith(RobolectricTestRunner.class)
public class BatteryPagesTest {
    /**
     * Set by launch() and read by show(), so each test calls launch() before showing a page.
     */
    private ActivityController<MainActivity> controller;

    @Test
    public void homeShowsTheBatteryState() {
        prefs().edit().putInt("BatteryCapacity", 5000).commit();
        MainActivity main = launch();
        unplugged(42);
        View home = show(0, HomeFragment.class);
        // The temperature and voltage come from the reading unplugged() sends; the battery() call
        // below shows the temperature is in tenths of a degree, as 400 is shown as 40°C.
        assertEquals("31°C", text(home, R.id.temperatureText));
        assertEquals("3.85 V ", text(home, R.id.voltageText));
        assertEquals("42%", text(home, R.id.levelText));
        assertEquals("Discharging", text(home, R.id.statusText));
        assertEquals("Good", text(home, R.id.healthText));
        assertEquals("Li-ion", text(home, R.id.technologyText));
        assertEquals("5000 mAh", text(home, R.id.capacityText));
        // Remaining capacity is the level's share of the stored capacity: 42% of 5000 mAh is 2100
        // mAh.
        assertEquals("2100/5000 mAh", text(home, R.id.remainingCapacityText));
        assertEquals(color(main, R.color.HSLinearColorLight), card(home));
        // The fill holds the level as a fraction, 42% giving 0.42.
        assertEquals(0.42f, ((LevelProgressView) home.findViewById(R.id.levelProgress)).progress, 0.001f);
        assertReadsOnTheFill(home);
        // At 88% the fill covers 0.88 of the card, yet the level keeps the light text colour and
        // must still read against the fill.
        unplugged(88);
        assertEquals(color(main, R.color.HSLinearColorLight), ((TextView) home.findViewById(R.id.levelText)).getCurrentTextColor());
        assertReadsOnTheFill(home);

        // A full battery on the charger changes the card colour and hides the fill entirely.
        battery(100, BatteryManager.BATTERY_STATUS_FULL, BatteryManager.BATTERY_PLUGGED_AC, 400, 4200);
        assertEquals("40°C", text(home, R.id.temperatureText));
        assertEquals("Full", text(home, R.id.statusText));
        assertEquals(color(main, R.color.HSLightColor), card(home));
        assertEquals(View.GONE, home.findViewById(R.id.levelProgress).getVisibility());
    }

    /** The dark theme follows the system's night mode. */
    @Test
    @Config(qualifiers = "night")
    public void homeFollowsUnitDoubleBatteryDarkThemeAndMeasuredCapacity() {
        // tempCels false switches the temperature to Fahrenheit and doubleBattery doubles the
        // voltage, so the 3.85 V of the single-cell case reads 7.7 V.
        prefs().edit().putBoolean("tempCels", false).putBoolean("doubleBattery", true).commit();
        MainActivity main = launch();
        plugged(50);
        View home = show(0, HomeFragment.class);
        assertEquals("88°F", text(home, R.id.temperatureText));
        assertEquals("7.7 V ", text(home, R.id.voltageText));
        assertEquals("Charging", text(home, R.id.statusText));
        assertEquals(color(main, R.color.HSLinearColor), card(home));
        // No BatteryCapacity is stored, so the capacity comes from the device and is read back
        // from the screen rather than fixed.
        String capacity = text(home, R.id.capacityText);
        int measured = Integer.parseInt(capacity.replace(" mAh", ""));
        // At 50% the remaining part is half the capacity, rounded down by integer division: 4001
        // mAh would give "2000/4001 mAh".
        assertEquals((measured / 2) + "/" + capacity, text(home, R.id.remainingCapacityText));
    }

    @Test
    public void dashboardTicksWithTheCurrentWhileShown() {
        prefs().edit().putInt("BatteryCapacity", 4000).commit();
        launch();
        unplugged(60);
        // Current is given in microamps: -500000 is shown as -500 mA.
        current(-500000);
        View dash = show(1, DashboardFragment.class);
        assertEquals("60%", text(dash, R.id.currentText));
        assertEquals("-500 mA", text(dash, R.id.usageText));
        assertEquals(45, ((ProgressBar) dash.findViewById(R.id.progressIndicator)).getProgress());
        current(-400000);
        // One tick lets the dashboard refresh and take the new current.
        tick(1);
        assertEquals("-400 mA", text(dash, R.id.usageText));
        // The energy field still shows the earlier -500 mA while usage and power follow the new
        // -400 mA reading.
        assertEquals("-500 mA", text(dash, R.id.energyText));
        assertEquals("-400 mA", text(dash, R.id.powerText));
        // The estimates follow from the new current: 60% of 4000 mAh is 2400 mAh, which lasts 6 h
        // at 400 mA, and 400 mA out of 4000 mAh drains 10% an hour.
        assertEquals("6h 0m 0s", text(dash, R.id.uptimeText));
        assertEquals("10%/h", text(dash, R.id.stateText));
        assertEquals("Time until empty", captionOf(dash, R.id.uptimeText));
        assertEquals("Time to drain one percent", captionOf(dash, R.id.percentText));
        assertEquals("Drain speed", captionOf(dash, R.id.stateText));

        // With another page shown the dashboard stops refreshing: neither the new current nor the
        // 30% broadcast reaches its texts during three seconds, and the view kept in dash still
        // shows the old values.
        show(3, UsageAccessFragment.class);
        current(-900000);
        unplugged(30);
        tick(3);
        assertEquals("-400 mA", text(dash, R.id.usageText));
        assertEquals("60%", text(dash, R.id.currentText));
    }

    @Test
    public void dashboardChargingEstimateAndPolarity() {
        // With positiveChargingPolarity false the negative -1000000 µA reading is shown as a
        // positive 1000 mA while charging.
        prefs().edit().putInt("BatteryCapacity", 4000).putBoolean("positiveChargingPolarity", false).commit();
        launch();
        plugged(50);
        current(-1000000);
        View dash = show(1, DashboardFragment.class);
        assertEquals("1000 mA", text(dash, R.id.usageText));
        // Power is current times voltage: 1000 mA at the 3.85 V of the plugged reading gives 3.85
        // W.
        assertEquals("3.85 W ", text(dash, R.id.cycleText));
        // Charging from 50% of 4000 mAh leaves 2000 mAh, which takes 2 h at 1000 mA; one percent
        // is 40 mAh, or 144 s, shown as 2m 24s; and 1000 mA over 4000 mAh is 25% an hour.
        assertEquals("2h 0m 0s", text(dash, R.id.uptimeText));
        assertEquals("2m 24s", text(dash, R.id.percentText));
        assertEquals("25%/h", text(dash, R.id.stateText));
        assertEquals("Time until full", captionOf(dash, R.id.uptimeText));
        assertEquals("Time to charge one percent", captionOf(dash, R.id.percentText));
        assertEquals("Charging speed", captionOf(dash, R.id.stateText));
    }

    private MainActivity launch() {
        controller = launchMain();
        return controller.get();
    }

    /**
     * Advances the main looper's clock by the given seconds, running every task posted to come due
     * in that time.
     */
    private static void tick(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Selects the page without smooth scrolling, gives the pager one second to attach its
     * fragment, then returns the root view of the first attached fragment of the wanted type; if
     * none is found the test fails.
     */
    private View show(int number, Class<? extends Fragment> type) {
        controller.get().pager.setCurrentItem(number, false);
        tick(1);
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.requireView();
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** The text just above a value in its column. */
    private static String captionOf(View page, int id) {
        View value = page.findViewById(id);
        ViewGroup column = (ViewGroup) value.getParent();
        return ((TextView) column.getChildAt(column.indexOfChild(value) - 1)).getText().toString();
    }

    /** The level fill lies behind the card's texts, over their full height, and the number and "x/y mAh" read on it. */
    private static void assertReadsOnTheFill(View home) {
        CardView card = home.findViewById(R.id.levelCard);
        LevelProgressView fill = home.findViewById(R.id.levelProgress);
        // Being the card's first child puts the fill under the texts drawn after it, and matching
        // the height of the second child makes it cover them top to bottom.
        assertSame(fill, card.getChildAt(0));
        assertEquals(card.getChildAt(1).getHeight(), fill.getHeight());
        for (int id : new int[] {R.id.levelText, R.id.remainingCapacityText}) {
            int textColor = ((TextView) home.findViewById(id)).getCurrentTextColor();
            // Each text colour needs a contrast ratio of at least 3 against the fill's paint
            // colour.
            assertTrue(ColorUtils.calculateContrast(textColor, fill.paint.getColor()) >= 3);
        }
    }

    private static int card(View home) {
        // The card's colour is read as the default colour of its colour state list.
        return ((CardView) home.findViewById(R.id.levelCard)).getCardBackgroundColor().getDefaultColor();
    }

    private static int color(MainActivity main, int id) {
        return ContextCompat.getColor(main, id);
    }
}
