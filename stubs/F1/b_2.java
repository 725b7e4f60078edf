// Stand-in for datatransport's CCT backend request: URL a, payload b and API key c.
package F1;

import java.net.URL;

public class b_2 {
    public final URL a;
    public final G1.i_2 b;
    public final String c;

    public b_2(URL url, G1.i_2 payload, String apiKey) {
        this.a = url;
        this.b = payload;
        this.c = apiKey;
    }
}
