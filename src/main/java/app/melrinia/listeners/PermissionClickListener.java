/*
 * Click handler whose mode decides both the action and what owner and target must be. Mode 0 fills
 * an EditText target with the battery capacity from a MelriNiaHelper owner. Mode 1 opens the usage
 * access settings for this package. If that screen is missing, it records "usageStatsCompatible"
 * as false and tries the power usage summary instead, then dismisses the AlertDialog target. Any
 * other mode opens the overlay permission screen through the SettingsActivity owner's launcher and
 * dismisses the dialog. The target is typed as KeyEvent.Callback because both a View and a Dialog
 * implement that interface.
 */
package app.melrinia.listeners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.alnerel.melrinia.SettingsActivity;

import app.melrinia.MelriNiaHelper;
import storage.PreferenceStore;

public final class PermissionClickListener implements View.OnClickListener {
    public final int mode;
    public final Object owner;
    /**
     * Holds an EditText in mode 0 and an AlertDialog in all other modes; a wrong pairing throws
     * ClassCastException on click.
     */
    public final KeyEvent.Callback target;

    public PermissionClickListener(Object owner, KeyEvent.Callback target, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                // The capacity is truncated to an int, so a value of 3999.7 shows as 3999.
                int i = (int) ((MelriNiaHelper) this.owner).getBatteryCapacity();
                ((EditText)this.target).setText(String.valueOf(i));
                return;
            case 1:
                Intent intent = new Intent("android.settings.USAGE_ACCESS_SETTINGS");
                MelriNiaHelper melriNiaHelper = (MelriNiaHelper) this.owner;
                // The package Uri points the settings screen at this app's own entry.
                intent.setData(Uri.fromParts("package", ((Context) melriNiaHelper.context).getPackageName(), null));
                try {
                    ((Context) melriNiaHelper.context).startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // usage access screen missing: remember it and fall back to the power usage summary
                    ((PreferenceStore) melriNiaHelper.appContext).putBoolean("usageStatsCompatible", false);
                    // If the fallback screen is also missing, the exception is ignored, and the
                    // dialog is still dismissed below.
                    Intent intent2 = new Intent("android.intent.action.POWER_USAGE_SUMMARY");
                    try {
                        ((Context) melriNiaHelper.context).startActivity(intent2);
                    } catch (ActivityNotFoundException e2) {
                    }
                }
                ((AlertDialog)this.target).dismiss();
                return;
            default:
                Log.i("Requeriments", "Overlay System Permission");
                SettingsActivity settingsActivity = (SettingsActivity) this.owner;
                Intent intent3 = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + settingsActivity.getPackageName()));
                // Launching through the registered launcher delivers the result back to
                // SettingsActivity.
                settingsActivity.batteryOptLauncher.launch(intent3);
                ((AlertDialog)this.target).dismiss();
                return;
        }
    }
}
