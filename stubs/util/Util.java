// Stand-in for Glide's Util: the real main-thread assertion.
package util;

public final class Util {
    public static void assertMainThread() {
        com.bumptech.glide.util.Util.assertMainThread();
    }
}
