// Stand-in for Google Mobile Ads' audio capabilities listener: r and q are the attributes and device it watches.
package com.google.android.gms.internal.ads;

public abstract class eq {
    public Object r;
    public Object q;

    public abstract void a(Object capabilities);
}
