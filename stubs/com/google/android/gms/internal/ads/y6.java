// Stand-in for Google Mobile Ads' event value: an event type.
package com.google.android.gms.internal.ads;

public final class y6 {
    public final int type;

    public y6(int type) {
        this.type = type;
    }
}
