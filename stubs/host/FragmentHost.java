// Stand-in for an AndroidX activity-hosting internal: its state and the activity it finishes.
package host;

import android.app.Activity;

public class FragmentHost {
    public int state;
    public Activity activity;
}
