/*
 * Receives the results of system settings screens opened from the settings page and refreshes the
 * matching row from the system's current state; the result object itself is never read. Mode 0
 * follows the notification permission and any other mode the overlay permission. When a permission
 * is held and the helper reports the battery service as not running, a service check is scheduled.
 * When overlays are allowed and the service is running, the bubble is requested at once.
 */
package app.melrinia.listeners;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.content.res.AppCompatResources;

import com.alnerel.melrinia.R;
import com.alnerel.melrinia.SettingsActivity;

import java.util.Objects;

public final class SettingsStateCallback implements ActivityResultCallback<ActivityResult> {
    public final SettingsActivity activity;
    public final int mode;

    public SettingsStateCallback(SettingsActivity settingsActivity, int i) {
        this.mode = i;
        this.activity = settingsActivity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        SettingsActivity settingsActivity = this.activity;
        int i = this.mode;
        switch (i) {
            // The icon shows a check or a cross from what the helper reports now, so a cancelled
            // or declined settings screen still ends with the right icon.
            case 0:
                if (settingsActivity.settingsHelper.areNotificationsEnabled2()) {
                    settingsActivity.batteryStatusIcon.setImageDrawable(AppCompatResources.getDrawable(settingsActivity, R.drawable.ic_baseline_check_24));
                    // If the service is already running, there is nothing more to do.
                    if (settingsActivity.settingsHelper.isBatteryServiceRunning()) {
                        return;
                    }
                    settingsActivity.settingsHelper.scheduleServiceCheck();
                    return;
                }
                settingsActivity.batteryStatusIcon.setImageDrawable(AppCompatResources.getDrawable(settingsActivity, R.drawable.ic_baseline_clear_24));
                return;
            default:
                int i2 = SettingsActivity.initialValue;
                Objects.requireNonNull(settingsActivity);
                // The overlay row is shown only while the permission is held, and is hidden again
                // if it was revoked.
                if (Settings.canDrawOverlays(settingsActivity)) {
                    settingsActivity.overlayStatusIcon.setImageDrawable(AppCompatResources.getDrawable(settingsActivity, R.drawable.ic_baseline_check_24));
                    settingsActivity.overlayRow.setVisibility(View.VISIBLE);
                    if (!settingsActivity.settingsHelper.isBatteryServiceRunning()) {
                        settingsActivity.settingsHelper.scheduleServiceCheck();
                        return;
                    } else {
                        // With the service up, the bubble is requested straight away through the
                        // same broadcast the settings buttons use.
                        Intent intent = new Intent("com.alnerel.melrinia.mpCMD");
                        intent.putExtra("cmd", "SHOW_BUBBLE");
                        settingsActivity.sendBroadcast(intent);
                        return;
                    }
                } else {
                    settingsActivity.overlayStatusIcon.setImageDrawable(AppCompatResources.getDrawable(settingsActivity, R.drawable.ic_baseline_clear_24));
                    settingsActivity.overlayRow.setVisibility(View.GONE);
                    return;
                }
        }
    }
}
