// Stand-in for WorkManager's WorkerWrapper: runs worker m for WorkSpec l in processor's map; b() ends the run.
package J0;

import androidx.work.ListenableWorker;

public class s_2 {
    public static String A = "WM-WorkerWrapper";
    public final R0.p_2 l;
    public final ListenableWorker m;
    public I0.q_2 o;
    public final T0.k_2 y = new T0.k_2();
    private final g_2 processor;

    public s_2(g_2 processor, R0.p_2 workSpec, ListenableWorker worker) {
        this.processor = processor;
        this.l = workSpec;
        this.m = worker;
        synchronized (processor.k) {
            processor.running.put(workSpec.a, this);
        }
    }

    public void b() {
        synchronized (processor.k) {
            processor.running.remove(l.a);
        }
    }
}
