// Stand-in for WorkManager's DelayedWorkTracker: the scheduler a that delayed WorkSpecs are handed to.
package K0;

import androidx.work.impl.model.WorkSpec;

public class a_2 {
    public static String e = "WM-DelayedWorkTracker";
    public final Scheduler a;

    public a_2(Scheduler scheduler) {
        this.a = scheduler;
    }

    public interface Scheduler {
        void e(WorkSpec workSpec);
    }
}
