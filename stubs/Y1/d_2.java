// Stand-in for Google Mobile Ads' timing logger: D() logs a timing.
package Y1;

import android.util.Log;

import com.google.android.gms.internal.ads.Cn;

public final class d_2 {
    public static void D(Cn target, String key, long value) {
        Log.d("Ads", key + ": " + value);
    }
}
