/*
 * Reacts to each battery-status broadcast by reading level, plug state, temperature and voltage
 * from the intent, deciding which alarms to play, and then refreshing the service's ongoing
 * notification and overlay. Alarm choices come from switches, volumes, repeat counts and ringtone
 * strings in the service's settings, and every alarm goes through the service's playAlarm. When
 * sleep mode is on and the current time is inside the stored sleep window, alarms are held back.
 * Fields on this receiver keep plug state and the last seen level between broadcasts, so connect,
 * disconnect, full and low alarms fire on transitions rather than on every broadcast.
 */
package app.battery.receiver2;

import app.melrinia.MelriNiaHelper;
import widget.OverlayWidget;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;

import com.alnerel.melrinia.AppService.BatteryService;
import com.alnerel.melrinia.MainActivity;
import com.alnerel.melrinia.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;

/**
 * State kept between broadcasts lives in these fields, so it resets only when a new receiver is
 * constructed.
 */
public final class BatteryChangeReceiver extends BroadcastReceiver {
    public final BatteryService service;
    /**
     * True from a handled plug-in until the next handled unplug, so it also serves as the plugged
     * flag that gates the disconnect alarm.
     */
    public boolean connectedAlarmPlaying = false;
    /**
     * Set on unplug and cleared on plug-in, so the disconnect branch runs at most once per unplug.
     */
    public boolean disconnectAlarmPlayed = false;
    /**
     * Level at the last transition or level change; it is compared with the new level to detect a
     * rise while charging or a drop while unplugged.
     */
    public int lastLevel = 0;
    /**
     * Starts false and keeps its previous value on any broadcast where either sleep time is empty.
     */
    public boolean inSleepInterval = false;

