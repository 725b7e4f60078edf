// Stand-in for WorkManager's WorkManagerImpl: the real WorkManager of the context, and its processor f.
package J0;

import android.content.Context;

import androidx.work.WorkManager;

public class r_2 {
    public final WorkManager workManager;
    public final g_2 f = new g_2();

    public r_2(WorkManager workManager) {
        this.workManager = workManager;
    }

    /**
     * Makes a new instance on each call; WorkManager's getInstance returns one shared instance.
     */
    public static r_2 y(Context context) {
        return new r_2(WorkManager.getInstance(context));
    }
}
