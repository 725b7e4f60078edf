// Stand-in for WorkManager's constraint listening: a() has the real WorkConstraintsTracker watch every tracked WorkSpec and returns the job that stops it.
package N0;

import androidx.work.impl.constraints.WorkConstraintsTracker;
import androidx.work.impl.model.WorkSpec;

import java.util.ArrayList;
import java.util.List;

public class l_2 {
    /**
     * Ignores workSpec and watches all of listener.n; WorkManager's listen watches only the given
     * WorkSpec.
     */
    public static Object a(Object tracker, WorkSpec workSpec, W3.L_2 dispatcher, Q0.a_2 listener) {
        List<WorkSpec> workSpecs = new ArrayList<>();
        for (Object tracked : listener.n.values()) {
            workSpecs.add((WorkSpec) tracked);
        }
        WorkConstraintsTracker constraintsTracker = (WorkConstraintsTracker) tracker;
        dispatcher.execute(() -> constraintsTracker.replace(workSpecs));
        return (Runnable) constraintsTracker::reset;
    }
}
