// Stand-in for WorkManager's BatteryNotLowTracker: its log tag.
package tracker;

public class BatteryNotLowTracker {
    public static final String TAG = "WM-BatteryNotLowTracker";
}
