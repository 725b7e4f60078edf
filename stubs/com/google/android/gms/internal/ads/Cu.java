// Stand-in for Google Mobile Ads' string helper: k joins two strings.
package com.google.android.gms.internal.ads;

public final class Cu {
    public static String k(String first, String second) {
        return first + second;
    }
}
