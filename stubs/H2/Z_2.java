// Stand-in for WorkManager's foreground-info update runnable: completes the update future.
package H2;

import android.content.Context;

import androidx.work.ForegroundInfo;
import androidx.work.impl.utils.futures.SettableFuture;

import java.util.UUID;

public final class Z_2 implements Runnable {
    public final SettableFuture<Void> future;

    public Z_2(S0.t_2 updater, SettableFuture<Void> future, UUID id, ForegroundInfo foregroundInfo, Context context) {
        this.future = future;
    }

    @Override
    public void run() {
        // Only completes the future; WorkManager first moves the work to the foreground.
        future.set(null);
    }
}
