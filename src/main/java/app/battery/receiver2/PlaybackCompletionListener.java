/*
 * Replays the service's alarm after each completion until a shared counter reaches the limit, then
 * ends playback and broadcasts that it stopped.
 */
package app.battery.receiver2;

import android.content.Intent;
import android.media.MediaPlayer;
import android.util.Log;

import widget.OverlayWidget;

import com.alnerel.melrinia.AppService.BatteryService;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final BatteryService service;
    /**
     * One-element array, so increments persist across callbacks and are seen by its creator.
     */
    public final int[] repeatCounter;
    public final int repeatLimit;

    public PlaybackCompletionListener(BatteryService service, int[] repeatCounter, int repeatLimit) {
        this.service = service;
        this.repeatCounter = repeatCounter;
        this.repeatLimit = repeatLimit;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        Log.i("MediaPlayer", "Completed");
        // With the counter at 0 and a limit of 2, the first two completions restart playback and
        // the third ends it.
        if (this.repeatCounter[0] < this.repeatLimit) {
            if (this.service.mediaPlayer != null) {
                try {
                    this.service.mediaPlayer.start();
                } catch (IllegalStateException e) {
                    Log.e("MediaPlayer", "restart failed: " + e.getMessage(), e);
                    this.service.releasePlayer();
                    return;
                }
            }
            this.repeatCounter[0]++;
        } else {
            // Clearing the static flag lets other alarms, such as the temperature check, start
            // again.
            BatteryService.alarmActive = false;
            if (this.service.overlay != null && OverlayWidget.isVisible()) {
                OverlayWidget.updateWidgetStatus(false);
            }

            this.repeatCounter[0] = 0;
            this.service.releasePlayer();

            this.service.cancelAlarmNotification();
            Intent intent = new Intent("com.alnerel.melrinia.MainReceiver");
            // setAction replaces the constructor's action, so receivers see the action
            // MediaPlayer.
            intent.setAction("MediaPlayer");
            this.service.sendBroadcast(intent);
        }

    }
}
