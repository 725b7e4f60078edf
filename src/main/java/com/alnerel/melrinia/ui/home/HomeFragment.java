/*
 * Runs the home page's lifecycle. onCreateView binds the texts, the level card and its
 * LevelProgressView, and creates one DispatchReceiver for this fragment. onResume and onPause
 * register and unregister that receiver on the host activity. The fields are what the receiver
 * writes into, and getHostActivity and getAppResources give it the activity and the resources.
 */
package com.alnerel.melrinia.ui.home;

import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import app.battery.receiver.DispatchReceiver;
import app.melrinia.MelriNiaHelper;

import base.HostActivity;

import com.alnerel.melrinia.R;

import storage.PreferenceStore;

/**
 * First page: temperature, voltage, level, status, health, technology and capacity. The views are
 * filled by DispatchReceiver kind 1, registered for battery changes while the page is shown.
 */
public class HomeFragment extends Fragment {
    public TextView temperatureText, voltageText, levelText, levelLabel, remainingCapacityText,
            statusText, healthText, technologyText, capacityText;
    public LevelProgressView levelProgress;
    public CardView levelCard;
    public PreferenceStore sharedPreferences;
    public MelriNiaHelper melriNiaHelper;
    public int batteryLevel;
    public DispatchReceiver batteryReceiver;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Both helpers are built from the host activity, so this needs the fragment to be
        // attached.
        sharedPreferences = new PreferenceStore(getHostActivity());
        melriNiaHelper = new MelriNiaHelper(getHostActivity());
        temperatureText = (TextView) view.findViewById(R.id.temperatureText);
        voltageText = (TextView) view.findViewById(R.id.voltageText);
        levelText = (TextView) view.findViewById(R.id.levelText);
        levelLabel = (TextView) view.findViewById(R.id.levelLabel);
        remainingCapacityText = (TextView) view.findViewById(R.id.remainingCapacityText);
        statusText = (TextView) view.findViewById(R.id.statusText);
        healthText = (TextView) view.findViewById(R.id.healthText);
        technologyText = (TextView) view.findViewById(R.id.technologyText);
        capacityText = (TextView) view.findViewById(R.id.capacityText);
        levelProgress = (LevelProgressView) view.findViewById(R.id.levelProgress);
        levelCard = (CardView) view.findViewById(R.id.levelCard);
        // One receiver per view, reused across each resume/pause pair.
        batteryReceiver = new DispatchReceiver(1, this);
        return view;
    }

    /**
     * ACTION_BATTERY_CHANGED is sticky, so the last state is shown as soon as the page appears.
     */
    @Override
    public final void onResume() {
        super.onResume();
        getHostActivity().registerReceiver(batteryReceiver, new IntentFilter("android.intent.action.BATTERY_CHANGED"));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Unregisters from the same activity it was registered on in onResume; an unbalanced
        // unregister throws.
        getHostActivity().unregisterReceiver(batteryReceiver);
    }

    public final HostActivity getHostActivity() {
        // Casts getActivity(); the result is null when the fragment is detached, and the cast
        // throws ClassCastException if the host is not a HostActivity.
        return (HostActivity) getActivity();
    }

    public final Resources getAppResources() {
        // Wraps Fragment.getResources(), which throws if the fragment is not attached.
        return getResources();
    }
}
