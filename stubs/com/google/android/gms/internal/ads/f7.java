// Stand-in for Google Mobile Ads' broadcast listener: c() is told of the broadcast.
package com.google.android.gms.internal.ads;

public interface f7 {
    void c();
}
