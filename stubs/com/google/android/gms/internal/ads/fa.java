// Stand-in for Google Mobile Ads' flags: b (content hashing) is off.
package com.google.android.gms.internal.ads;

public final class fa {
    public static final fa b = new fa(Boolean.FALSE);
    private final Object value;

    public fa(Object value) {
        this.value = value;
    }

    public Object r() {
        return value;
    }
}
