// Stand-in for AndroidX ViewCompat's animator map: each view's property animator, held weakly.
package core;

import java.util.WeakHashMap;

public final class ViewPropertyCompat {
    public static final WeakHashMap animatorMap = new WeakHashMap();
}
