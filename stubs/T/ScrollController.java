// Stand-in for AndroidX ListViewAutoScrollHelper: its animation flags (w animating, u reset, v cancel), scroller i and target list k/y.
package T;

import android.view.View;
import android.widget.ListView;

public class ScrollController {
    public boolean u;
    public boolean v;
    public boolean w;
    public ScrollAnimator i = new ScrollAnimator();
    public View k;
    public ListView y;

    public boolean e() {
        int direction = (int) Math.signum(i.d);
        return direction != 0 && y.canScrollList(direction);
    }
}
