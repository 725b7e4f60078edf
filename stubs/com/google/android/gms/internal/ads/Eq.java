// Stand-in for Google Mobile Ads' broadcast dispatcher: a runs its tasks.
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;

public final class Eq {
    public final Executor a;

    public Eq(Executor executor) {
        this.a = executor;
    }
}
