// Stand-in for Google Play services' client options: b is the default.
package J2;

public final class a_2 {
    public static final a_2 b = new a_2();
}
