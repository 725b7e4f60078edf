// Stand-in for WorkManager's SerialExecutor: a(Runnable) queues a task, a() hands the next one to the executor, one at a time.
package S0;

import app.task.TaskDispatcher;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class o_2 {
    public final Object j = new Object();
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private final Executor executor;
    private Runnable active;

    public o_2(Executor executor) {
        this.executor = executor;
    }

    public void a(Runnable task) {
        synchronized (j) {
            tasks.add(new TaskDispatcher(19, task, this));
            if (active == null) {
                a();
            }
        }
    }

    public void a() {
        active = tasks.poll();
        if (active != null) {
            executor.execute(active);
        }
    }
}
