// Stand-in for Material's Snackbar: a real BaseTransientBottomBar whose content sits in layout i, queued by R0.n_2.
package m3;

import android.content.Context;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;

import com.google.android.material.R;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.SnackbarContentLayout;

public class h extends BaseTransientBottomBar<h> {
    public static final int[] B = {R.attr.snackbarButtonStyle, R.attr.snackbarTextViewStyle};
    public final f_2 i;
    public int k;
    public final AccessibilityManager A;
    public final e t = new e() {
        @Override
        public void show() {
            setDuration(k);
            // This goes through the bar's own show(), which queues it with Material's
            // SnackbarManager again; the real manager callback's show() only displays the view.
            h.this.show();
        }

        @Override
        public void dismiss(int event) {
            dispatchDismiss(event);
        }
    };

    public h(Context context, ViewGroup parent, SnackbarContentLayout content, SnackbarContentLayout callback) {
        super(context, parent, content, callback);
        A = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        // i takes over the bar's content, background and padding, so what is set on i is what shows.
        i = new f_2(context);
        view.removeView(content);
        i.addView(content);
        i.setBackground(view.getBackground());
        i.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
        view.setBackground(null);
        view.setPadding(0, 0, 0, 0);
        view.addView(i);
        addCallback(new BaseCallback<h>() {
            @Override
            public void onDismissed(h bar, int event) {
                R0.n_2.g().onDismissed(t);
            }
        });
    }
}
