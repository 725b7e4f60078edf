// Stand-in for Google Mobile Ads' interstitial: a load completes with a plain ad (no network); show() opens an empty dialog.
package interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
    public static void load(Context context, InterstitialAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new InterstitialAd()));
    }

    public void show(Activity activity) {
        new Dialog(activity).show();
    }
}
