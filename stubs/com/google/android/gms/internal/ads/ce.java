// Stand-in for Google Mobile Ads' exception reporter: the exception is logged.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public final class ce {
    public static ce a(Context context) {
        return new ce();
    }

    public void c(String where, Throwable t) {
        Log.e("Ads", where, t);
    }
}
