/*
 * Runs one of many small deferred actions, chosen by an integer code and applied to one target
 * object, so a single Runnable class can be posted to handlers, views or threads for unrelated
 * jobs. run() casts the target to the class its code expects, so a code paired with the wrong kind
 * of object fails with a ClassCastException only when it runs. Some branches keep themselves
 * going: code 7 re-posts this same instance on each animation frame, code 1 re-posts a runnable
 * every second, and code 20 blocks in a loop until its thread is interrupted. Codes 8 and 28 do
 * nothing, and codes not listed (5, negatives, above 28) fall to the Toolbar default.
 */
package app.task;

import tasks.Controller;

import H0.ResultCallback;

import H2.AdCallback;
import H2.AdError;
import H2.AdLoader;
import H2.AdsComponent;
import H2.AdsInitializer;
import H2.FormBuilder;
import H2.FormComponent;
import H2.FormData;
import H2.FormLoader;
import H2.FormTask;
import H2.Provider;
import H2.W_2;

import L2.LazyHolder;
import L2.LazyValue;

import core.ViewPropertyCompat;

import R0.ConsentCallback;
import R0.ContentFactory;
import R0.ReferenceCleaner;

import T.ScrollAnimator;
import T.ScrollController;

import V.ScrollState;

import W0.TaskKey;
import W0.TaskQueue;
import W0.TaskWrapper;
import W0.Tokens;

import Z1.AdCallbackProxy;
import app.melrinia.MelriNiaHelper;
import Z1.InterstitialAdHolder;
import Z1.NativeAdHolder;
import Z1.RewardedAdHolder;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.BatteryManager;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.K_2;
import androidx.work.Worker;

import b1.ReferenceEntry;

import b2.ActivityFinisher;
import b2.FragmentHost;

import c2.ContentHashChecker;

import com.alnerel.melrinia.MainActivity;
import com.alnerel.melrinia.R;
import com.alnerel.melrinia.ui.dashboard.DashboardFragment;
import com.google.android.gms.internal.ads.Qe;
import com.google.android.gms.internal.ads.a8;
import com.google.android.gms.internal.ads.ac;
import com.google.android.gms.internal.ads.fa;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import d2.AdLog;

import base.HostActivity;

import java.lang.ref.ReferenceQueue;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;
import java.util.WeakHashMap;

import l.p0_2;

import app.melrinia.listeners.ConsentErrorHandler;
import app.melrinia.listeners.ConsentFormListener;

/** Runnable whose action is selected by {@link #type} and applied to {@link #target}. */
public final class TaskRunnable implements Runnable {
    /**
     * Picks the branch run() takes. It is fixed at construction, so one instance always performs
     * the same action.
     */
    public final int type;
    /**
     * The object the action works on. Its runtime class must match the class that the branch for
     * type casts it to.
     */
    public final Object target;

    /**
     * Pairs any code with any object and checks neither. A null target makes most branches throw
     * NullPointerException inside run(). Code 14 checks for null itself, and codes 8 and 28 never
     * touch the target.
     */
    public TaskRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Fixes the code at 23 and rejects null here, so a missing controller fails when the task is
     * created rather than later on whatever thread runs it.
     */
    public TaskRunnable(Controller controller) {
        this.type = 23;
        Objects.requireNonNull(controller);
        this.target = controller;
    }

    /**
     * Fixes the code at 11, whose branch sends the failure notification through the holder's
     * nested proxy, and rejects a null holder up front.
     */
    public TaskRunnable(InterstitialAdHolder interstitialAdHolder) {
        this.type = 11;
        Objects.requireNonNull(interstitialAdHolder);
        this.target = interstitialAdHolder;
    }

    /**
     * Fixes the code at 12, which notifies the holder's own proxy, and rejects a null holder here
     * rather than in run().
     */
    public TaskRunnable(RewardedAdHolder rewardedAdHolder) {
        this.type = 12;
        Objects.requireNonNull(rewardedAdHolder);
        this.target = rewardedAdHolder;
    }

