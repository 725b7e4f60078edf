// Stand-in for Kotlin's Intrinsics: equality and null checks.
package O3;

import java.util.Objects;

public final class h {
    public static boolean a(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static void b(Object value) {
        Objects.requireNonNull(value);
    }

    public static void e(Object value, String name) {
        if (value == null) {
            // Kotlin's message also names the method; here only the parameter.
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
        }
    }
}
