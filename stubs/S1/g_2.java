// Stand-in for Google Mobile Ads' ad request: a is its request data.
package S1;

public final class g_2 {
    public final Object a;

    public g_2(Object request) {
        this.a = request;
    }
}
