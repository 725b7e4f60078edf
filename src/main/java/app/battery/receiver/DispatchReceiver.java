/*
 * Routes each broadcast this receiver gets to one branch chosen by the kind fixed at construction,
 * then casts the stored target to the type that branch expects. Kinds 0 and 1 read the battery
 * extras (level, voltage, temperature, status, health and technology) and write them into a
 * dashboard or home fragment's fields and views. Kind 2 turns charging, battery-low and storage
 * actions into boolean tracker states, and kind 3 passes a broadcast on to locally registered
 * receivers whose filters match. The remaining kinds forward to their targets, and any unlisted
 * kind reads a command extra that drives the battery service's alarm and overlay. Kind and target
 * must agree, because onReceive casts without checking.
 */
package app.battery.receiver;

import handler.BroadcastHandler;

import color.ColorResolver;

import tracker.StateTracker;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioDeviceInfo;
import android.os.BatteryManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.work.Logger;

import common.DatabaseConfig;
import common.ScreenState;

import com.alnerel.melrinia.AppService.BatteryService;
import com.alnerel.melrinia.R;
import com.alnerel.melrinia.ui.dashboard.DashboardFragment;
import com.alnerel.melrinia.ui.home.HomeFragment;
import com.google.android.gms.internal.ads.Eq;
import com.google.android.gms.internal.ads.Fj;
import com.google.android.gms.internal.ads.Ks;
import com.google.android.gms.internal.ads.Mv;
import com.google.android.gms.internal.ads.Nb;
import com.google.android.gms.internal.ads.R7;
import com.google.android.gms.internal.ads.eq;
import com.google.android.gms.internal.ads.f7;
import com.google.android.gms.internal.ads.oO;
import com.google.android.gms.internal.ads.xp;
import com.google.android.gms.internal.ads.y6;

import widget.OverlayWidget;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * One class serves many registrations: the final pair of kind and target is its only state, so a
 * registered instance never changes behavior.
 */
public final class DispatchReceiver extends BroadcastReceiver {

    /**
     * Object the selected branch casts and acts on; its type depends on kind, so a mismatched pair
     * from the two-argument constructor surfaces as a ClassCastException on the first broadcast.
     */
    public final Object target;
    // Selects which handler onReceive runs
    public final int kind;

    /**
     * Kinds 3 through 10 come from these typed constructors; kinds 0, 1, 2, 11 and any other value
     * can only come through the two-argument constructor.
     */
    public DispatchReceiver(DatabaseConfig databaseConfig) {
        this.kind = 3;
        // Null is rejected here, so a missing config fails at construction rather than inside
        // onReceive.
        this.target = Objects.requireNonNull(databaseConfig);
    }

    public DispatchReceiver(ScreenState screenState) {
        kind = 4;
        this.target = Objects.requireNonNull(screenState);
    }

    public DispatchReceiver(f7 listener) {
        kind = 5;
        this.target = Objects.requireNonNull(listener);
    }

    public DispatchReceiver(R7 observer) {
        kind = 6;
        this.target = Objects.requireNonNull(observer);
    }

    /**
     * Only the handler is kept as target; the owner argument is not stored.
     */
    public DispatchReceiver(Nb owner, Ks handler) {
        kind = 7;
        target = handler;
    }

    public DispatchReceiver(Eq dispatcher) {
        kind = 8;
        this.target = Objects.requireNonNull(dispatcher);
    }

    /**
     * Takes no argument and uses the static Mv.d as target, so every receiver built this way acts
     * on the same object.
     */
    public DispatchReceiver() {
        kind = 9;
        target = Mv.d;
    }

    public DispatchReceiver(eq audioListener) {
        kind = 10;
        target = Objects.requireNonNull(audioListener);
    }

