// Stand-in for Google Play services' object wrapper: m1 unwraps the wrapped object.
package B2;

public final class b_2 implements a_2 {
    public final Object wrapped;

    public b_2(Object wrapped) {
        this.wrapped = wrapped;
    }

    public static Object m1(a_2 wrapper) {
        return ((b_2) wrapper).wrapped;
    }
}
