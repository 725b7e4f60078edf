// Stand-in for WorkManager's PeriodicWorkRequest.Builder: build() makes a real PeriodicWorkRequest from the WorkSpec's interval and flex.
package I0;

import androidx.work.ListenableWorker;
import androidx.work.PeriodicWorkRequest;
import androidx.work.impl.model.WorkSpec;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class u_2 extends C_2 {
    private final Class<? extends ListenableWorker> workerClass;

    // kind 1 is the periodic builder, the only one the app makes.
    public u_2(int kind, Class<? extends ListenableWorker> workerClass) {
        this.workerClass = workerClass;
        this.workSpec = new WorkSpec(UUID.randomUUID().toString(), workerClass.getName());
    }

    @Override
    public PeriodicWorkRequest build() {
        // Only the interval, flex and constraints reach the request; WorkManager's builder keeps
        // all WorkSpec fields, such as input data.
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(workerClass, workSpec.intervalDuration, TimeUnit.MILLISECONDS, workSpec.flexDuration, TimeUnit.MILLISECONDS)
                .setConstraints(workSpec.constraints).build();
        workSpec.id = request.getStringId();
        return request;
    }
}
