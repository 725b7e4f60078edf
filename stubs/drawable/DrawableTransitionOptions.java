// Stand-in for Glide's DrawableTransitionOptions: the cross-fade factory that the request builder hands to the real options.
package drawable;

import factory.CrossFadeFactory;

public class DrawableTransitionOptions {
    public CrossFadeFactory transitionFactory;
}
