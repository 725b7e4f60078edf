// Stand-in for WorkManager's WorkForegroundRunnable: the future i, context j, WorkSpec k, worker l and foreground updater m.
package S0;

import android.content.Context;

import androidx.work.ListenableWorker;

public class s_2 {
    public static String o = "WM-WorkForegroundRunnab";
    public final T0.k_2 i = new T0.k_2();
    public Context j;
    public R0.p_2 k;
    public ListenableWorker l;
    public t_2 m;
}
