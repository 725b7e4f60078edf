/*
 * Handles a consent error by logging its value. It then still initialises ads and loads an
 * interstitial when consentInfo reports that ads may be requested, so an error does not block ads
 * already permitted.
 */
package app.melrinia.listeners;

import android.util.Log;

import com.alnerel.melrinia.MainActivity;

import billing.SubscriptionQuery;

public final class ConsentErrorHandler {

    public final MainActivity activity;

    public ConsentErrorHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public void onConsentError(SubscriptionQuery subscriptionQuery) {
        boolean resumed = MainActivity.isResumed;
        MainActivity mainActivity = this.activity;
        mainActivity.getClass();
        Log.e("Consent", "ERROR: " + subscriptionQuery.value);
        if (mainActivity.consentInfo.canRequestAds()) {
            mainActivity.initAds();
            mainActivity.loadInterstitialAd();
        }
    }
}
