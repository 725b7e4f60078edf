/*
 * Receives the result of an interstitial load and keeps it on MainActivity.interstitialAd. A
 * successful load replaces any earlier ad, and a failure clears the field to null.
 */
package app.melrinia.listeners;

import android.util.Log;

import com.alnerel.melrinia.MainActivity;

import ads.AdError;
import interstitial.InterstitialAd;
import interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final MainActivity activity;

    public InterstitialLoadCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onAdFailedToLoad(AdError adError) {
        Log.d("Admob Interstitial", adError.toString());
        // Clearing the field means a later show call on interstitialAd needs a fresh successful
        // load first.
        this.activity.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(Object obj) {
        // The callback receives the ad as Object; the cast assumes the loader always delivers an
        // InterstitialAd.
        InterstitialAd interstitialAd = (InterstitialAd) obj;
        MainActivity mainActivity = this.activity;
        mainActivity.interstitialAd = interstitialAd;
        Log.i("Admob Interstitial", "onAdLoaded");
    }
}
