// Stand-in for WorkManager's Processor: the running worker wrappers by WorkSpec id, under lock k.
package J0;

import java.util.HashMap;

public class g_2 {
    public final Object k = new Object();
    final HashMap<String, s_2> running = new HashMap<>();

    public s_2 c(String workSpecId) {
        return running.get(workSpecId);
    }
}
