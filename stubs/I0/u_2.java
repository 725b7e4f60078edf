// Stand-in for WorkManager's PeriodicWorkRequest.Builder: b() builds a real PeriodicWorkRequest from the WorkSpec's interval and flex.
package I0;

import androidx.work.ListenableWorker;
import androidx.work.PeriodicWorkRequest;

import java.util.concurrent.TimeUnit;

public class u_2 extends C_2 {
    private final Class<? extends ListenableWorker> workerClass;

    // kind 1 is the periodic builder, the only one the app makes.
    public u_2(int kind, Class<? extends ListenableWorker> workerClass) {
        this.workerClass = workerClass;
        this.b = new R0.p_2(workerClass.getName());
    }

    @Override
    public Object b() {
        R0.p_2 workSpec = (R0.p_2) this.b;
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(workerClass, workSpec.h_2, TimeUnit.MILLISECONDS, workSpec.i, TimeUnit.MILLISECONDS)
                .setConstraints(workSpec.constraints).build();
        workSpec.a = request.getStringId();
        return new A_2(request);
    }
}
