// Stand-in for Google Mobile Ads' timing target: what a timing is reported for.
package com.google.android.gms.internal.ads;

public final class Cn {
}
