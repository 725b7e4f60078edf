// Stand-in for WorkManager's ChargingTracker: its log tag.
package tracker;

public class ChargingTracker {
    public static final String TAG = "WM-ChargingTracker";
}
