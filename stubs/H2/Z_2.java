// Stand-in for WorkManager's foreground-info update runnable: completes the update future.
package H2;

import android.content.Context;

import java.util.UUID;

public final class Z_2 implements Runnable {
    public final T0.k_2 future;

    public Z_2(S0.t_2 updater, T0.k_2 future, UUID id, I0.i_2 foregroundInfo, Context context) {
        this.future = future;
    }

    @Override
    public void run() {
        future.k(null);
    }
}
