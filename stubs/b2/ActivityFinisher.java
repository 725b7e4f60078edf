// Stand-in for a library internal under an obfuscated name: an activity that TaskRunnable kind 21 finishes when p is set.
package b2;

import android.app.Activity;

public class ActivityFinisher {
    public boolean p;
    public Activity k;
}
