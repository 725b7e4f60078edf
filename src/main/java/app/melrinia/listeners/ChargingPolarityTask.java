/*
 * Third step of the calibration chain. It decides whether the summed current from PowerSampleTask
 * has the sign expected for the charging state, and stores that as positiveChargingPolarity. It
 * then ticks the third step and starts StartAnimationTask.
 */
package app.melrinia.listeners;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.alnerel.melrinia.R;
import com.alnerel.melrinia.StartActivity;

import tasks.Controller;

public final class ChargingPolarityTask extends Controller {
    public final StartActivity activity;
    public final boolean charging;

    /**
     * This is the truncated sum of the five current samples. PowerSampleTask only builds this task
     * when that sum is non-zero.
     */
    public final int level;
    /**
     * Starts false, and doInBackground sets it only in the two matching cases, so every other case
     * stores false.
     */
    public boolean positive = false;

    public ChargingPolarityTask(StartActivity startActivity, Activity activity, boolean z, int i) {
        super(activity);
        this.activity = startActivity;
        this.charging = z;
        this.level = i;
    }

    // Stores whether the measured current has the expected sign for the charging state
    @Override
    public final void doInBackground() {
        // Charging with a positive sum, or not charging with a non-positive sum, counts as
        // positive polarity. Example: charging with level 420 stores true; not charging with level
        // 380 stores false; not charging with level -250 stores true.
        if (this.charging) {
            if (this.level > 0) {
                this.positive = true;
                this.activity.prefs.putBoolean("positiveChargingPolarity", true);
            } else {
                this.activity.prefs.putBoolean("positiveChargingPolarity", this.positive);
            }
        } else if (this.level > 0) {
            this.activity.prefs.putBoolean("positiveChargingPolarity", this.positive);
        } else {
            this.positive = true;
            this.activity.prefs.putBoolean("positiveChargingPolarity", true);
        }
        this.activity.getClass();
        // A short pause before the third tick appears.
        StartActivity.sleepMillis(400);
    }

    @Override
    public final void onPostExecute() {
        StartActivity startActivity = this.activity;
        startActivity.progressBar3.setVisibility(View.GONE);
        startActivity.fadeAnimation = AnimationUtils.loadAnimation(startActivity, R.anim.fade_in);
        startActivity.fadeAnimation.setDuration(startActivity.longDuration);
        startActivity.batteryIcon3.setAnimation(startActivity.fadeAnimation);
        startActivity.batteryIcon3.setImageResource(R.drawable.ic_baseline_check_24);
        startActivity.batteryIcon3.setVisibility(View.VISIBLE);
        // Reads the value back from the underlying SharedPreferences only for logging; false is
        // just the default if the key were absent.
        Log.i("Charging Polarity", "positive: " + ((SharedPreferences) startActivity.prefs.preferences).getBoolean("positiveChargingPolarity", false));
        new StartAnimationTask(this.activity, this.activity).execute();
    }
}
