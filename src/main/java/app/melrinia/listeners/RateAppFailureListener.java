/*
 * Stores 3 under "requestRateApp" when the rating request fails, leaving the other stored values
 * to RateAppListener.
 */
package app.melrinia.listeners;

import com.alnerel.melrinia.MainActivity;

import review.ReviewCallback;
import tasks.FailureListener;

public final class RateAppFailureListener implements ReviewCallback, FailureListener {

    public final MainActivity activity;

    public RateAppFailureListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onFailure(Exception exc) {
        this.activity.prefsManager.putInt("requestRateApp", 3);
    }
}