    /**
     * Neither value is validated, so the caller must pass the target type the chosen kind casts
     * to, for example a DashboardFragment with kind 0.
     */
    public DispatchReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Each case casts target to its own type; a kind with no case falls to default, which
        // treats target as the battery service.
        switch (kind) {
            case 0: {
                // A missing level extra reads as 0, which the check below uses to skip the
                // progress update.
                int level = intent.getIntExtra("level", 0);
                DashboardFragment dashboardFragment = (DashboardFragment) target;

                dashboardFragment.batteryLevel = level;
                dashboardFragment.currentText.setText(dashboardFragment.batteryLevel + "%");
                // The indicator spans 75 units for a full battery. Level 80 gives 80 * 75 / 100 =
                // 60, and integer division truncates, so level 1 gives 0.
                int progress = (dashboardFragment.batteryLevel * 75) / 100;

                // Level 0 leaves the indicator where it was instead of moving it to empty.
                if (dashboardFragment.batteryLevel != 0) {
                    dashboardFragment.progressIndicator.setProgress(progress, true);
                }
                int batteryStatus = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
                // Full counts as charging, so a plugged-in phone at 100% still sets isCharging.
                dashboardFragment.isCharging = batteryStatus == BatteryManager.BATTERY_STATUS_CHARGING ||
                        batteryStatus == BatteryManager.BATTERY_STATUS_FULL;

                // Update voltage
                dashboardFragment.voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0) / 1000.0;
                // The voltage extra is in millivolts: 4200 gives 4.2 V, and with the doubleBattery
                // preference set this doubles to 8.4 V before formatting.
                if (((SharedPreferences) dashboardFragment.sharedPreferences.preferences).getBoolean("doubleBattery", false)) {
                    dashboardFragment.voltage *= 2;
                }
                dashboardFragment.usageText.setText(dashboardFragment.decimalFormat.format(dashboardFragment.voltage) + " V ");

                // A stored BatteryCapacity of 0, which is also the default when the key is absent,
                // means no user value. In that case the capacity comes from the data store and is
                // truncated to int.
                if (((SharedPreferences) dashboardFragment.sharedPreferences.preferences).getInt("BatteryCapacity", 0) == 0) {
                    double batteryCapacity = dashboardFragment.dataStore.getBatteryCapacity();
                    dashboardFragment.batteryScale =  (int) batteryCapacity;
                } else  {
                    dashboardFragment.batteryScale = ((SharedPreferences) dashboardFragment.sharedPreferences.preferences).getInt("BatteryCapacity", 0);
                }

                // Integer mAh split. Capacity 4000 at level 37 gives 1480 here and 2520 in
                // missingCapacity.
                dashboardFragment.remainingCapacity = (dashboardFragment.batteryScale * dashboardFragment.batteryLevel) / 100;
                dashboardFragment.missingCapacity = dashboardFragment.batteryScale - dashboardFragment.remainingCapacity;

                // Complement of the level, so level 37 leaves 63.
                dashboardFragment.missingLevel = 100 - dashboardFragment.batteryLevel;
                break;
            }
            case 1: {
                // The temperature extra is in tenths of a degree, and integer division drops the
                // fraction, so 315 shows as 31.
                int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10;
                HomeFragment homeFragment = (HomeFragment) target;
                // This Celsius text is replaced just below by whichever unit the tempCels
                // preference picks; the preference defaults to Celsius.
                homeFragment.temperatureText.setText(temperature + "°C");

                // Update temperature
                if (((SharedPreferences) homeFragment.sharedPreferences.preferences).getBoolean("tempCels", true)) {
                    homeFragment.temperatureText.setText(temperature + "°C");
                } else {
                    // The truncated Celsius value is what gets converted, so the Fahrenheit
                    // reading carries the same lost fraction.
                    homeFragment.temperatureText.setText(homeFragment.melriNiaHelper.toFahrenheit((float) (temperature)) + "°F");
                }

                // Update voltage
                double temp = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0) / 1000.0;
                if (((SharedPreferences) homeFragment.sharedPreferences.preferences).getBoolean("doubleBattery", false)) {
                    temp *= 2;
                }
                // The pattern keeps at most two decimals and drops trailing zeros, so 4.2 stays
                // 4.2 and 3.876 rounds to 3.88.
                NumberFormat formatter = new DecimalFormat("#.##");
                homeFragment.voltageText.setText(formatter.format(temp) + " V ");

