// Stand-in for Google Mobile Ads' content-hash manager: b enables it, e is its hash thread.
package c2;

import com.google.android.gms.internal.ads.a8;

public final class ContentHashChecker {
    public final Object a = new Object();
    public boolean b;
    public a8 e;

    public boolean l() {
        return e != null;
    }

    public boolean m() {
        return e != null && e.i;
    }
}
