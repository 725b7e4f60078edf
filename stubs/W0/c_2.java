// Stand-in for Play Billing's client core: logs billing events and holds the purchases listener in f.k.
package W0;

import android.util.Log;

public class c_2 {
    public static final class Listeners {
        public Object k;
    }

    public final Listeners f = new Listeners();

    public void y(int event, int operation, f_2 result) {
        Log.i("BillingClient", "event " + event + " op " + operation + " code " + ((billing.TaskKey) result).responseCode);
    }
}
