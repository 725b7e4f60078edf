// Stand-in for Glide's RequestBuilder: builds and starts a load through the real RequestBuilder.
package com.bumptech.glide;

import android.content.Context;

import drawable.DrawableTransitionOptions;

import request.BaseRequestOptions;
import request.RequestOptions;

import target.ImageViewTarget;

public class j_2 extends BaseRequestOptions {
    public final b_2 A;
    public final Class z;

    public j_2(b_2 glide, l_2 requestManager, Class transcodeClass, Context context) {
        A = glide;
        z = transcodeClass;
        real = requestManager.manager.as(transcodeClass);
    }

    public j_2 w(Object model) {
        real = ((RequestBuilder) real).load(model);
        return this;
    }

    public j_2 a(RequestOptions options) {
        real = real.apply(options.real);
        i |= options.i;
        return this;
    }

    public BaseRequestOptions x(DrawableTransitionOptions options) {
        real = ((RequestBuilder) real).transition(
                com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(options.transitionFactory));
        return this;
    }

    public void v(ImageViewTarget target, BaseRequestOptions options) {
        ((RequestBuilder) options.real).into(target.real);
    }
}
