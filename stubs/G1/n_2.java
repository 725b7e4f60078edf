// Stand-in for datatransport's log response: a() reads nextRequestWaitMillis from the JSON body.
package G1;

import android.util.JsonReader;

import java.io.IOException;
import java.io.Reader;

public class n_2 {
    public final long a;

    public n_2(long nextRequestWaitMillis) {
        this.a = nextRequestWaitMillis;
    }

    public static n_2 a(Reader reader) throws IOException {
        try (JsonReader json = new JsonReader(reader)) {
            json.beginObject();
            while (json.hasNext()) {
                if (json.nextName().equals("nextRequestWaitMillis")) {
                    return new n_2(json.nextLong());
                }
                json.skipValue();
            }
        }
        throw new IOException("Response is missing nextRequestWaitMillis");
    }
}
