// Stand-in for Google Mobile Ads' audio attributes: a value passed to the capabilities reader.
package com.google.android.gms.internal.ads;

public final class Fj {
}
