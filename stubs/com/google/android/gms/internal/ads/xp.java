// Stand-in for Google Mobile Ads' broadcast task: kind, owner and context of a background step.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class xp implements Runnable {
    public final int kind;
    public final Object owner;
    public final Context context;

    public xp(int kind, Object owner, Context context) {
        this.kind = kind;
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void run() {
    }
}
