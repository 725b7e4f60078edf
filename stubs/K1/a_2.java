// Stand-in for datatransport's ClientMetrics: time window, dropped events by log source, global metrics and app namespace.
package K1;

import java.util.List;

public class a_2 {
    public static int e;
    public final Object window;
    public final List<Object> logSourceMetrics;
    public final Object globalMetrics;
    public final String appNamespace;

    public a_2(Object window, List<Object> logSourceMetrics, Object globalMetrics, String appNamespace) {
        this.window = window;
        this.logSourceMetrics = logSourceMetrics;
        this.globalMetrics = globalMetrics;
        this.appNamespace = appNamespace;
    }
}
