// Stand-in for Google Mobile Ads' content-hash thread: i is set once it is started, under lock k.
package com.google.android.gms.internal.ads;

public final class a8 extends Thread {
    public final Object k = new Object();
    public boolean i;
}
