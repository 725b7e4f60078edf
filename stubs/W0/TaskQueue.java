// Stand-in for Play Billing's client connection state: keeps the state and logs connection events.
package W0;

import android.util.Log;

public class TaskQueue extends c_2 {
    public int state;

    public void l(int state) {
        this.state = state;
    }

    public void k(int event, Object source, TaskKey result) {
        Log.i("BillingClient", "event " + event + " from " + source + " code " + ((billing.TaskKey) result).responseCode);
    }
}
