/*
 * Handles clicks on the settings screen's buttons, with each instance fixed to one action by the
 * mode given at construction. Modes 0 to 9 close the screen, open system settings for
 * notifications, battery optimization or auto start, request the bubble through a broadcast,
 * restart calibration, open store or share intents, or build one of two dialogs; any other mode
 * shows the about dialog. The dialog modes inflate a layout, style titles with typefaces held by
 * the activity or its helper, and hand the dialog to their buttons' listeners so those can close
 * it.
 */
package app.melrinia.listeners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.PowerManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageButton;

import com.alnerel.melrinia.R;
import com.alnerel.melrinia.SettingsActivity;
import com.alnerel.melrinia.StartActivity;

import java.util.Objects;

import app.transport.backend.DialogDismissClickListener;
import app.melrinia.MelriNiaHelper;
import storage.PreferenceStore;

public final class SettingsButtonListener implements View.OnClickListener {
    public final SettingsActivity activity;
    /**
     * Picks the branch in onClick. It is not range-checked, so any value outside 0 to 9 falls
     * through to the about dialog.
     */
    public final int mode;

    public SettingsButtonListener(SettingsActivity settingsActivity, int i) {
        this.mode = i;
        this.activity = settingsActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.activity.finish();
                return;
            case 1:
                Intent intent = new Intent();
                // This goes through the activity's overlayLauncher rather than startActivity, so
                // the return from system settings is reported to that launcher's callback.
                intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                SettingsActivity settingsActivity = this.activity;
                // The package extra tells the system which app's notification page to open.
                intent.putExtra("android.provider.extra.APP_PACKAGE", settingsActivity.getPackageName());
                settingsActivity.overlayLauncher.launch(intent);
                return;
            case 2:
                SettingsActivity settingsActivity2 = this.activity;
                View inflate = ((LayoutInflater) settingsActivity2.getSystemService("layout_inflater")).inflate(R.layout.dialog_overlay_permission, null, false);
                TextView textView = (TextView) inflate.findViewById(R.id.dialog_title);
                TextView textView2 = (TextView) inflate.findViewById(R.id.text_overlay_message);
                TextView textView3 = (TextView) inflate.findViewById(R.id.text_overlay_step_1);
                TextView textView4 = (TextView) inflate.findViewById(R.id.text_overlay_step_2);
                Button button = (Button) inflate.findViewById(R.id.btn_overlay_allow);
                Button button2 = (Button) inflate.findViewById(R.id.btn_dialog_cancel);
                textView.setTypeface(settingsActivity2.boldTypeface);
                textView2.setTypeface(settingsActivity2.semiBoldTypeface);
                AlertDialog.Builder builder = new AlertDialog.Builder(settingsActivity2);
                builder.setView(inflate);
                // The dialog is not cancelable, so it only closes through its own buttons: Allow
                // goes to PermissionClickListener with mode 2, and Cancel dismisses.
                builder.setCancelable(false);
                AlertDialog dialog = builder.create();
                button.setOnClickListener(new PermissionClickListener(settingsActivity2, dialog, 2));
                button2.setOnClickListener(new DialogDismissClickListener(dialog, 8));
                // A transparent window background lets the inflated layout's own shape show
                // instead of the default dialog frame.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
                return;
            case 3:
                // This is the same custom action and SHOW_BUBBLE command that SwitchChangeListener
                // and SettingsStateCallback send.
                Intent intent2 = new Intent("com.alnerel.melrinia.mpCMD");
                intent2.putExtra("cmd", "SHOW_BUBBLE");
                this.activity.sendBroadcast(intent2);
                return;
            case 4:
                Context context = this.activity;
                try {
                    PowerManager powerManager = (PowerManager) context.getSystemService("power");
                    String packageName = context.getPackageName();
                    // If the app is not yet exempt, it asks for the exemption for this package
                    // directly. resolveActivity is checked first, so a device without that screen
                    // only logs a warning.
                    if (powerManager != null && !powerManager.isIgnoringBatteryOptimizations(packageName)) {
                        Intent intent3 = new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
                        intent3.setData(Uri.parse("package:" + packageName));
                        if (intent3.resolveActivity(context.getPackageManager()) != null) {
                            context.startActivity(intent3);
                            return;
                        } else {
                            Log.w("Battery Permission", "No activity found to handle ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
                            return;
                        }
                    }
                    // Reached when the app is already exempt or no PowerManager was returned. It
                    // opens the general optimization list instead, and does nothing if no activity
                    // handles it.
                    Intent intent4 = new Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS");
                    if (intent4.resolveActivity(context.getPackageManager()) != null) {
                        context.startActivity(intent4);
                    }
                } catch (SecurityException e) {
                    Log.e("Battery Permission", "SecurityException: " + e.getMessage(), e);
                } catch (Exception e2) {
                    Log.e("Battery Permission", "Exception: " + e2.getMessage(), e2);
                }
                return;
            case 5:
                this.activity.openAutoStartSettings(view);
                return;
            case 6:
                SettingsActivity settingsActivity3 = this.activity;
                Intent intent5 = new Intent(settingsActivity3, StartActivity.class);
                // StartActivity is started with recalibrate set to true. This activity is not
                // finished, so it stays below in the back stack.
                intent5.putExtra("recalibrate", true);
                settingsActivity3.startActivity(intent5);
                return;
            case 7:
                MelriNiaHelper melriNiaHelper = this.activity.settingsHelper;
                Context context2 = (Context) melriNiaHelper.context;
                View inflate2 = LayoutInflater.from(context2).inflate(R.layout.dialog_battery_capacity, null, false);
                TextView textView5 = (TextView) inflate2.findViewById(R.id.dialog_title);
                TextView textView6 = (TextView) inflate2.findViewById(R.id.text_capacity_message);
                TextView textView7 = (TextView) inflate2.findViewById(R.id.text_capacity_hint);
                EditText editText = (EditText) inflate2.findViewById(R.id.edit_capacity);
                Button button3 = (Button) inflate2.findViewById(R.id.btn_capacity_save);
                Button button4 = (Button) inflate2.findViewById(R.id.btn_capacity_use_detected);
                Button button5 = (Button) inflate2.findViewById(R.id.btn_dialog_cancel);
                textView5.setTypeface((Typeface) melriNiaHelper.store);
                textView6.setTypeface((Typeface) melriNiaHelper.value);
                AppCompatImageButton appCompatImageButton = (AppCompatImageButton) inflate2.findViewById(R.id.btn_capacity_detect);
                // Stored capacity, or the measured one when none was saved
                editText.setText(String.valueOf(((SharedPreferences) ((PreferenceStore) melriNiaHelper.appContext).preferences).getInt("BatteryCapacity", 0) == 0 ? (int) melriNiaHelper.getBatteryCapacity() : ((SharedPreferences) ((PreferenceStore) melriNiaHelper.appContext).preferences).getInt("BatteryCapacity", 0)));
                // Focus goes to the field before the dialog is built, so it is ready for typing
                // once shown.
                editText.requestFocus();
                AlertDialog.Builder builder2 = new AlertDialog.Builder(context2);
                builder2.setView(inflate2);
                builder2.setCancelable(false);
                builder2.create();
                AlertDialog dialog2 = builder2.create();
                dialog2.getWindow().setSoftInputMode(4);
                // Save and Use detected share DialogActionListener, told apart by modes 0 and 1,
                // and both get the field and the dialog. The detect button gets only the field.
                button3.setOnClickListener(new DialogActionListener(melriNiaHelper, editText, dialog2, 0));
                appCompatImageButton.setOnClickListener(new PermissionClickListener(melriNiaHelper, editText, 0));
                button4.setOnClickListener(new DialogActionListener(melriNiaHelper, editText, dialog2, 1));
                button5.setOnClickListener(new DialogDismissClickListener(dialog2, 5));
                dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog2.show();
                return;
            case 8:
                Context context3 = (Context) this.activity.settingsHelper.context;
                String packageName2 = context3.getApplicationContext().getPackageName();
                try {
                    // Tries the store app's market scheme first; if no activity handles it, the
                    // catch opens the same listing as a web page.
                    context3.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName2)));
                    return;
                } catch (ActivityNotFoundException unused) {
                    context3.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + packageName2)));
                    return;
                }
            case 9:
                MelriNiaHelper melriNiaHelper2 = this.activity.settingsHelper;
                Objects.requireNonNull(melriNiaHelper2);
                Intent intent6 = new Intent();
                intent6.setAction("android.intent.action.SEND");
                intent6.setType("text/plain");
                Context context4 = (Context) melriNiaHelper2.context;
                // The shared text is the localized share_text followed by a web store link built
                // from this package's name.
                intent6.putExtra("android.intent.extra.TEXT", context4.getResources().getString(R.string.share_text) + " https://play.google.com/store/apps/details?id=" + context4.getPackageName());
                // The chooser makes the user pick a target app rather than going straight to a
                // default.
                context4.startActivity(Intent.createChooser(intent6, "Send to"));
                return;
            // Every mode not listed above lands here. This dialog has no setCancelable(false), so
            // unlike the others it can also be closed with back or an outside tap.
            default:
                MelriNiaHelper melriNiaHelper3 = this.activity.settingsHelper;
                Context context5 = (Context) melriNiaHelper3.context;
                View inflate3 = LayoutInflater.from(context5).inflate(R.layout.dialog_about, null, false);
                TextView textView8 = (TextView) inflate3.findViewById(R.id.dialog_title);
                TextView textView9 = (TextView) inflate3.findViewById(R.id.text_about_body);
                TextView textView10 = (TextView) inflate3.findViewById(R.id.text_about_version);
                Button button6 = (Button) inflate3.findViewById(R.id.btn_about_close);
                // The version label is fixed text, not read from the package info.
                textView10.setText("Version 3.2.5");
                textView8.setTypeface((Typeface) melriNiaHelper3.store);
                textView9.setTypeface((Typeface) melriNiaHelper3.value);
                AlertDialog.Builder builder3 = new AlertDialog.Builder(context5);
                builder3.setView(inflate3);
                builder3.create();
                AlertDialog dialog3 = builder3.create();
                button6.setOnClickListener(new DialogDismissClickListener(dialog3, 4));
                dialog3.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog3.show();
                return;
        }
    }
}
