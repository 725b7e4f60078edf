// Stand-in for WorkManager's WorkForegroundRunnable: the future i, context j, WorkSpec k, worker l and foreground updater m.
package S0;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.futures.SettableFuture;

public class s_2 {
    public static String o = "WM-WorkForegroundRunnab";
    public final SettableFuture<Void> i = SettableFuture.create();
    public Context j;
    public WorkSpec k;
    public ListenableWorker l;
    public t_2 m;
}
