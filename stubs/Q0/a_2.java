// Stand-in for WorkManager's SystemForegroundDispatcher: tracked WorkSpecs n and their tracking jobs o, under lock k.
package Q0;

import java.util.HashMap;
import java.util.Map;

public class a_2 {
    public final J0.r_2 i;
    public Object j;
    public final Object k = new Object();
    public final Map<Object, Object> n = new HashMap<>();
    public final Map<Object, Object> o = new HashMap<>();
    public Object p;

    public a_2(J0.r_2 workManager, Object taskExecutor, Object constraintsTracker) {
        this.i = workManager;
        this.j = taskExecutor;
        this.p = constraintsTracker;
    }
}
