/*
 * Handles the end of the consent form. A null argument means the form finished without error;
 * otherwise the error value is logged. In both cases, ads are initialised and an interstitial is
 * loaded only if consentInfo allows ad requests.
 */
package app.melrinia.listeners;

import android.util.Log;

import com.alnerel.melrinia.MainActivity;

import billing.SubscriptionQuery;

public final class ConsentFormListener {

    public final MainActivity activity;

    public ConsentFormListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    public final void onConsentFormResult(SubscriptionQuery consentError) {
        MainActivity mainActivity = this.activity;
        if (consentError == null) {
            if (mainActivity.consentInfo.canRequestAds()) {
                mainActivity.initAds();
                mainActivity.loadInterstitialAd();
                return;
            }
            return;
        }
        boolean resumed = MainActivity.isResumed;
        mainActivity.getClass();
        Log.e("Consent", "Form Error: " + consentError.value);
        if (mainActivity.consentInfo.canRequestAds()) {
            mainActivity.initAds();
            mainActivity.loadInterstitialAd();
        }
    }
}
