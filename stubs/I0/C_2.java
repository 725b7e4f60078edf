// Stand-in for WorkManager's WorkRequest.Builder: the WorkSpec that build() makes a request from.
package I0;

import androidx.work.WorkRequest;
import androidx.work.impl.model.WorkSpec;

public abstract class C_2 {
    public WorkSpec workSpec;

    public abstract WorkRequest build();
}
