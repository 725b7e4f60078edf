// Stand-in for datatransport's CCT backend response: status, redirect URL and next request wait.
package F1;

import java.net.URL;

public class c_2 {
    public final int status;
    public final URL redirectUrl;
    public final long nextRequestMillis;

    public c_2(int status, URL redirectUrl, long nextRequestMillis) {
        this.status = status;
        this.redirectUrl = redirectUrl;
        this.nextRequestMillis = nextRequestMillis;
    }
}
