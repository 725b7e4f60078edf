// Stand-in for WorkManager's broadcast constraint tracker: type 0 charging, 1 battery not low, else storage not low; setState keeps the latest state.
package tracker;

public class StateTracker {
    public final int type;
    public Object state;

    public StateTracker(int type) {
        this.type = type;
    }

    public void setState(Object newState) {
        state = newState;
    }
}
