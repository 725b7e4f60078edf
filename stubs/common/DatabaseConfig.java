// Stand-in for a local broadcast registry: each receiver (held weakly) with its intent filter.
package common;

import java.util.WeakHashMap;

public class DatabaseConfig {
    public final WeakHashMap receiverFilters = new WeakHashMap();
}
