// Stand-in for Play services' Preconditions: checkNotNull.
package v2;

import java.util.Objects;

public final class u_2 {
    public static void e(Object value) {
        Objects.requireNonNull(value);
    }
}
