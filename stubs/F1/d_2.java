// Stand-in for datatransport's CCT backend: encoder holder a and read timeout g.
package F1;

public class d_2 {
    public final j2.k_2 a;
    public final int g;

    public d_2(j2.k_2 encoder, int readTimeout) {
        this.a = encoder;
        this.g = readTimeout;
    }
}
