// Stand-in for Google Mobile Ads' ad loader: a is its context, b the loader binder.
package S1;

import android.content.Context;

public final class e {
    public final Context a;
    public final F2.a_2 b;

    public e(Context context, F2.a_2 binder) {
        this.a = context;
        this.b = binder;
    }
}
