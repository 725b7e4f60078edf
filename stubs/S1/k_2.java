// Stand-in for Google Mobile Ads' base ad view: i is its host.
package S1;

import android.content.Context;
import android.widget.FrameLayout;

public final class k_2 extends FrameLayout {
    public final Z1.H0_2 i = new Z1.H0_2();

    public k_2(Context context) {
        super(context);
        i.l = this;
    }
}
