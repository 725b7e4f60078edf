// Stand-in for WorkManager's StorageNotLowTracker: its log tag.
package tracker;

public class StorageNotLowTracker {
    public static final String TAG = "WM-StorageNotLowTracker";
}
