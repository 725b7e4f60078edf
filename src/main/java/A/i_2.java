package A;

import app.task.AppUsageItem;

import java.util.Comparator;

/**
 * Kind 1 orders the usage list by foreground time, longest first.
 */
public final class i_2 implements Comparator {
    public i_2(int kind) {
    }

    @Override
    public final int compare(Object first, Object second) {
        return Long.compare(((AppUsageItem) second).sizeBytes, ((AppUsageItem) first).sizeBytes);
    }
}
