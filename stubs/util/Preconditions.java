// Stand-in for Glide's Preconditions: the real null checks.
package util;

public final class Preconditions {
    public static Object checkNotNull(Object value, String message) {
        return com.bumptech.glide.util.Preconditions.checkNotNull(value, message);
    }

    public static Object requireNonNull(Object value) {
        return com.bumptech.glide.util.Preconditions.checkNotNull(value);
    }
}
