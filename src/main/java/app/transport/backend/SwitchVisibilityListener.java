/*
 * Reacts to five notification switches on NotificationsFragment, one per switchIndex: 0 connected,
 * 1 disconnected, 2 full battery, 3 low battery and any other index temperature. Turning a switch
 * on animates its details section into view, stores true under its key, schedules a service check
 * when the battery service is not running, and requests notification permission. Turning it off
 * animates the section away and stores false. All branches share the fragment's rootLayout for the
 * transition and its notificationHelper for the service check.
 */
package app.transport.backend;

import android.view.View;

import androidx.transition.TransitionManager;

import com.alnerel.melrinia.ui.notifications.NotificationsFragment;

public final class SwitchVisibilityListener implements android.widget.CompoundButton.OnCheckedChangeListener {
    public final int switchIndex;
    public final NotificationsFragment fragment;

    public SwitchVisibilityListener(NotificationsFragment fragment, int i) {
        this.switchIndex = i;
        this.fragment = fragment;
    }

    public final void onCheckedChanged(android.widget.CompoundButton buttonView, boolean isChecked) {
        // Every branch follows the same steps and differs only in the details view and key; index
        // 2 uses fullBatteryDetails and "switchFullBattery".
        switch (this.switchIndex) {
            case 0: {
                NotificationsFragment frag0 = this.fragment;
                if (isChecked) {
                    // In both branches, beginDelayedTransition on rootLayout is called before the
                    // visibility change.
                    TransitionManager.beginDelayedTransition(frag0.rootLayout);
                    // beginDelayedTransition records the current layout, so this change animates
                    // to the new one; making the change first would skip the animation.
                    frag0.connectedDetails.setVisibility(View.VISIBLE);
                    // isChecked is true in this branch, so this stores true, the counterpart of
                    // the literal false in the off branch.
                    frag0.preferences.putBoolean("switchConnected", isChecked);
                    // The check is scheduled only when isBatteryServiceRunning reports the service
                    // as not running.
                    if (!frag0.notificationHelper.isBatteryServiceRunning()) {
                        frag0.notificationHelper.scheduleServiceCheck();
                    }
                    // The permission request comes after the preference is written, so the setting
                    // is already stored when the request starts.
                    frag0.requestNotificationPermission();
                } else {
                    TransitionManager.beginDelayedTransition(frag0.rootLayout);
                    // Switching off only hides the section and stores false; no service call is
                    // made here.
                    frag0.connectedDetails.setVisibility(View.GONE);
                    frag0.preferences.putBoolean("switchConnected", false);
                }
                break;
            }
            case 1: {
                NotificationsFragment frag1 = this.fragment;
                if (isChecked) {
                    TransitionManager.beginDelayedTransition(frag1.rootLayout);
                    frag1.disconnectedDetails.setVisibility(View.VISIBLE);
                    frag1.preferences.putBoolean("switchDisconnected", isChecked);
                    if (!frag1.notificationHelper.isBatteryServiceRunning()) {
                        frag1.notificationHelper.scheduleServiceCheck();
                    }
                    frag1.requestNotificationPermission();
                } else {
                    TransitionManager.beginDelayedTransition(frag1.rootLayout);
                    frag1.disconnectedDetails.setVisibility(View.GONE);
                    frag1.preferences.putBoolean("switchDisconnected", false);
                }
                break;
            }
            case 2: {
                NotificationsFragment frag2 = this.fragment;
                if (isChecked) {
                    TransitionManager.beginDelayedTransition(frag2.rootLayout);
                    frag2.fullBatteryDetails.setVisibility(View.VISIBLE);
                    frag2.preferences.putBoolean("switchFullBattery", isChecked);
                    if (!frag2.notificationHelper.isBatteryServiceRunning()) {
                        frag2.notificationHelper.scheduleServiceCheck();
                    }
                    frag2.requestNotificationPermission();
                } else {
                    TransitionManager.beginDelayedTransition(frag2.rootLayout);
                    frag2.fullBatteryDetails.setVisibility(View.GONE);
                    frag2.preferences.putBoolean("switchFullBattery", false);
                }
                break;
            }
            case 3: {
                NotificationsFragment frag3 = this.fragment;
                if (isChecked) {
                    TransitionManager.beginDelayedTransition(frag3.rootLayout);
                    frag3.lowBatteryDetails.setVisibility(View.VISIBLE);
                    frag3.preferences.putBoolean("switchLowBattery", isChecked);
                    if (!frag3.notificationHelper.isBatteryServiceRunning()) {
                        frag3.notificationHelper.scheduleServiceCheck();
                    }
                    frag3.requestNotificationPermission();
                } else {
                    TransitionManager.beginDelayedTransition(frag3.rootLayout);
                    frag3.lowBatteryDetails.setVisibility(View.GONE);
                    frag3.preferences.putBoolean("switchLowBattery", false);
                }
                break;
            }
            // Any index other than 0 to 3 lands here and drives the temperature section.
            default: {
                NotificationsFragment frag4 = this.fragment;
                if (isChecked) {
                    TransitionManager.beginDelayedTransition(frag4.rootLayout);
                    frag4.tempBatteryDetails.setVisibility(View.VISIBLE);
                    frag4.preferences.putBoolean("switchTempBattery", isChecked);
                    if (!frag4.notificationHelper.isBatteryServiceRunning()) {
                        frag4.notificationHelper.scheduleServiceCheck();
                    }
                    frag4.requestNotificationPermission();
                } else {
                    TransitionManager.beginDelayedTransition(frag4.rootLayout);
                    frag4.tempBatteryDetails.setVisibility(View.GONE);
                    frag4.preferences.putBoolean("switchTempBattery", false);
                }
                break;
            }
        }
    }
}
