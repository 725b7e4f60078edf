// Stand-in for the consent SDK's preconditions: c() rejects null; a caches evaluateJavascript support.
package H2;

public final class D_2 {
    public static Boolean a;

    public static void c(Object reference) {
        if (reference == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }
}