                homeFragment.batteryLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                // Progress fraction from 0 to 1, so level 37 gives 0.37.
                float f = (float) homeFragment.batteryLevel / 100.0f;
                // if light theme
                if (!homeFragment.melriNiaHelper.isDarkMode(homeFragment.getHostActivity())) {
                    if (homeFragment.batteryLevel != 100) {
                        homeFragment.levelText.setText(homeFragment.batteryLevel + "%");
                        homeFragment.levelLabel.setTextColor(ColorResolver.getColor(homeFragment.getHostActivity(), R.color.HSChargingColorLight));
                        homeFragment.levelText.setTextColor(ColorResolver.getColor(homeFragment.getHostActivity(), R.color.HSMWFBG));
                        homeFragment.levelProgress.setProgress(f);
                        homeFragment.levelCard.setCardBackgroundColor(ColorResolver.getColor(homeFragment.getHostActivity(), R.color.HSLinearColorLight));
                        homeFragment.levelProgress.setVisibility(View.VISIBLE);
                    }

                    if (homeFragment.batteryLevel == 100) {
                        // full charged
                        homeFragment.levelText.setText(homeFragment.batteryLevel + "%");
                        homeFragment.levelLabel.setTextColor(ColorResolver.getColor(homeFragment.getHostActivity(), R.color.HSLinearColorLight));
                        homeFragment.levelText.setTextColor(ColorResolver.getColor(homeFragment.getHostActivity(), R.color.HSLinearColorLight));
                        homeFragment.remainingCapacityText.setTextColor(ColorResolver.getColor(homeFragment.getHostActivity(), R.color.HSLinearColorLight));
                        homeFragment.levelCard.setCardBackgroundColor(ColorResolver.getColor(homeFragment.getHostActivity(), R.color.HSLightColor));
                        homeFragment.levelProgress.setVisibility(View.GONE);
                    }

                    // Levels 97 and up, including 100, get HSLinearColorLight for both text and
                    // label. Because this block runs after the not-full block, it wins over that
                    // block's colors for levels 97 to 99.
                    if (homeFragment.batteryLevel >= 97) {
                        homeFragment.levelText.setText(homeFragment.batteryLevel + "%");
                        homeFragment.levelText.setTextColor(ColorResolver.getColor(homeFragment.getHostActivity(), R.color.HSLinearColorLight));
                        homeFragment.levelLabel.setTextColor(ColorResolver.getColor(homeFragment.getHostActivity(), R.color.HSLinearColorLight));
                    }
                    // For level 85 the not-full block first colors the text HSMWFBG. This block
                    // then switches the text to HSLinearColorLight, while the label keeps
                    // HSChargingColorLight.
                    if (homeFragment.batteryLevel >= 81 && homeFragment.batteryLevel < 97) {
                        homeFragment.levelText.setText(homeFragment.batteryLevel + "%");
                        homeFragment.levelText.setTextColor(ColorResolver.getColor(homeFragment.getHostActivity(), R.color.HSLinearColorLight));
                        homeFragment.levelLabel.setTextColor(ColorResolver.getColor(homeFragment.getHostActivity(), R.color.HSChargingColorLight));
                    }

                    // Below 81 the text and label get the same colors the not-full block already
                    // set.
                    if (homeFragment.batteryLevel < 81) {
                        homeFragment.levelText.setText(homeFragment.batteryLevel + "%");
                        homeFragment.levelText.setTextColor(ColorResolver.getColor(homeFragment.getHostActivity(), R.color.HSMWFBG));
                        homeFragment.levelLabel.setTextColor(ColorResolver.getColor(homeFragment.getHostActivity(), R.color.HSChargingColorLight));
                    }

                    // In light mode the remaining-capacity color depends only on the 14 threshold.
                    // At 100 this repeats the color the full block set.
                    if (homeFragment.batteryLevel >= 14) {
                        homeFragment.remainingCapacityText.setTextColor(ColorResolver.getColor(homeFragment.getHostActivity(), R.color.HSLinearColorLight));
                    } else {
                        homeFragment.remainingCapacityText.setTextColor(ColorResolver.getColor(homeFragment.getHostActivity(), R.color.HSMWFBG));
                    }
                }

                // if dark mode
                if (homeFragment.melriNiaHelper.isDarkMode(homeFragment.getHostActivity())) {
                    if (homeFragment.batteryLevel == 100) {
                        // full charged
                        homeFragment.levelText.setText(homeFragment.batteryLevel + "%");
                        homeFragment.levelCard.setCardBackgroundColor(ColorResolver.getColor(homeFragment.getHostActivity(), R.color.HSLightColor));
                        if (homeFragment.levelProgress.getVisibility() == View.VISIBLE) {
                            homeFragment.levelProgress.setVisibility(View.GONE);
                        }
                    }
                    if (homeFragment.batteryLevel != 100) {
                        homeFragment.levelText.setText(homeFragment.batteryLevel + "%");
                        homeFragment.levelLabel.setTextColor(ColorResolver.getColor(homeFragment.getHostActivity(), R.color.HSLinearColorLight));
                        homeFragment.levelText.setTextColor(ColorResolver.getColor(homeFragment.getHostActivity(), R.color.HSLinearColorLight));
                        homeFragment.levelProgress.setProgress(f);
                        homeFragment.levelCard.setCardBackgroundColor(ColorResolver.getColor(homeFragment.getHostActivity(), R.color.HSLinearColor));
                        homeFragment.levelProgress.setVisibility(View.VISIBLE);
                    }
                }

