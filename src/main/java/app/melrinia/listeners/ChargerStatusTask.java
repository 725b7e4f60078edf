/*
 * Runs the first step of the calibration sequence on the start screen. After a one-second pause,
 * onPostExecute reads the activity's charging flag. When the device is not charging, it ticks the
 * first step with a fading-in check icon and starts a PowerSampleTask, which carries the chain on.
 * When the device is charging, the run ends early: all four progress bars give way to their icons,
 * the retry skip text and the unplug message appear, and the start button layout becomes clickable
 * again so the user can retry.
 */
package app.melrinia.listeners;

import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.alnerel.melrinia.R;
import com.alnerel.melrinia.StartActivity;

import tasks.Controller;

public final class ChargerStatusTask extends Controller {
    public final StartActivity activity;

    /**
     * The first activity is the one whose views and flags this task reads and changes. The second
     * is only handed to the Controller base.
     */
    public ChargerStatusTask(StartActivity startActivity, StartActivity startActivity2) {
        super(startActivity2);
        this.activity = startActivity;
    }

    @Override
    public final void doInBackground() {
        this.activity.getClass();
        // This is a fixed one-second pause so the first spinner stays visible before the result;
        // nothing is measured here.
        StartActivity.sleepMillis(1000);
        Log.i("GET", "Charger Status");
    }

    @Override
    public final void onPostExecute() {
        StartActivity startActivity = this.activity;
        if (!startActivity.isCharging) {
            // Mark the first step done and go on with the power samples
            startActivity.progressBar1.setVisibility(View.GONE);
            startActivity.fadeAnimation = AnimationUtils.loadAnimation(startActivity, R.anim.fade_in);
            startActivity.fadeAnimation.setDuration(startActivity.longDuration);
            startActivity.batteryIcon1.setAnimation(startActivity.fadeAnimation);
            startActivity.batteryIcon1.setImageResource(R.drawable.ic_baseline_check_24);
            startActivity.batteryIcon1.setVisibility(View.VISIBLE);
            // Inside this branch isCharging is false, so the sample task always receives false
            // from here.
            boolean charging = startActivity.isCharging;
            new PowerSampleTask(startActivity, startActivity, charging).execute();
            return;
        }
        startActivity.progressBar1.setVisibility(View.GONE);
        this.activity.batteryIcon1.setVisibility(View.VISIBLE);
        this.activity.progressBar2.setVisibility(View.GONE);
        this.activity.batteryIcon2.setVisibility(View.VISIBLE);
        this.activity.progressBar3.setVisibility(View.GONE);
        this.activity.batteryIcon3.setVisibility(View.VISIBLE);
        this.activity.progressBar4.setVisibility(View.GONE);
        this.activity.batteryIcon4.setVisibility(View.VISIBLE);
        // StartButtonListener tests for exactly this skip text and the unplug message below to
        // pick its retry branch, so changing either string breaks the retry.
        this.activity.skipText.setText(this.activity.getResources().getString(R.string.calibrate_retry_skip));
        this.activity.skipText.setVisibility(View.VISIBLE);
        this.activity.fadeAnimation = AnimationUtils.loadAnimation(this.activity, R.anim.fade_in);
        this.activity.fadeAnimation.setDuration(this.activity.fadeDuration);
        this.activity.messageText.setAnimation(this.activity.fadeAnimation);
        this.activity.messageText.setText(this.activity.getResources().getString(R.string.start_message_unplug));
        this.activity.startButtonLayout.setClickable(true);
    }
}
