// Stand-in for Material's snackbar layout: the frame inside the real snackbar view that holds its content, background and padding.
package m3;

import android.content.Context;
import android.widget.FrameLayout;

public class f_2 extends FrameLayout {
    public f_2(Context context) {
        super(context);
    }
}
