/*
 * Holds the arguments of one BatteryService.playAlarm call so it can be passed on as a Runnable
 * and run later; run() passes volume, alarm URI and trigger level through unchanged.
 */
package tasks;

import android.net.Uri;

import com.alnerel.melrinia.AppService.BatteryService;

/**
 * Plays the alarm again once BatteryService has released its previous player.
 */
public final class DeferredTask implements Runnable {
    public final BatteryService service;
    public final int volume;
    public final Uri alarmUri;
    public final int triggerLevel;

    public DeferredTask(BatteryService service, int volume, Uri alarmUri, int triggerLevel, int kind) {
        this.service = service;
        this.volume = volume;
        this.alarmUri = alarmUri;
        this.triggerLevel = triggerLevel;
    }

    @Override
    public final void run() {
        this.service.playAlarm(this.volume, this.alarmUri, this.triggerLevel);
    }
}
