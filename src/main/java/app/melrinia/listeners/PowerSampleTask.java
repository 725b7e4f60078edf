/*
 * Second step of the calibration chain: it reads the battery current five times, 300 ms apart
 * (about 1.5 s in all), and adds the readings. A non-zero truncated sum ticks the second step and
 * passes the sum, with the charging flag received from ChargerStatusTask, to ChargingPolarityTask.
 * A zero sum ends the chain with the second spinner still showing.
 */
package app.melrinia.listeners;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.alnerel.melrinia.R;
import com.alnerel.melrinia.StartActivity;

import tasks.Controller;

public final class PowerSampleTask extends Controller {
    public final StartActivity activity;
    public final boolean charging;
    /**
     * doInBackground writes the five sample fields and only onPostExecute reads them.
     */
    public double sampleFive;
    public double sampleFour;
    public double sampleOne;
    public double sampleThree;
    public double sampleTwo;

    public PowerSampleTask(StartActivity startActivity, Activity activity, boolean z) {
        super(activity);
        this.activity = startActivity;
        this.charging = z;
    }

    // Takes five battery current samples 300 ms apart
    @Override
    public final void doInBackground() {
        StartActivity startActivity = this.activity;
        startActivity.getClass();
        // Each reading has its own 300 ms wait before it, so even the first is not taken right
        // after the previous step.
        StartActivity.sleepMillis(300);
        double readBatteryCurrent = this.activity.readBatteryCurrent();
        this.sampleOne = readBatteryCurrent;
        Log.i("Power Sample", "a: " + this.sampleOne);
        StartActivity.sleepMillis(300);
        double readBatteryCurrent2 = this.activity.readBatteryCurrent();
        this.sampleTwo = readBatteryCurrent2;
        Log.i("Power Sample", "b: " + this.sampleTwo);
        StartActivity.sleepMillis(300);
        double readBatteryCurrent3 = this.activity.readBatteryCurrent();
        this.sampleThree = readBatteryCurrent3;
        Log.i("Power Sample", "c: " + this.sampleThree);
        StartActivity.sleepMillis(300);
        double readBatteryCurrent4 = this.activity.readBatteryCurrent();
        this.sampleFour = readBatteryCurrent4;
        Log.i("Power Sample", "d: " + this.sampleFour);
        StartActivity.sleepMillis(300);
        double readBatteryCurrent5 = this.activity.readBatteryCurrent();
        this.sampleFive = readBatteryCurrent5;
        Log.i("Power Sample", "e: " + this.sampleFive);
    }

    @Override
    public final void onPostExecute() {
        // The cast truncates toward zero after adding, so small readings can cancel out. Example:
        // 0.3 + 0.2 + 0.1 + 0.2 + 0.1 = 0.9 gives 0 and stops here, while a sum of -120.6 gives
        // -120, which is passed on with its sign.
        int i = (int) (this.sampleOne + this.sampleTwo + this.sampleThree + this.sampleFour + this.sampleFive);
        // Zero is the stop case: no icon is shown, no next task starts and the second progress bar
        // keeps spinning.
        if (i != 0) {
            StartActivity startActivity = this.activity;
            startActivity.progressBar2.setVisibility(View.GONE);
            startActivity.fadeAnimation = AnimationUtils.loadAnimation(startActivity, R.anim.fade_in);
            startActivity.fadeAnimation.setDuration(startActivity.longDuration);
            startActivity.batteryIcon2.setAnimation(startActivity.fadeAnimation);
            startActivity.batteryIcon2.setImageResource(R.drawable.ic_baseline_check_24);
            startActivity.batteryIcon2.setVisibility(View.VISIBLE);
            new ChargingPolarityTask(this.activity, this.activity, this.charging, i).execute();
        }
    }
}
