// Stand-in for AndroidX ActivityRecreator's lifecycle callbacks: the activity they watch while it is recreated.
package C;

import android.app.Application;

public abstract class d_2 implements Application.ActivityLifecycleCallbacks {
    public Object i;
}
