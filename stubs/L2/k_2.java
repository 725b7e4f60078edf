// Stand-in for Play-services Tasks' Task: completes once (g result, f failure, h cancel) and then calls its queued listeners.
package L2;

import com.bumptech.glide.manager.n_2;

import java.util.concurrent.Executor;

import tasks.TaskResult;

public class k_2 implements TaskResult {
    public final n_2 b = new n_2();
    public boolean d;
    private boolean complete;
    private Exception exception;

    public void b(Executor executor, c_2 listener) {
        b.h(new i_2(executor, listener));
        j();
    }

    public synchronized Exception c() {
        return exception;
    }

    public void f(Exception exception) {
        synchronized (this) {
            this.exception = exception;
            complete = true;
        }
        j();
    }

    /**
     * Drops the result and allows a second completion; a Play services Task keeps the result and
     * throws on completing twice.
     */
    public void g(Object result) {
        synchronized (this) {
            complete = true;
        }
        j();
    }

    public void h() {
        synchronized (this) {
            d = true;
            complete = true;
        }
        j();
    }

    public void j() {
        synchronized (this) {
            if (!complete) {
                return;
            }
        }
        b.a(this);
    }
}
