// Stand-in for Google Mobile Ads' native ad holder: i is its listener.
package Z1;

import com.google.android.gms.internal.ads.ac;

public final class NativeAdHolder {
    public ac i;
}
