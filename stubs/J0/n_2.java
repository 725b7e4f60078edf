// Stand-in for WorkManager's WorkContinuationImpl: y() enqueues the request as unique periodic work on the real WorkManager.
package J0;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.Operation;
import androidx.work.PeriodicWorkRequest;

import java.util.List;

public class n_2 {
    private final r_2 workManager;
    private final String name;
    private final int policy;
    private final List<I0.A_2> requests;

    public n_2(r_2 workManager, String name, int policy, List<I0.A_2> requests) {
        this.workManager = workManager;
        this.name = name;
        this.policy = policy;
        this.requests = requests;
    }

    public Operation y() {
        return workManager.workManager.enqueueUniquePeriodicWork(name, ExistingPeriodicWorkPolicy.values()[policy], (PeriodicWorkRequest) requests.get(0).request);
    }
}
