/*
 * Runnable posted for MainActivity, with its task chosen by mode. Mode 0 shows the permission
 * dialog. Any other mode shows the stored interstitial, starts loading the next one and hides the
 * premium banner.
 */
package app.melrinia.listeners;

import android.view.View;

import com.alnerel.melrinia.MainActivity;

public final class MainTask implements Runnable {
    public final int mode;
    public final MainActivity activity;

    public MainTask(MainActivity mainActivity, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = activity;
        switch (this.mode) {
            case 0:
                boolean resumed = MainActivity.isResumed;
                // Showing is skipped if the activity is finishing or destroyed, and if the dialog
                // is already up, so it is never shown twice or on a dead window.
                if (!mainActivity.isFinishing() && !mainActivity.isDestroyed() && !mainActivity.permissionManager.isShowing()) {
                    mainActivity.permissionManager.show();
                    return;
                }
                return;
            default:
                // Precondition: interstitialAd must have been set by a successful load, because a
                // failed load leaves it null.
                mainActivity.interstitialAd.show(activity);
                // Loading starts right after showing, so a new ad can be ready for the next time
                // this runs.
                mainActivity.loadInterstitialAd();
                if (mainActivity.premiumBanner.getVisibility() == View.VISIBLE) {
                    mainActivity.premiumBanner.setVisibility(View.GONE);
                    return;
                }
                return;
        }
    }
}
