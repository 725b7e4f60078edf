// Stand-in for WorkManager's WorkRequest: holds the real androidx.work request that the builder made.
package I0;

import androidx.work.WorkRequest;

public class A_2 {
    public final WorkRequest request;

    public A_2(WorkRequest request) {
        this.request = request;
    }
}
