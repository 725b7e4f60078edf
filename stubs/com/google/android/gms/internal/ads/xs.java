// Stand-in for Google Mobile Ads' background task: a Callable.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Callable;

public interface xs extends Callable<Object> {
}
