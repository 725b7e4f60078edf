// Stand-in for Play-services Tasks' queued listener: runs the dispatch kinds for its listener j on its executor once the task is done.
package L2;

import java.util.concurrent.Executor;

import app.task.TaskDispatcher;
import app.task.TaskRunnable;

public class i_2 extends LazyHolder implements c_2 {
    private final Executor executor;

    public i_2(Executor executor, c_2 listener) {
        this.executor = executor;
        this.j = listener;
        this.l = new Object();
    }

    public void i(Exception exception) {
        ((k_2) this.j).f(exception);
    }

    public void dispatch(k_2 task) {
        if (this.j instanceof d_2) {
            executor.execute(new TaskDispatcher(15, this, task));
        }
        if (task.c() != null && this.j instanceof e) {
            executor.execute(new TaskDispatcher(16, this, task));
        }
        if (task.d && this.j instanceof LazyValue) {
            executor.execute(new TaskRunnable(6, this));
        }
    }
}
