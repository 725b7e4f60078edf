// Stand-in for AndroidX TransitionValues: a view and the values captured from it.
package app.transition;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

public class TransitionValues {
    public final Map values = new HashMap();
    public View view;
}
