/*
 * Holds four untyped slots of one load's state; each reader casts a field to the type it expects.
 */
package R0;

/**
 * State of the usage-list load that UsageAccessFragment creates and TaskDispatcher kind 0 fills:
 * i the activity, j the list of AppUsageItems, k the ApplicationInfo of the package being read,
 * l the PackageManager.
 */
public final class AppListLoader {
    public Object i;
    public Object j;
    public Object k;
    public Object l;
}
