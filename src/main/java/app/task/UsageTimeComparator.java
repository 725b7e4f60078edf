/*
 * Orders AppUsageItems by foregroundMillis, largest first, whatever kind is passed.
 */
package app.task;

import java.util.Comparator;

/**
 * Kind 1 orders the usage list by foreground time, longest first.
 */
public final class UsageTimeComparator implements Comparator {
    public UsageTimeComparator(int kind) {
    }

    @Override
    public final int compare(Object first, Object second) {
        // Arguments are swapped for descending order: with 2000 ms first and 5000 ms second,
        // Long.compare(5000, 2000) is positive, so 5000 sorts first.
        return Long.compare(((AppUsageItem) second).foregroundMillis, ((AppUsageItem) first).foregroundMillis);
    }
}