    @Override
    public final void run() {
        // Declared before the switch so that code 1 can leave it at 0 when no BatteryManager is
        // available. The average current then comes out as 0.
        int averageCurrent = 0;
        // Each case ends with return (code 20 only when interrupted), so no case falls through
        // into the next.
        switch (this.type) {
            case 0:
                // Code 0: the target's first field holds the fragment whose list gets an adapter.
                TaskDispatcher taskDispatcher = (TaskDispatcher) this.target;
                // When isAdded() is false, no adapter is built and the progress bar is left as it is.
                if (!((UsageAccessFragment) taskDispatcher.first).isAdded()) {
                    Log.w("Recycler Adapter", "Fragment no longer added, skipping adapter creation");
                    return;
                }
                Log.i("Recycler Adapter", "Create RecyclerAdapter");
                UsageAccessFragment usageAccessFragment = (UsageAccessFragment) taskDispatcher.first;
                HostActivity hostActivity = (HostActivity) usageAccessFragment.requireActivity();
                ArrayList arrayList = usageAccessFragment.items;
                // The adapter gets its activity, items, typeface and total before setAdapter
                // attaches it to the RecyclerView.
                UsageAdapter adapter = new UsageAdapter();
                adapter.activity = hostActivity;
                adapter.items = arrayList;
                Typeface.createFromAsset(hostActivity.getAssets(), "fonts/Poppins-Bold.ttf");
                adapter.typeface = Typeface.createFromAsset(hostActivity.getAssets(), "fonts/Poppins-SemiBold.ttf");
                // Example: items with 1500 ms and 2500 ms of foreground time give a sum of 4000.
                int sum = 0;
                // Sums foregroundMillis over all items, so an empty list gives a total of 0. The total is
                // narrowed to int at each step.
                for (int index = 0; index < adapter.items.size(); index++) {
                    sum = (int) (((AppUsageItem) adapter.items.get(index)).foregroundMillis + sum);
                }
                Log.i("SUM", "The Sum of all the numbers is " + sum + " convert: " + UsageAdapter.formatDuration(sum));
                adapter.totalMillis = sum;
                usageAccessFragment.adapter = adapter;
                // Nested scrolling is turned off after attaching, and the progress layout is
                // hidden only on this success path.
                usageAccessFragment.recyclerView.setAdapter(usageAccessFragment.adapter);
                usageAccessFragment.recyclerView.setNestedScrollingEnabled(false);
                usageAccessFragment.progressLayout.setVisibility(View.GONE);
                return;
            case 1:
                // Code 1 refreshes the charging readout: it reads current, converts it to mA,
                // updates min/max, power and time estimates, and may schedule the next refresh.
                DashboardFragment dashboardFragment = (DashboardFragment) this.target;
                Log.i("Charging", "is charging?: " + dashboardFragment.isCharging);
                BatteryManager batteryManager = (BatteryManager) dashboardFragment.getActivity().getSystemService("batterymanager");
                int intProperty = 0;
                if (batteryManager != null) {
                    // The platform reports CURRENT_NOW in microamperes. A result of 0 or
                    // Integer.MIN_VALUE means the value is unsupported, and then 300 is used in
                    // its place.
                    int property = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW);
                    if (property != 0 && property != Integer.MIN_VALUE) {
                        intProperty = property;
                    } else {
                        intProperty = 300;
                    }
                }
                double currentValue = intProperty;
                // Converts units with a heuristic. The integer division makes the test pass for
                // any magnitude below 6000, and such a value is taken as mA and scaled to µA.
                // Example: 450 becomes 450000, which is 450 mA at the end. 1200000 is left as is
                // and also ends up as 1200 mA. The 300 fallback becomes 300 mA. A magnitude below
                // 6000 times 1000 cannot overflow an int.
                if (Math.abs(intProperty / 1000) < 5.2d) {
                    currentValue = intProperty * 1000;
                }
                // The preference defaults to true, which keeps the platform's sign. When it is
                // false, the sign is flipped, so charging and discharging swap signs.
                if (!((SharedPreferences) dashboardFragment.sharedPreferences.preferences).getBoolean("positiveChargingPolarity", true)) {
                    currentValue *= -1.0d;
                }
                // Because unsupported readings were already replaced by 300, this yields 0 only
                // when no BatteryManager was returned. Otherwise it is the µA value divided by
                // 1000.
                dashboardFragment.currentMa = intProperty == 0 || intProperty == Integer.MIN_VALUE ? 0.0d : currentValue / 1000.0d;
                BatteryManager averageBatteryManager = (BatteryManager) dashboardFragment.getActivity().getSystemService("batterymanager");
                if (averageBatteryManager != null) {
                    // getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_AVERAGE) is the average current. When it is unsupported, the
                    // instantaneous value is used. Without a BatteryManager, averageCurrent keeps
                    // its initial 0, and averageMa is then 0.
                    averageCurrent = averageBatteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_AVERAGE);
                    if (averageCurrent == 0 || averageCurrent == Integer.MIN_VALUE) {
                        averageCurrent = averageBatteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW);
                    }
                }
                double averageValue = averageCurrent;
                // The same mA/µA heuristic as for the instantaneous current. Example: an average
                // of -800 becomes -800000 and then -800 mA.
                if (Math.abs(averageCurrent / 1000) < 5.2d) {
                    averageValue = averageCurrent * 1000;
                }
                if (!((SharedPreferences) dashboardFragment.sharedPreferences.preferences).getBoolean("positiveChargingPolarity", true)) {
                    averageValue *= -1.0d;
                }
                // A value that is still 0 or unsupported after the CURRENT_NOW fallback gives 0
                // instead of a scaled number.
                double averageMa = (averageCurrent == 0 || averageCurrent == Integer.MIN_VALUE) ? 0.0d : averageValue / 1000.0d;
                dashboardFragment.usageText.setText(((int) dashboardFragment.currentMa) + " mA");
                // Power is amps times voltage. Example: 1500 mA with voltage 4.0 gives 1.5 × 4.0 =
                // 6.0.
                dashboardFragment.watts = (dashboardFragment.currentMa / 1000.0d) * dashboardFragment.voltage;
                // At 100% level the power text always shows 0.0 W, whatever the measured current.
                if (dashboardFragment.batteryLevel != 100) {
                    dashboardFragment.cycleText.setText(dashboardFragment.decimalFormat.format(dashboardFragment.watts) + " W ");
                } else {
                    dashboardFragment.cycleText.setText("0.0 W ");
                }
                // Maps power to an icon angle in 2.5-step bands: ≤0 → 0°, (0,2.5] → 40°, (2.5,5] →
                // 85°, (5,7.5] → 145°, (7.5,10] → 195°, (10,12.5] → 225°, above 12.5 → 270°. The
                // bands don't overlap, so at most one rotation starts per run. Example: 6.0 W
                // gives 145°.
                if (dashboardFragment.batteryLevel != 100) {
                    if (dashboardFragment.watts <= 0.0d) {
                        dashboardFragment.batteryIcon.animate().rotation(0.0f);
                    }
                    double lowPower = dashboardFragment.watts;
                    if (lowPower > 0.0d && lowPower <= 2.5d) {
                        dashboardFragment.batteryIcon.animate().rotation(40.0f);
                    }
                    double mediumLowPower = dashboardFragment.watts;
                    if (mediumLowPower > 2.5d && mediumLowPower <= 5.0d) {
                        dashboardFragment.batteryIcon.animate().rotation(85.0f);
                    }
                    double mediumPower = dashboardFragment.watts;
                    if (mediumPower > 5.0d && mediumPower <= 7.5d) {
                        dashboardFragment.batteryIcon.animate().rotation(145.0f);
                    }
                    double mediumHighPower = dashboardFragment.watts;
                    if (mediumHighPower > 7.5d && mediumHighPower <= 10.0d) {
                        dashboardFragment.batteryIcon.animate().rotation(195.0f);
                    }
                    double highPower = dashboardFragment.watts;
                    if (highPower > 10.0d && highPower <= 12.5d) {
                        dashboardFragment.batteryIcon.animate().rotation(225.0f);
                    }
                    if (dashboardFragment.watts > 12.5d) {
                        dashboardFragment.batteryIcon.animate().rotation(270.0f);
                    }
                } else {
                    dashboardFragment.batteryIcon.animate().rotation(0.0f);
                }
                // A minMa or maxMa of 0 means "not yet set". While charging, the minimum goes to
                // powerText and the maximum to energyText. When not charging, the two text views
                // swap roles.
                if (dashboardFragment.isCharging) {
                    double minCurrent = dashboardFragment.minMa;
                    // With no minimum yet, the first reading below the current maximum is taken.
                    // On the first run both are 0, so a negative reading becomes the minimum.
                    if (minCurrent == 0.0d) {
                        double newCurrent = dashboardFragment.currentMa;
                        if (newCurrent < dashboardFragment.maxMa) {
                            dashboardFragment.minMa = newCurrent;
                            dashboardFragment.powerText.setText(((int) dashboardFragment.minMa) + " mA");
                        }
                    } else {
                        double newCurrent = dashboardFragment.currentMa;
                        // A negative minimum left over from discharging is replaced by the first
                        // positive reading that is still below the maximum.
                        if (newCurrent > 0.0d && minCurrent < 0.0d && newCurrent > minCurrent && newCurrent < dashboardFragment.maxMa) {
                            dashboardFragment.minMa = newCurrent;
                            dashboardFragment.powerText.setText(((int) dashboardFragment.minMa) + " mA");
                        }
                        double latestCurrent = dashboardFragment.currentMa;
                        // Once the minimum is positive, it only moves down to a lower positive
                        // reading. Example: min 400, reading 350 → min 350.
                        if (latestCurrent > 0.0d) {
                            double lowestCurrent = dashboardFragment.minMa;
                            if (lowestCurrent > 0.0d && latestCurrent < lowestCurrent) {
                                dashboardFragment.minMa = latestCurrent;
                                dashboardFragment.powerText.setText(((int) dashboardFragment.minMa) + " mA");
                            }
                        }
                    }
                    double maxCurrent = dashboardFragment.maxMa;
                    // An unset maximum takes the first reading above the minimum. After that, the
                    // maximum only grows.
                    if (maxCurrent == 0.0d) {
                        double newCurrent = dashboardFragment.currentMa;
                        if (newCurrent > dashboardFragment.minMa) {
                            dashboardFragment.maxMa = newCurrent;
                            dashboardFragment.energyText.setText(((int) dashboardFragment.maxMa) + " mA");
                        }
                    } else if (dashboardFragment.currentMa > maxCurrent) {
                        dashboardFragment.maxMa = dashboardFragment.currentMa;
                        dashboardFragment.energyText.setText(((int) dashboardFragment.maxMa) + " mA");
                    }
                } else {
                    double minCurrent = dashboardFragment.minMa;
                    // Not charging: a negative minimum keeps moving toward more negative readings
                    // (min -500, reading -700 → -700). A zero or positive minimum is replaced by
                    // any reading below the maximum.
                    if (!(minCurrent > 0.0d) && minCurrent != 0.0d) {
                        double newCurrent = dashboardFragment.currentMa;
                        if (newCurrent < minCurrent) {
                            dashboardFragment.minMa = newCurrent;
                            dashboardFragment.energyText.setText(((int) dashboardFragment.minMa) + " mA");
                        }
                    } else if (dashboardFragment.currentMa < dashboardFragment.maxMa) {
                        dashboardFragment.minMa = dashboardFragment.currentMa;
                        dashboardFragment.energyText.setText(((int) dashboardFragment.minMa) + " mA");
                    }
                    double maxCurrent = dashboardFragment.maxMa;
                    // A negative maximum moves up to any larger reading. A zero or positive
                    // maximum is replaced by any reading above the minimum.
                    if (!(maxCurrent > 0.0d) && maxCurrent != 0.0d) {
                        double newCurrent = dashboardFragment.currentMa;
                        if (newCurrent > maxCurrent) {
                            dashboardFragment.maxMa = newCurrent;
                            dashboardFragment.powerText.setText(((int) dashboardFragment.maxMa) + " mA");
                        }
                    } else if (dashboardFragment.currentMa > dashboardFragment.minMa) {
                        dashboardFragment.maxMa = dashboardFragment.currentMa;
                        dashboardFragment.powerText.setText(((int) dashboardFragment.maxMa) + " mA");
                    }
                }
                // Time to full uses the peak current maxMa, not the latest reading. Example:
                // missingCapacity 1500 and maxMa 1000 give 1.5 h, or 90 min. With missingLevel 30
                // that is 3 min per percent, so hoursPerPercent is 0.05 and the rate is 60/3 =
                // "20%".
                double hoursToFull = dashboardFragment.missingCapacity / dashboardFragment.maxMa;
                double minutesToFull = hoursToFull * 60.0d;
                dashboardFragment.chargeTime = DashboardFragment.formatDuration(hoursToFull);
                double hoursPerPercent = (minutesToFull / dashboardFragment.missingLevel) / 60.0d;
                dashboardFragment.chargeTimePerPercent = DashboardFragment.formatDuration(hoursPerPercent);
                dashboardFragment.chargeRate = dashboardFragment.decimalFormat.format(60.0d / (minutesToFull / dashboardFragment.missingLevel)) + "%";
                // A lastAverageMa of 0 marks the first sample, so the discharge estimates are
                // computed right away. Example: remainingCapacity 2000 and average -500 give 4 h =
                // 240 min. At batteryLevel 80 that is 3 min per percent and a rate of "20%".
                if (dashboardFragment.lastAverageMa == 0.0d) {
                    dashboardFragment.lastAverageMa = averageMa;
                    double minutesToEmpty = (dashboardFragment.remainingCapacity / Math.abs(averageMa)) * 60.0d;
                    dashboardFragment.dischargeTime = DashboardFragment.formatDuration(dashboardFragment.remainingCapacity / Math.abs(averageMa));
                    dashboardFragment.dischargeTimePerPercent = DashboardFragment.formatDuration((minutesToEmpty / dashboardFragment.batteryLevel) / 60.0d);
                    dashboardFragment.dischargeRate = dashboardFragment.decimalFormat.format(60.0d / (minutesToEmpty / dashboardFragment.batteryLevel)) + "%";
                }
                double previousAverage = dashboardFragment.lastAverageMa;
                // After that, discharge estimates are recomputed only when the average moves more
                // than 30 mA from the value last used. Example: last -400, new -420 keeps the old
                // text. New -450 recomputes and stores -450. On the first sample the two values
                // are equal, so this block does not repeat the work just done.
                if (averageMa < previousAverage - 30.0d || averageMa > previousAverage + 30.0d) {
                    double minutesToEmpty = (dashboardFragment.remainingCapacity / Math.abs(averageMa)) * 60.0d;
                    dashboardFragment.dischargeTime = DashboardFragment.formatDuration(dashboardFragment.remainingCapacity / Math.abs(averageMa));
                    dashboardFragment.dischargeTimePerPercent = DashboardFragment.formatDuration((minutesToEmpty / dashboardFragment.batteryLevel) / 60.0d);
                    dashboardFragment.dischargeRate = dashboardFragment.decimalFormat.format(60.0d / (minutesToEmpty / dashboardFragment.batteryLevel)) + "%";
                    dashboardFragment.lastAverageMa = averageMa;
                }
                if (dashboardFragment.isCharging) {
                    dashboardFragment.chargeText.setText(dashboardFragment.requireContext().getString(R.string.batteryChargeText));
                    dashboardFragment.levelText.setText(dashboardFragment.requireContext().getString(R.string.batteryLevelText));
                    dashboardFragment.estimateText.setText(dashboardFragment.requireContext().getString(R.string.estimatedCharge_text));
                    dashboardFragment.scaleText.setText(dashboardFragment.requireContext().getString(R.string.battery_level_scale));
                    // Charge estimates are shown only once a positive peak exists and the battery
                    // isn't full. A full battery shows fixed zero strings instead.
                    if (dashboardFragment.maxMa > 0.0d && dashboardFragment.batteryLevel < 100) {
                        dashboardFragment.uptimeText.setText(dashboardFragment.chargeTime);
                        dashboardFragment.percentText.setText(dashboardFragment.chargeTimePerPercent);
                        dashboardFragment.stateText.setText(dashboardFragment.chargeRate + "/h");
                    }
                    if (dashboardFragment.batteryLevel == 100) {
                        dashboardFragment.uptimeText.setText("0h 0m 0s");
                        dashboardFragment.percentText.setText("0m 0s");
                        dashboardFragment.stateText.setText("0%/h");
                    }
                } else {
                    dashboardFragment.chargeText.setText(dashboardFragment.requireContext().getString(R.string.batteryDischargeText));
                    dashboardFragment.levelText.setText(dashboardFragment.requireContext().getString(R.string.batteryLevelTxtDis));
                    dashboardFragment.estimateText.setText(dashboardFragment.requireContext().getString(R.string.estimatedDabatteryText));
                    dashboardFragment.scaleText.setText(dashboardFragment.requireContext().getString(R.string.battery_level_scale_Dis));
                    // Discharge estimates are shown only when the tracked maximum is negative,
                    // meaning every reading so far was a discharge.
                    if (dashboardFragment.maxMa < 0.0d) {
                        dashboardFragment.uptimeText.setText(dashboardFragment.dischargeTime);
                        dashboardFragment.percentText.setText(dashboardFragment.dischargeTimePerPercent);
                        dashboardFragment.stateText.setText(dashboardFragment.dischargeRate + "/h");
                    }
                }
                Log.i("Time remaining", "wasted: " + dashboardFragment.missingCapacity + " AVG mA: " + averageMa + " Current mA: " + dashboardFragment.currentMa + " Time: " + dashboardFragment.decimalFormat.format(dashboardFragment.missingCapacity / dashboardFragment.maxMa) + " Hours Convert: " + DashboardFragment.formatDuration(dashboardFragment.missingCapacity / dashboardFragment.maxMa));
                Log.i("Time remaining", "Level: " + dashboardFragment.missingLevel + " Time per %: " + DashboardFragment.formatDuration(hoursPerPercent) + " % in one hour: " + dashboardFragment.decimalFormat.format(60.0d / (minutesToFull / dashboardFragment.missingLevel)) + " %");
                // Schedules updateRunnable again after 1000 ms, so the readout keeps refreshing
                // once a second for as long as isUpdating stays true.
                if (dashboardFragment.isUpdating) {
                    dashboardFragment.isUpdating = true;
                    dashboardFragment.handler.postDelayed(dashboardFragment.updateRunnable, 1000L);
                    return;
                }
                return;
            case 2:
                // Code 2 deletes a stored ID whose last use is too old. A last-used time of -1
                // means none was ever recorded.
                E2.e appSetIdClient = (E2.e) this.target;
                long expiryTime = E2.e.s((Context) appSetIdClient.j).getLong("app_set_id_last_used_time", -1L);
                // The stored ID expires 390 days after its last use
                if (expiryTime != -1) {
                    expiryTime += 33696000000L;
                }
                // Nothing is removed when no time is stored or the expiry moment hasn't passed
                // yet.
                if (expiryTime == -1 || System.currentTimeMillis() <= expiryTime) {
                    return;
                }
                Context context = (Context) appSetIdClient.j;
                String message = "Failed to clear app set ID last used time for App ";
                // The ID and its timestamp are removed from two preference stores with separate
                // commit() calls. A failed commit is only logged, and the task does not retry.
                if (!E2.e.s(context).edit().remove("app_set_id").commit()) {
                    Log.e("AppSet", "Failed to clear app set ID generated for App " + context.getPackageName());
                }
                if (context.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id_last_used_time").commit()) {
                    return;
                }
                // The package name is appended to the second failure message only when it is
                // non-empty.
                String appPackageName = String.valueOf(context.getPackageName());
                if (appPackageName.length() != 0) {
                    message = message.concat(appPackageName);
                } else {
                    message = new String(message);
                }
                Log.e("AppSet", message);
                return;
            case 3:
                // Code 3 reports a timeout with error code 4 to whichever callback is still
                // waiting.
                AdError adError = new AdError("Web view timed out.", 4);
                // getAndSet(null) reads and clears the stored callback in one step, so a second
                // run finds null and reports nothing.
                AdCallback adCallback = (AdCallback) ((AdLoader) this.target).i.getAndSet(null);
                if (adCallback != null) {
                    adCallback.j(adError.a());
                    return;
                }
                return;
            case 4:
                // Code 4: if the consent reference is set, a consent form is loaded. Otherwise ads
                // are initialised and an interstitial is loaded at once.
                MainActivity mainActivity = ((ConsentErrorHandler) this.target).activity;
                if (mainActivity.consentInfo.c.b.get() != null) {
                    ConsentFormListener consentFormListener = new ConsentFormListener(mainActivity);
                    // When this provider's flag is true, the listener gets a null result straight
                    // away and no form is loaded.
                    if (((W_2) ((Provider) AdsComponent.c(mainActivity).o).a()).a()) {
                        consentFormListener.onConsentFormResult(null);
                        return;
                    }
                    FormLoader formLoader = (FormLoader) ((Provider) AdsComponent.c(mainActivity).m).a();
                    AdsInitializer.a();
                    ConsentCallback consentCallback = new ConsentCallback(1, mainActivity, consentFormListener);
                    ResultCallback resultCallback = new ResultCallback(12, consentFormListener);
                    formLoader.getClass();
                    AdsInitializer.a();
                    FormData formData = (FormData) formLoader.b.get();
                    // Without form data, resultCallback receives error code 3 and loading stops.
                    if (formData == null) {
                        resultCallback.j(new AdError("No available form can be built.", 3).a());
                        return;
                    }
                    FormComponent formComponent = (FormComponent) formLoader.a.a();
                    formComponent.getClass();
                    AdsComponent adsComponent = formComponent.a;
                    FormBuilder formBuilder = (FormBuilder) adsComponent.j;
                    Provider formProvider = Provider.b(new FormTask(formBuilder, 2));
                    FormBuilder dataFormBuilder = new FormBuilder(formData);
                    // A fresh callback whose j slot starts empty. It is filled once with the
                    // cached provider before its loader is used.
                    ResultCallback loaderCallback = new ResultCallback(14, false);
                    FormBuilder componentFormBuilder = (FormBuilder) adsComponent.j;
                    Provider loaderProvider = (Provider) adsComponent.n;
                    E2.e appSetClient = (E2.e) adsComponent.p;
                    Provider sharedProvider = (Provider) adsComponent.k;
                    MelriNiaHelper loaderFactory = new MelriNiaHelper(componentFormBuilder, formProvider, loaderProvider, appSetClient, loaderCallback, sharedProvider, 3);
                    ContentFactory contentFactory = new ContentFactory(1, formProvider, loaderFactory);
                    Provider presenterProvider = (Provider) adsComponent.l;
                    MelriNiaHelper presenterFactory = new MelriNiaHelper(componentFormBuilder, presenterProvider, formProvider, sharedProvider, dataFormBuilder, contentFactory, 2);
                    Provider cachedProvider = Provider.b(presenterFactory);
                    Provider existingProvider = (Provider) loaderCallback.j;
                    // j must still be empty here. A value already present is treated as an error
                    // rather than overwritten.
                    if (existingProvider != null) {
                        throw new IllegalStateException();
                    }
                    loaderCallback.j = cachedProvider;
                    ((AdLoader) loaderCallback.a()).a(consentCallback, resultCallback);
                    return;
                }
                mainActivity.initAds();
                mainActivity.loadInterstitialAd();
                return;
            case 6:
                // Code 6 calls a() on the held value while holding lock l. It does nothing when no
                // value is present.
                synchronized (((LazyHolder) this.target).l) {
                    Object value = ((LazyHolder) this.target).j;
                    if (value != null) {
                        ((LazyValue) value).a();
                    }
                }
                return;
            case 7:
                // Code 7 drives automatic scrolling for one animation frame and then re-posts
                // itself until the scroll stops.
                ScrollController scrollController = (ScrollController) this.target;
                if (scrollController.w) {
                    // On the first frame of a scroll, the start and last-update times are set to
                    // now, the end time g is reset to -1 and h is reset to 0.5.
                    if (scrollController.u) {
                        scrollController.u = false;
                        ScrollAnimator scrollAnimator = scrollController.i;
                        long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                        scrollAnimator.e = currentAnimationTimeMillis;
                        scrollAnimator.g = -1L;
                        scrollAnimator.f = currentAnimationTimeMillis;
                        scrollAnimator.h = 0.5f;
                    }
                    ScrollAnimator timingAnimator = scrollController.i;
                    // Once an end time g has been set, scrolling stops after g plus the duration i
                    // has passed.
                    if (timingAnimator.g > 0 && AnimationUtils.currentAnimationTimeMillis() > timingAnimator.g + timingAnimator.i) {
                        scrollController.w = false;
                        return;
                    }
                    if (!scrollController.e()) {
                        scrollController.w = false;
                        return;
                    }
                    // Sent only once per scroll: an ACTION_CANCEL (action 3) event makes the view
                    // drop the touch gesture it was tracking.
                    if (scrollController.v) {
                        scrollController.v = false;
                        View view = scrollController.k;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0f, 0.0f, 0);
                        view.onTouchEvent(cancelEvent);
                        cancelEvent.recycle();
                    }
                    ScrollAnimator deltaAnimator = scrollController.i;
                    // f is the time of the last frame. 0 means the animator was never started,
                    // which is why this check throws.
                    if (deltaAnimator.f == 0) {
                        throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    }
                    long now = AnimationUtils.currentAnimationTimeMillis();
                    float rampValue = deltaAnimator.a(now);
                    long elapsed = now - deltaAnimator.f;
                    deltaAnimator.f = now;
                    // Scroll distance is elapsed ms × (4r − 4r²) × d. The middle term is 0 at r=0
                    // and r=1 and peaks at 1 when r=0.5. Example: r=0.5, 16 ms, d=10 gives 160. f
                    // was moved to now just above, so the next frame measures only its own
                    // interval.
                    int scrollDelta = (int) (elapsed * ((rampValue * 4.0f) + ((-4.0f) * rampValue * rampValue)) * deltaAnimator.d);
                    scrollController.y.scrollListBy(scrollDelta);
                    WeakHashMap weakHashMap = ViewPropertyCompat.animatorMap;
                    // Re-posting the same instance continues the loop. It ends only when one of
                    // the checks above clears w.
                    scrollController.k.postOnAnimation(this);
                    return;
                }
                return;
            // Codes 8 and 28 have no action.
            case 8:
                return;
            case 9:
                ((ScrollState) this.target).n(0);
                return;
            case 10:
                TaskWrapper taskWrapper = (TaskWrapper) this.target;
                TaskQueue taskQueue = taskWrapper.e;
                // Code 10 uses the same key for the queue's k call and for the wrapper's c call.
                taskQueue.l(0);
                TaskKey taskKey = Tokens.k;
                taskQueue.k(24, taskWrapper.d, taskKey);
                taskWrapper.c(taskKey);
                return;
            case 11:
                // Code 11 reaches the proxy through the holder's nested i.i. G(1) is the
                // notification whose RemoteException is logged as an onAdFailedToLoad failure. The
                // exception is logged, not rethrown.
                AdCallbackProxy adCallbackProxy = ((InterstitialAdHolder) this.target).i.i;
                if (adCallbackProxy != null) {
                    try {
                        // keeps the RemoteException handler valid for the compiler
                        if (false) {
                            throw (RemoteException) null;
                        }
                        adCallbackProxy.G(1);
                        return;
                    } catch (RemoteException e) {
                        AdLog.i("Could not notify onAdFailedToLoad event.", e);
                        return;
                    }
                }
                return;
            case 12:
                // Code 12 does the same for the rewarded holder, whose proxy sits directly in i.
                AdCallbackProxy rewardedCallbackProxy = ((RewardedAdHolder) this.target).i;
                if (rewardedCallbackProxy != null) {
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        rewardedCallbackProxy.G(1);
                        return;
                    } catch (RemoteException e) {
                        AdLog.i("Could not notify onAdFailedToLoad event.", e);
                        return;
                    }
                }
                return;
            case 13:
                // Code 13 sends the native-ad listener an empty list. A RemoteException is logged
                // as a failed onComplete notification.
                ac listener = ((NativeAdHolder) this.target).i;
                if (listener != null) {
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        listener.v1(Collections.emptyList());
                        return;
                    } catch (RemoteException e) {
                        AdLog.i("Could not notify onComplete event.", e);
                        return;
                    }
                }
                return;
            case 14:
                // Code 14 is the only branch that accepts a null target and simply returns for it.
                Qe callback = (Qe) this.target;
                if (callback != null) {
                    try {
                        if (false) {
                            throw (RemoteException) null;
                        }
                        callback.t(1);
                        return;
                    } catch (RemoteException e) {
                        AdLog.k("#007 Could not call remote method.", e);
                        return;
                    }
                }
                return;
            case 15:
                androidx.fragment.app.e transitionEnd = (androidx.fragment.app.e) this.target;
                // Code 15 ends the view transition on the container before calling d() on the
                // stored object.
                transitionEnd.b.endViewTransition(transitionEnd.c);
                transitionEnd.d.d();
                return;
            case 16:
                androidx.fragment.app.l_2 dialogFragment = (androidx.fragment.app.l_2) this.target;
                // Code 16 passes the stored dialog field l0 to the dismiss listener d0.
                dialogFragment.d0.onDismiss(dialogFragment.l0);
                return;
            case 17:
                ((K_2) this.target).z(true);
                return;
            case 18:
                Object pendingValue;
                // Code 18 takes the pending value and puts the sentinel k in its place while
                // holding lock a, so a value posted after this point is seen as new. Delivery
                // through e() then happens outside the lock.
                Object lock = ((androidx.lifecycle.y_2) this.target).a;
                synchronized (lock) {
                    androidx.lifecycle.y_2 liveData = (androidx.lifecycle.y_2) this.target;
                    pendingValue = liveData.f;
                    liveData.f = androidx.lifecycle.y_2.k;
                }
                ((androidx.lifecycle.y_2) this.target).e(pendingValue);
                return;
            case 19:
                androidx.viewpager2.adapter.d_2 fragmentStateAdapter = (androidx.viewpager2.adapter.d_2) this.target;
                // Code 19 clears flag i before calling m().
                fragmentStateAdapter.i = false;
                fragmentStateAdapter.m();
                return;
            case 20:
                ReferenceCleaner referenceCleaner = (ReferenceCleaner) this.target;
                // ReferenceQueue.remove() blocks until an entry is queued, so this branch holds
                // its thread until it is interrupted.
                Objects.requireNonNull(referenceCleaner);
                // Each entry taken from the reference queue is passed to f until the thread is
                // interrupted. An InterruptedException restores the interrupt flag and ends the run.
                while (true) {
                    try {
                        referenceCleaner.f((ReferenceEntry) ((ReferenceQueue) referenceCleaner.k).remove());
                    } catch (InterruptedException interrupted) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            case 21:
                ActivityFinisher activityFinisher = (ActivityFinisher) this.target;
                // Code 21 finishes the activity only when flag p is set.
                if (activityFinisher.p) {
                    activityFinisher.k.finish();
                    return;
                }
                return;
            case 22:
                ((FragmentHost) this.target).D3();
                return;
            case 23:
                Controller controller = (Controller) this.target;
                Objects.requireNonNull(controller);
                // Code 23 hands the controller's work to runSteps().
                controller.runSteps();
                return;
            case 24:
                ContentHashChecker contentHashChecker = (ContentHashChecker) this.target;
                // Code 24 goes on only when b is set and at least one of l() and m() is false, and
                // then only if the flag read from fa.b is true.
                if (contentHashChecker.b && (!contentHashChecker.l() || !contentHashChecker.m())) {
                    if (((Boolean) fa.b.r()).booleanValue()) {
                        synchronized (contentHashChecker.a) {
                            // Skipped entirely when there is no main looper. The thread object is
                            // created lazily under lock a, so repeated runs reuse the same
                            // instance.
                            if (Looper.getMainLooper() != null) {
                                if (contentHashChecker.e == null) {
                                    contentHashChecker.e = new a8();
                                }
                                a8 hashThread = contentHashChecker.e;
                                Object threadLock = hashThread.k;
                                boolean alreadyStarted;
                                // Flag i is read and set together under lock k, so start() is
                                // called only by the first run that finds the flag clear. Later
                                // runs just log.
                                synchronized (threadLock) {
                                    alreadyStarted = hashThread.i;
                                    if (alreadyStarted) {
                                        AdLog.c("Content hash thread already started, quitting...");
                                    } else {
                                        hashThread.i = true;
                                    }
                                }
                                if (!alreadyStarted) {
                                    hashThread.start();
                                }
                                AdLog.g("start fetching content...");
                                return;
                            }
                            return;
                        }
                    }
                    return;
                }
                return;
            case 25:
                View inputView = (View) this.target;
                ((InputMethodManager) inputView.getContext().getSystemService("input_method")).showSoftInput(inputView, 1);
                return;
            case 26:
                com.bumptech.glide.l_2 requestManager = (com.bumptech.glide.l_2) this.target;
                // Code 26 passes the request manager to l() on its own k field.
                requestManager.k.l(requestManager);
                return;
            case 27:
                p0_2 stateView = (p0_2) this.target;
                // Code 27 clears t before drawableStateChanged(), so the drawable state is
                // recomputed from scratch.
                stateView.t = null;
                stateView.drawableStateChanged();
                return;
            case 28:
                return;
            default:
                ((Toolbar) this.target).showOverflowMenu();
                return;
        }
    }
}
