// Stand-in for Google Mobile Ads' audio owner: the owner of a noisy-audio receiver.
package com.google.android.gms.internal.ads;

public final class Nb {
}