    public BatteryChangeReceiver(BatteryService service) {
        this.service = service;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Log.i("BATTERY SERVICE", "IS CHANGED");

        // A missing plugged extra gives -1, which matches no plug type and is treated as
        // unplugged.
        int chargePlug = intent.getIntExtra("plugged", -1);
        int level = intent.getIntExtra("level", 0);
        // Stored on the service before any check, so every later step and the overlay read this
        // broadcast's level.
        this.service.overlayLevel = level;
        intent.getIntExtra("health", 0);
        int temp = intent.getIntExtra("temperature", 0);
        int voltage = intent.getIntExtra("voltage", 0);
        // The extra is in tenths of a degree Celsius; integer division truncates, so 367 becomes
        // 36, and the temperature alarm compares this whole-degree value.
        int celcius = temp / 10;

        float celciusValue = celcius;
        int fahrenheit = MelriNiaHelper.toFahrenheit(celciusValue);
        // The extra is in millivolts: 4123 becomes 4.123, which the two-decimal pattern later
        // prints as 4.12.
        double voltage2 = voltage / 1000.0;
        NumberFormat df = new DecimalFormat("#.##");
        // plugged: 1 = AC, 2 = USB, 4 = wireless
        boolean status = false;
        if (chargePlug == 2 || chargePlug == 1 || chargePlug == 2 || chargePlug == 4) {
            status = true;
        }
        boolean isSleepActive = ((SharedPreferences) this.service.settings.preferences).getBoolean("switchSleepMode", false);
        // The window string is built as start-end and tested only when both bounds are set.
        if (!this.service.settings.getString("startTimeSleep").isEmpty() && !this.service.settings.getString("stopTimeSleep").isEmpty()) {
            this.inSleepInterval = BatteryService.isInSleepWindow(this.service.settings.getString("startTimeSleep") + "-" + this.service.settings.getString("stopTimeSleep"));
            Log.i("Interval", "is: " + BatteryService.isInSleepWindow(this.service.settings.getString("startTimeSleep") + "-" + this.service.settings.getString("stopTimeSleep")));
        }
        if (status) {
            // Runs once per plug-in, because the flag stays true until an unplugged broadcast
            // resets it.
            if (!this.connectedAlarmPlaying) {
                Log.e("Battery Alarm", "Playing connected alarm");
                this.connectedAlarmPlaying = true;
                this.disconnectAlarmPlayed = false;
                // Resetting the baseline here keeps the charging check below from firing on the
                // plug-in broadcast itself; it fires only on a later rise.
                this.lastLevel = this.service.overlayLevel;
                if (((SharedPreferences) this.service.settings.preferences).getBoolean("switchConnected", false)) {
                    int charge = ((SharedPreferences) this.service.settings.preferences).getInt("connectedVolume", 50);
                    String areToPlay;
                    // An empty stored ringtone falls back to the helper's ringtone URI, turned
                    // into a string so both paths are parsed the same way.
                    areToPlay = this.service.settings.getString("ringtoneConnect").isEmpty() ? String.valueOf(MelriNiaHelper.getRingtoneUri(this.service.getApplicationContext())) : this.service.settings.getString("ringtoneConnect");
                    Log.i("INFO", "are: " + areToPlay + " vol: " + charge);


                    // Each alarm branch repeats this rule: with sleep mode on, play only outside
                    // the window; with it off, always play.
                    if (isSleepActive) {
                        if (!inSleepInterval) {
                            // Connect and disconnect alarms pass a fixed repeat count of 1, while
                            // full, low and temperature alarms read their counts from settings.
                            this.service.playAlarm(charge, Uri.parse(areToPlay), 1);
                        }

                    } else {
                        this.service.playAlarm(charge, Uri.parse(areToPlay), 1);
                    }
                }

                Log.e("Battery Info", "Level: " + this.service.overlayLevel + "% Charging: " + status);
            }
        } else {
            // Requires a prior plug-in, so a receiver that starts while unplugged gives no
            // disconnect alarm.
            if (!this.disconnectAlarmPlayed && this.connectedAlarmPlaying == true) {
                Log.e("Battery Alarm", "Playing disconnected alarm");
                this.connectedAlarmPlaying = false;
                this.disconnectAlarmPlayed = true;
                // The baseline becomes the level at unplug, so the low-battery check below
                // compares later drops against it.
                this.lastLevel = this.service.overlayLevel;

                String areToPlay;
                if (((SharedPreferences) this.service.settings.preferences).getBoolean("switchDisconnected", false)) {

                    int charge = ((SharedPreferences) this.service.settings.preferences).getInt("disconnectedVolume", 50);


                    areToPlay = this.service.settings.getString("ringtoneDisconnect").isEmpty() ? String.valueOf(MelriNiaHelper.getRingtoneUri(this.service.getApplicationContext())) : this.service.settings.getString("ringtoneDisconnect");
                    Log.i("INFO", "are: " + areToPlay + " vol: " + charge);


                    if (isSleepActive) {
                        if (!inSleepInterval) {
                            this.service.playAlarm(charge, Uri.parse(areToPlay), 1);
                        }

                    } else {
                        this.service.playAlarm(charge, Uri.parse(areToPlay), 1);
                    }
                }

                // When the stored full-battery repeat value is 7, unplugging also stops the sound
                // through the service's static stopAlarmSound.
                if (((SharedPreferences) this.service.settings.preferences).getInt("FullBatteryRepeat", 1) == 7)
                    BatteryService.stopAlarmSound(this.service);
                Log.e("Battery Info", "Level: " + this.service.overlayLevel + "% Discharging: " + status);


            }


        }

        // Fires on each rise while plugged; the baseline moves up each time, so a given level
        // triggers this at most once per climb.
        if (status && this.lastLevel < this.service.overlayLevel) {
            Log.i("BATTERY", "IS CHARGING");
            this.lastLevel = this.service.overlayLevel;
            // The full alarm needs the level to equal the configured percent exactly, e.g. a step
            // from 99 to 100 with the default 100; a level that skips past the target does not
            // match.
            if (((SharedPreferences) this.service.settings.preferences).getBoolean("switchFullBattery", false) && this.service.overlayLevel == ((SharedPreferences) this.service.settings.preferences).getInt("FullBatteryPercent", 100)) {

                int charge = ((SharedPreferences) this.service.settings.preferences).getInt("fullVolume", 50);
                int rpt = ((SharedPreferences) this.service.settings.preferences).getInt("FullBatteryRepeat", 1);
                String areToPlay;


                areToPlay = this.service.settings.getString("ringtoneFull").isEmpty() ? String.valueOf(MelriNiaHelper.getRingtoneUri(this.service.getApplicationContext())) : this.service.settings.getString("ringtoneFull");
                Log.i("INFO", "are: " + areToPlay + " vol: " + charge);


                if (isSleepActive) {
                    if (!inSleepInterval) {
                        this.service.playAlarm(charge, Uri.parse(areToPlay), rpt);
                    }

                } else {
                    this.service.playAlarm(charge, Uri.parse(areToPlay), rpt);
                }


            }

            Log.e("Battery Info", "Level: " + this.service.overlayLevel + "% Charging: " + status);

        }
        Log.e("Battery Changed", "Level: " + this.service.overlayLevel + "% - Old: " + this.lastLevel + " - Charging: " + status);

        // Mirrors the charging check: each drop while unplugged moves the baseline down, and the
        // low alarm matches only the exact configured percent, default 20.
        if (!status && this.lastLevel > this.service.overlayLevel) {
            Log.i("BATTERY", "IS NOT CHARGING");
            this.lastLevel = this.service.overlayLevel;
            if (((SharedPreferences) this.service.settings.preferences).getBoolean("switchLowBattery", false) && this.service.overlayLevel == ((SharedPreferences) this.service.settings.preferences).getInt("LowBatteryPercent", 20)) {

                int charge = ((SharedPreferences) this.service.settings.preferences).getInt("lowVolume", 50);
                int rpt = ((SharedPreferences) this.service.settings.preferences).getInt("LowBatteryRepeat", 1);


                String areToPlay;
                areToPlay = this.service.settings.getString("ringtoneLow").isEmpty() ? String.valueOf(MelriNiaHelper.getRingtoneUri(this.service.getApplicationContext())) : this.service.settings.getString("ringtoneLow");
                Log.i("INFO", "are: " + areToPlay + " vol: " + charge);

                if (isSleepActive) {
                    if (!inSleepInterval) {
                        this.service.playAlarm(charge, Uri.parse(areToPlay), rpt);
                    }

                } else {
                    this.service.playAlarm(charge, Uri.parse(areToPlay), rpt);
                }

            }
            Log.e("Battery Info", "Level: " + this.service.overlayLevel + "% Charging: " + status);

        }


        // Unlike the level alarms, this check has no transition gate, so it runs on every
        // broadcast while the truncated temperature equals the setting, default 40.
        if (((SharedPreferences) this.service.settings.preferences).getBoolean("switchTempBattery", false) && celcius == ((SharedPreferences) this.service.settings.preferences).getInt("tempSelected", 40)) {

            int charge = ((SharedPreferences) this.service.settings.preferences).getInt("tempVolume", 50);
            int rpt = ((SharedPreferences) this.service.settings.preferences).getInt("TempBatteryRepeat", 1);
            String areToPlay;
            areToPlay = this.service.settings.getString("ringtoneTemp").isEmpty() ? String.valueOf(MelriNiaHelper.getRingtoneUri(this.service.getApplicationContext())) : this.service.settings.getString("ringtoneTemp");

            Log.i("INFO", "are: " + areToPlay + " vol: " + charge);

            if (isSleepActive) {
                // The static alarmActive flag, cleared by the completion listener when playback
                // ends, keeps this from starting over another alarm.
                if (!inSleepInterval && !BatteryService.alarmActive) {

                    // The first match records the current time, plays, and sets TempAlarmRecently;
                    // later matches go to the service controller instead, whose check can throw
                    // ParseException, which is caught and logged here.
                    if (!((SharedPreferences) this.service.settings.preferences).getBoolean("TempAlarmRecently", false)) {
                        this.service.settings.putString("tempTimeAlarm", MelriNiaHelper.currentTimeString());
                        this.service.playAlarm(charge, Uri.parse(areToPlay), rpt);
                        this.service.settings.putBoolean("TempAlarmRecently", true);

                    } else {
                        try {
                            this.service.serviceController.checkTempAlarm();
                        } catch (ParseException e) {
                            Log.e("Battery Info", "compareTempTime failed", e);
                        }
                    }
                }
            } else {
                // Same flow as above, without the sleep-window test.
                if (!BatteryService.alarmActive) {
                    if (!((SharedPreferences) this.service.settings.preferences).getBoolean("TempAlarmRecently", false)) {
                        this.service.settings.putString("tempTimeAlarm", MelriNiaHelper.currentTimeString());
                        this.service.playAlarm(charge, Uri.parse(areToPlay), rpt);
                        this.service.settings.putBoolean("TempAlarmRecently", true);

                    } else {
                        try {
                            this.service.serviceController.checkTempAlarm();
                        } catch (ParseException e) {
                            Log.e("Battery Info", "compareTempTime failed", e);
                        }
                    }
                }
            }

        }

        // Example: level 85, 36 °C and 4.123 V give the battery label followed by "85% ◦ 36°C/"
        // plus the Fahrenheit value and "°F ◦ Volt 4.12 V".
        String batteryInfo = this.service.getResources().getString(R.string.battery) + this.service.overlayLevel
                + "% ◦ " + celcius + "°C/" + fahrenheit + "°F " + "◦ Volt " + df.format(voltage2) + " V ";

        // The manager is fetched on first use and cached on the service for later broadcasts.
        if (this.service.notificationManager == null) {
            Object notificationService = this.service.getSystemService("notification");
            this.service.notificationManager = (NotificationManager) notificationService;
        }

        // A fresh notification is built on every broadcast; onlyAlertOnce keeps updates from
        // alerting again, and ongoing keeps it from being swiped away.
        Notification.Builder builder = new Notification.Builder(this.service.getApplicationContext(), "com.alnerel.batterymonitor");
        this.service.notification = builder.setContentText(batteryInfo)
                .setSmallIcon(R.drawable.txt_bat)
                .setColor(Color.parseColor("#00E676"))
                .setOnlyAlertOnce(true)
                .setOngoing(true)
                .setLocalOnly(true)
                .build();

        Intent intent1 = new Intent(this.service.getApplicationContext(), MainActivity.class);
        // SINGLE_TOP with CLEAR_TOP brings an existing MainActivity forward instead of stacking
        // another copy.
        intent1.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.service.notification.contentIntent = PendingIntent.getActivity(this.service.getApplicationContext(), 0, intent1, 33554432);
        // The service's channel may be null, so importance is raised only when it holds one.
        NotificationChannel channel = this.service.channel;
        if (channel != null) {
            channel.setImportance(NotificationManager.IMPORTANCE_HIGH);
        }

        // Posting under the fixed id 1 replaces the previous status notification instead of adding
        // another.
        this.service.notificationManager.notify(1, service.notification);
        // The level is pushed to the overlay only when the service has an overlay and the widget
        // reports itself visible.
        if (this.service.overlay != null) {
            if (OverlayWidget.isVisible()) {
                OverlayWidget.updateLevel(this.service.overlayLevel);
            }
        }
    }
}
