// Stand-in for Glide's RequestManager: wraps the real one for an activity; k is its lifecycle role.
package com.bumptech.glide;

import android.content.Context;

public class l_2 {
    public final b_2 i;
    public final Context j;
    public final l_2 k = this;
    public final RequestManager manager;

    l_2(b_2 glide, RequestManager manager, Context context) {
        i = glide;
        this.manager = manager;
        j = context;
    }

    public void l(l_2 listener) {
        manager.lifecycle.addListener(listener.manager);
    }
}
