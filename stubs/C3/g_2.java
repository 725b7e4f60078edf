// Stand-in for Kotlin's UNINITIALIZED_VALUE: the marker of a lazy value not computed yet.
package C3;

public final class g_2 {
    public static final Object a = new Object();
}
