// Stand-in for Glide's singleton and its request-manager retriever (m is this object): hands on to the real Glide.
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

public class b_2 {
    private static b_2 instance;
    public final Glide c;
    public final b_2 m = this;

    private b_2(Glide glide) {
        c = glide;
    }

    public static synchronized b_2 a(Context context) {
        if (instance == null) {
            instance = new b_2(Glide.get(context));
        }
        return instance;
    }

    public l_2 b(Activity activity) {
        return new l_2(this, c.getRequestManagerRetriever().get(activity), activity);
    }
}
