// Stand-in for Google Mobile Ads' rewarded ad holder: i is its load callback.
package Z1;

public final class RewardedAdHolder {
    public AdCallbackProxy i;
}
