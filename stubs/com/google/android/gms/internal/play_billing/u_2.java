// Stand-in for Play Billing's internal logger: h(tag, message) logs a warning.
package com.google.android.gms.internal.play_billing;

import android.util.Log;

public final class u_2 {
    public static void h(String tag, String message) {
        Log.w(tag, message);
    }
}
