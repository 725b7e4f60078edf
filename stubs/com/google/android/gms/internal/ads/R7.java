// Stand-in for Google Mobile Ads' state observer: d(state) receives a state change.
package com.google.android.gms.internal.ads;

public interface R7 {
    void d(int state);
}
