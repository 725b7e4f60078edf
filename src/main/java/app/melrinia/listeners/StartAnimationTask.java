/*
 * Runs the start screen's calibration step through Controller. doInBackground reads the battery
 * capacity, truncated to int, and then sleeps 800 ms. onPostExecute then hides progressBar4 and
 * shows batteryIcon4. When the capacity is non-zero, the icon becomes a check mark fading in over
 * longDuration; at 0 the icon is shown unchanged. Both cases then fade in the calibrate_done
 * message over fadeDuration and make startButtonLayout clickable, so the start button responds
 * only after this step.
 */
package app.melrinia.listeners;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.alnerel.melrinia.R;
import com.alnerel.melrinia.StartActivity;

import tasks.Controller;

/**
 * Start-screen task run through Controller. batteryCapacity starts at 0 and holds whatever
 * doInBackground last stored, which onPostExecute reads.
 */
public final class StartAnimationTask extends Controller {
    public final StartActivity activity;
    public int batteryCapacity;

    public StartAnimationTask(StartActivity startActivity, Activity activity) {
        super(activity);
        this.activity = startActivity;
        this.batteryCapacity = 0;
    }

    @Override
    public final void doInBackground() {
        StartActivity startActivity = this.activity;
        // A capacity of 2999.9 is stored as 2999; a fractional value below 1 becomes 0 and takes
        // the no-check branch.
        this.batteryCapacity = (int) startActivity.settingsHelper.getBatteryCapacity();
        // The step lasts at least 800 ms beyond the capacity read.
        StartActivity.sleepMillis(800);
    }

    @Override
    public final void onPostExecute() {
        int i = this.batteryCapacity;
        StartActivity startActivity = this.activity;
        // Zero is the only value that skips the check mark.
        if (i != 0) {
            startActivity.progressBar4.setVisibility(View.GONE);
            startActivity.fadeAnimation = AnimationUtils.loadAnimation(startActivity, R.anim.fade_in);
            startActivity.fadeAnimation.setDuration(startActivity.longDuration);
            startActivity.batteryIcon4.setAnimation(startActivity.fadeAnimation);
            startActivity.batteryIcon4.setImageResource(R.drawable.ic_baseline_check_24);
            startActivity.batteryIcon4.setVisibility(View.VISIBLE);
        } else {
            startActivity.progressBar4.setVisibility(View.GONE);
            startActivity.batteryIcon4.setVisibility(View.VISIBLE);
        }
        // fadeAnimation is replaced here; the icon keeps the earlier animation it was given
        // through setAnimation.
        startActivity.fadeAnimation = AnimationUtils.loadAnimation(startActivity, R.anim.fade_in);
        startActivity.fadeAnimation.setDuration(startActivity.fadeDuration);
        startActivity.messageText.setAnimation(startActivity.fadeAnimation);
        startActivity.messageText.setText(startActivity.getResources().getString(R.string.calibrate_done));
        // The button becomes clickable only at the end, after both views are updated.
        startActivity.startButtonLayout.setClickable(true);
        Log.i("Battery Cap", "is:" + this.batteryCapacity);
    }
}
