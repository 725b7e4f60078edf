// Stand-in for Google Mobile Ads' screen on/off monitor: b is screen off, d the current monitor.
package com.google.android.gms.internal.ads;

public final class Mv {
    public static Object d;
    public boolean b;
    public Object c;

    public void a(boolean screenOff, Object listener) {
    }
}