                int batteryStatus = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
                // Charging and full show the charging text. Any other status, such as not charging,
                // or a missing extra read as 0, shows the discharging text.
                if (batteryStatus == BatteryManager.BATTERY_STATUS_CHARGING ||
                        batteryStatus == BatteryManager.BATTERY_STATUS_FULL) {
                    homeFragment.statusText.setText(homeFragment.getAppResources().getString(R.string.HSStatusCharging));
                } else {
                    homeFragment.statusText.setText(homeFragment.getAppResources().getString(R.string.HSStatusDischarging));
                }
                // Full was first given the charging text above. This replaces it with the full
                // text, so the charging text stays only for the charging status.
                if (batteryStatus == BatteryManager.BATTERY_STATUS_FULL) {
                    homeFragment.statusText.setText(homeFragment.getAppResources().getString(R.string.HSStatusFull));
                }

                // The checks compare against distinct constants, so at most one matches. An
                // unlisted value leaves the previous health text on screen.
                int batteryHealth = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0);
                if (batteryHealth == BatteryManager.BATTERY_HEALTH_COLD) {
                    homeFragment.healthText.setText(homeFragment.getAppResources().getString(R.string.HSHealthCold));
                }
                if (batteryHealth == BatteryManager.BATTERY_HEALTH_DEAD) {
                    homeFragment.healthText.setText(homeFragment.getAppResources().getString(R.string.HSHealthDead));
                }
                if (batteryHealth == BatteryManager.BATTERY_HEALTH_OVERHEAT) {
                    homeFragment.healthText.setText(homeFragment.getAppResources().getString(R.string.HSHealthOverheat));
                }
                if (batteryHealth == BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE) {
                    homeFragment.healthText.setText(homeFragment.getAppResources().getString(R.string.HSHealthOverVoltage));
                }
                // Unspecified failure shares the unknown text with BATTERY_HEALTH_UNKNOWN below.
                if (batteryHealth == BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE) {
                    homeFragment.healthText.setText(homeFragment.getAppResources().getString(R.string.HSHealthUnknown));
                }
                if (batteryHealth == BatteryManager.BATTERY_HEALTH_GOOD) {
                    homeFragment.healthText.setText(homeFragment.getAppResources().getString(R.string.HSStatusHealthGood));
                }
                if (batteryHealth == BatteryManager.BATTERY_HEALTH_UNKNOWN) {
                    homeFragment.healthText.setText(homeFragment.getAppResources().getString(R.string.HSHealthUnknown));
                }

                // Technology is read straight from the extras bundle; a missing key yields null
                // for the text.
                Bundle bundle = intent.getExtras();
                String technology = bundle.getString(BatteryManager.EXTRA_TECHNOLOGY);
                homeFragment.technologyText.setText(technology);

                // Same rule as the dashboard: a stored capacity of 0 falls back to the helper's
                // capacity, truncated to int.
                int m = ((SharedPreferences) homeFragment.sharedPreferences.preferences).getInt("BatteryCapacity", 0) == 0 ? (int) homeFragment.melriNiaHelper.getBatteryCapacity() : ((SharedPreferences) homeFragment.sharedPreferences.preferences).getInt("BatteryCapacity", 0);
                // Multiplying before dividing keeps precision: level 37 of 4000 mAh gives 148000 /
                // 100 = 1480, shown as 1480/4000 mAh.
                int n = homeFragment.batteryLevel * m / 100;
                homeFragment.capacityText.setText(m + " mAh");
                homeFragment.remainingCapacityText.setText(n + "/" + m + " mAh");
                break;
            }
            case 2: {
                StateTracker stateTracker = (StateTracker) target;
                // The tracker's type picks which actions count. Type 0 handles power and charging
                // actions, type 1 the battery low and okay actions, and any other type the storage
                // actions.
                switch (stateTracker.type) {
                    case 0:
                        String action = intent.getAction();
                        // A broadcast without an action is ignored, and the tracker state stays as
                        // it was.
                        if (action == null) {
                            return;
                        }
                        Logger.get().debug(Logger.tagWithPrefix("ChargingTracker"), "Received ".concat(action));
                        // Power connected and charging both set true, power disconnected and
                        // discharging both set false, and any other action changes nothing.
                        switch (action) {
                            case "android.intent.action.ACTION_POWER_CONNECTED":
                                stateTracker.setState(Boolean.valueOf(true));
                                return;
                            case "android.intent.action.ACTION_POWER_DISCONNECTED":
                                stateTracker.setState(Boolean.valueOf(false));
                                return;
                            case "android.os.action.CHARGING":
                                stateTracker.setState(Boolean.valueOf(true));
                                return;
                            case "android.os.action.DISCHARGING":
                                stateTracker.setState(Boolean.valueOf(false));
                                return;
                            default:
                                return;
                        }
                    case 1:
                        String action2 = intent.getAction();
                        if (action2 == null) {
                            return;
                        }
                        Logger.get().debug(Logger.tagWithPrefix("BatteryNotLowTracker"), "Received " + intent.getAction());
                        String action3 = intent.getAction();
                        if (action3 != null) {
                            // Each hash test is paired with an equals check on the exact action.
                            // As a result, only BATTERY_OKAY (true) and BATTERY_LOW (false) change
                            // the state, and any other action returns with the state untouched.
                            int hashCode = action3.hashCode();
                            if (hashCode != -1980154005) {
                                if (hashCode != 490310653 || !action3.equals("android.intent.action.BATTERY_LOW")) {
                                    return;
                                }
                                stateTracker.setState(Boolean.valueOf(false));
                                return;
                            } else if (!action3.equals("android.intent.action.BATTERY_OKAY")) {
                                return;
                            } else {
                                stateTracker.setState(Boolean.valueOf(true));
                                return;
                            }
                        } else {
                            return;
                        }
                    default:
                        String action4 = intent.getAction();
                        if (action4 == null) {
                            return;
                        }
                        Logger.get().debug(Logger.tagWithPrefix("StorageNotLowTracker"), "Received " + intent.getAction());
                        String action5 = intent.getAction();
                        if (action5 != null) {
                            int hashCode2 = action5.hashCode();
                            // Storage follows the same pattern: DEVICE_STORAGE_OK sets true and
                            // DEVICE_STORAGE_LOW sets false, so the tracked value means storage is
                            // not low.
                            if (hashCode2 != -1181163412) {
                                if (hashCode2 != -730838620 || !action5.equals("android.intent.action.DEVICE_STORAGE_OK")) {
                                    return;
                                }
                                stateTracker.setState(Boolean.valueOf(true));
                                return;
                            } else if (!action5.equals("android.intent.action.DEVICE_STORAGE_LOW")) {
                                return;
                            } else {
                                stateTracker.setState(Boolean.valueOf(false));
                                return;
                            }
                        } else {
                            return;
                        }
                }
            }
            case 3: {
                DatabaseConfig databaseConfig = (DatabaseConfig) target;

                // Matching and delivery run while holding the config's monitor, so no other thread
                // synchronizing on it can run in between.
                synchronized (databaseConfig) {
                    // Forward to every registered receiver whose filter matches the action
                    ArrayList arrayList = new ArrayList();

                    // Matching receivers are copied to a list first, so the map iteration ends
                    // before any receiver runs. A receiver that changes the map from its own
                    // onReceive therefore does not disturb the loop. Keys are weakly held, so
                    // receivers no longer referenced elsewhere can drop out.
                    for (Map.Entry entry : (Set<Map.Entry>) ((WeakHashMap) databaseConfig.receiverFilters).entrySet()) {
                        IntentFilter intentFilter = (IntentFilter) entry.getValue();
                        // Only the action is compared; data, categories and type in the filter
                        // play no part here.
                        if (intentFilter.hasAction(intent.getAction())) {
                            arrayList.add((BroadcastReceiver) entry.getKey());
                        }
                    }

                    // Delivery runs on the calling thread in the map's iteration order, which
                    // WeakHashMap does not define.
                    int size = arrayList.size();

                    for (int i = 0; i < size; i++) {
                        ((BroadcastReceiver) arrayList.get(i)).onReceive(context, intent);
                    }
                }

                break;

            }
            case 4: {
                ScreenState screenState = (ScreenState) target;
                // Objects.equals tolerates a null action. USER_PRESENT sets the flag and
                // SCREEN_OFF clears it; SCREEN_ON or any other action leaves it unchanged.
                if (Objects.equals(intent.getAction(), "android.intent.action.USER_PRESENT")) {
                    screenState.userPresent = true;
                } else  {

                    if ("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
                        screenState.userPresent = false;
                    }

                }
                break;

            }
            // Calls c on the target for every broadcast, whatever its action or extras.
            case 5: {
                ((f7) target).c();
                break;
            }
            // Calls d with the fixed argument 3 for any broadcast.
            case 6: {
                ((R7) target).d(3);
                break;
            }
            case 7: {
                // Only the AUDIO_BECOMING_NOISY action reaches the handler; the event is built
                // with argument 1 and passed to e.
                if ("android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) {
                    y6 noisyEvent = new y6(1);
                    Ks handler = (Ks) target;
                    handler.e(noisyEvent);
                }

                break;
            }
            case 8: {
                // The task is built from this receiver and the context and passed to execute on
                // the target's field a. The intent itself is not passed along.
                xp task = new xp(4, this, context);
                Eq dispatcher = (Eq) target;
                dispatcher.a.execute(task);
                break;
            }
            case 9: {
                // Screen off and screen on call a with the new flag and the monitor's c before
                // storing the flag in b, so a still sees the previous b. Any other action changes
                // nothing.
                boolean screenOff = intent.getAction().equals("android.intent.action.SCREEN_OFF");
                Mv monitor = (Mv) target;
                if (screenOff) {
                    monitor.a(true, monitor.c);
                    monitor.b = true;
                } else if (intent.getAction().equals("android.intent.action.SCREEN_ON")) {
                    monitor.a(false, monitor.c);
                    monitor.b = false;
                }
                break;
            }
            case 10: {
                // Skips the sticky value delivered when the receiver is registered, so only later
                // changes reach the listener.
                if (!isInitialStickyBroadcast()) {
                    eq audioListener = (eq) target;
                    // The listener receives what oO.b derives from the context, the intent and the
                    // listener's own r and q fields.
                    audioListener.a(oO.b(context, intent, (Fj) audioListener.r, (AudioDeviceInfo) audioListener.q));
                }
                break;
            }
            case 11: {
                // The intent is not inspected: every broadcast triggers onBroadcast.
                BroadcastHandler handler = (BroadcastHandler) target;
                handler.onBroadcast();
                break;
            }
            default:
                // Any kind not listed above ends here and treats target as the battery service.
                // This includes an unlisted kind passed to the two-argument constructor.
                Log.i("Command", "is: " + intent.getStringExtra("cmd"));
                String command = intent.getStringExtra("cmd");

                BatteryService service = (BatteryService) target;

                // A broadcast with no cmd extra stops the alarm sound; the checks that follow run
                // only for a non-null command.
                if (command == null) {
                    BatteryService.stopAlarmSound(service);
                }

                if (command != null) {
                    // Commands are matched with contains, not equals. A single string holding both
                    // SHOW_BUBBLE and DESTROY_BUBBLE therefore shows the overlay and then removes
                    // it.
                    if (command.contains("SHOW_BUBBLE")) {
                        boolean alarmActive = BatteryService.alarmActive;
                        service.showOverlay();
                    }

                    if (command.contains("DESTROY_BUBBLE")) {
                        // Removal needs the service's overlay set and the widget reported visible.
                        // Each view is removed only if present, and its static field is then
                        // cleared, so a second destroy finds nothing to remove.
                        if (service.overlay != null) {
                            if (OverlayWidget.isVisible()) {
                                View bubbleView = OverlayWidget.widgetView;
                                if (bubbleView != null) {
                                    OverlayWidget.windowManager.removeView(bubbleView);
                                    OverlayWidget.widgetView = null;
                                }
                                View overlayView = OverlayWidget.stopAlarmView;
                                if (overlayView != null) {
                                    OverlayWidget.windowManager.removeView(overlayView);
                                    OverlayWidget.stopAlarmView = null;
                                }
                            }
                        }
                    }
                }

                break;
        }
    }
}
