/*
 * Drives the dashboard page's lifecycle. onCreateView binds the views and creates one battery
 * receiver and one repeating runnable. onResume registers the receiver and starts the runnable on
 * the main looper, and onPause stops both. The numeric and string fields are state shared with
 * those two helpers, which fill the texts; formatDuration turns an estimate in hours into text.
 */
package com.alnerel.melrinia.ui.dashboard;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.battery.receiver.DispatchReceiver;
import app.melrinia.MelriNiaHelper;
import app.task.TaskRunnable;

import com.alnerel.melrinia.R;

import storage.PreferenceStore;

import java.text.DecimalFormat;

/**
 * Second page: live current, power, min/max and charge or discharge estimates. DispatchReceiver
 * kind 0 takes the battery broadcasts and TaskRunnable kind 1 reads the current every second, both
 * only while the page is shown.
 */
public class DashboardFragment extends Fragment {
    public TextView currentText, usageText, cycleText, powerText, energyText, chargeText, levelText,
            estimateText, scaleText, uptimeText, percentText, stateText;
    public View batteryIcon;
    public ProgressBar progressIndicator;
    public PreferenceStore sharedPreferences;
    public MelriNiaHelper dataStore;
    /**
     * Up to two decimals with no trailing zeros: 2.456 gives "2.46" and 3.0 gives "3".
     */
    public final DecimalFormat decimalFormat = new DecimalFormat("#.##");
    public int batteryLevel, batteryScale, remainingCapacity, missingCapacity, missingLevel;
    public boolean isCharging, isUpdating;
    public double voltage, currentMa, watts, minMa, maxMa, lastAverageMa;
    public String chargeTime, chargeTimePerPercent, chargeRate, dischargeTime, dischargeTimePerPercent, dischargeRate;
    /**
     * Main-looper handler, so every tick runs on the UI thread and may touch views.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable updateRunnable;
    public DispatchReceiver batteryReceiver;

    /**
     * Hours as "1h 5m 30s"; under an hour as "5m 30s".
     */
    public static String formatDuration(double hours) {
        // The cast truncates, so fractions of a second are dropped; negative hours give negative
        // minutes and seconds.
        long seconds = (long) (hours * 3600.0d);
        long h = seconds / 3600;
        long m = (seconds % 3600) / 60;
        long s = seconds % 60;
        // Example: 1.0925 h is 3933 s, so h = 1, m = 333 / 60 = 5 and s = 33, giving "1h 5m 33s";
        // 0.5 h gives "30m 0s".
        return h > 0 ? h + "h " + m + "m " + s + "s" : m + "m " + s + "s";
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);
        sharedPreferences = new PreferenceStore(getActivity());
        dataStore = new MelriNiaHelper(getActivity());
        currentText = (TextView) view.findViewById(R.id.currentText);
        usageText = (TextView) view.findViewById(R.id.usageText);
        cycleText = (TextView) view.findViewById(R.id.cycleText);
        powerText = (TextView) view.findViewById(R.id.powerText);
        energyText = (TextView) view.findViewById(R.id.energyText);
        chargeText = (TextView) view.findViewById(R.id.chargeText);
        levelText = (TextView) view.findViewById(R.id.levelText);
        estimateText = (TextView) view.findViewById(R.id.estimateText);
        scaleText = (TextView) view.findViewById(R.id.scaleText);
        uptimeText = (TextView) view.findViewById(R.id.uptimeText);
        percentText = (TextView) view.findViewById(R.id.percentText);
        stateText = (TextView) view.findViewById(R.id.stateText);
        batteryIcon = view.findViewById(R.id.batteryIcon);
        progressIndicator = (ProgressBar) view.findViewById(R.id.progressIndicator);
        // Created once per view and reused across every resume/pause pair.
        batteryReceiver = new DispatchReceiver(0, this);
        updateRunnable = new TaskRunnable(1, this);
        return view;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Registered on each resume; because BATTERY_CHANGED is sticky, the latest state arrives
        // at once.
        getActivity().registerReceiver(batteryReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
        // Set before posting so the first run already sees updating enabled.
        isUpdating = true;
        handler.post(updateRunnable);
    }

    /**
     * Clearing isUpdating ends the one-second repeat, and the pending tick is dropped.
     */
    @Override
    public final void onPause() {
        super.onPause();
        isUpdating = false;
        handler.removeCallbacks(updateRunnable);
        // Pairs with the registration in onResume; unregistering a receiver that isn't registered
        // throws, so the two calls must stay balanced.
        getActivity().unregisterReceiver(batteryReceiver);
    }
}
