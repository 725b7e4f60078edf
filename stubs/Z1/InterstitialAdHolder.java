// Stand-in for Google Mobile Ads' interstitial ad holder: i holds its load callback.
package Z1;

public final class InterstitialAdHolder {
    public final RewardedAdHolder i = new RewardedAdHolder();
}
