// Stand-in for Google Mobile Ads' services singleton: k is its timing logger.
package Y1;

public final class n_2 {
    public static final n_2 C = new n_2();
    public final Object k = new d_2();
}
