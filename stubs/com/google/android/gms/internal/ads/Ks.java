// Stand-in for Google Mobile Ads' audio handler: e(event) is told that audio becomes noisy.
package com.google.android.gms.internal.ads;

public interface Ks {
    void e(y6 event);
}
