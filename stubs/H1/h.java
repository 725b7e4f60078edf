// Stand-in for datatransport's EventInternal: one log event's transport name, code, payload, times and metadata.
package H1;

import java.util.HashMap;

public class h {
    public final String transportName;
    public final Integer code;
    public final k_2 payload;
    public final Long eventMillis;
    public final Long uptimeMillis;
    public final HashMap metadata;

    public h(String transportName, Integer code, k_2 payload, Long eventMillis, Long uptimeMillis, HashMap metadata) {
        this.transportName = transportName;
        this.code = code;
        this.payload = payload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.metadata = metadata;
    }
}
