// Stand-in for WorkManager's SettableFuture: k sets a value, l a failure, m follows another future; i becomes a T0.a_2 once cancelled.
package T0;

import androidx.concurrent.futures.ResolvableFuture;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class k_2 implements ListenableFuture<Object> {
    private final ResolvableFuture<Object> future = ResolvableFuture.create();
    public volatile Object i;

    public k_2() {
        future.addListener(() -> {
            if (future.isCancelled()) {
                i = new a_2();
            }
        }, Runnable::run);
    }

    public boolean k(Object value) {
        return future.set(value);
    }

    public boolean l(Throwable throwable) {
        return future.setException(throwable);
    }

    public boolean m(Object source) {
        return future.setFuture((ListenableFuture<?>) source);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        future.addListener(listener, executor);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return future.cancel(mayInterruptIfRunning);
    }

    @Override
    public boolean isCancelled() {
        return future.isCancelled();
    }

    @Override
    public boolean isDone() {
        return future.isDone();
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return future.get();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return future.get(timeout, unit);
    }
}
