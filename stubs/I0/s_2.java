// Stand-in for WorkManager's Logger as WorkerWrapper's cancellation log reads it: its level a.
package I0;

import android.util.Log;

public class s_2 {
    private static final s_2 logger = new s_2(Log.INFO);
    public final int a;

    public s_2(int level) {
        this.a = level;
    }

    public static s_2 d() {
        return logger;
    }
}
