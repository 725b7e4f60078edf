// Stand-in for Google Mobile Ads' interstitial load callback: told of a loaded ad or a failure.
package interstitial;

import ads.AdError;

public abstract class InterstitialAdLoadCallback {
    public abstract void onAdLoaded(Object ad);

    public abstract void onAdFailedToLoad(AdError adError);
}
