// Stand-in for WorkManager's WorkerWrapper: runs worker m for WorkSpec l in processor's map; b() ends the run.
package J0;

import androidx.work.ListenableWorker;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.futures.SettableFuture;

public class s_2 {
    public static String A = "WM-WorkerWrapper";
    public final WorkSpec l;
    public final ListenableWorker m;
    public ListenableWorker.Result o;
    public final SettableFuture<ListenableWorker.Result> y = SettableFuture.create();
    private final g_2 processor;

    public s_2(g_2 processor, WorkSpec workSpec, ListenableWorker worker) {
        this.processor = processor;
        this.l = workSpec;
        this.m = worker;
        // Registers itself in the processor's map here, whereas in WorkManager the Processor puts
        // the wrapper into its map when it starts the work.
        synchronized (processor.k) {
            processor.running.put(workSpec.id, this);
        }
    }

    public void b() {
        synchronized (processor.k) {
            processor.running.remove(l.id);
        }
    }
}
