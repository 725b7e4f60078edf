// Stand-in for Material's SnackbarManager record: one queued snackbar's callback and duration.
package m3;

import java.lang.ref.WeakReference;

public class i_2 {
    public final WeakReference a;
    public int b;

    public i_2(int duration, e callback) {
        a = new WeakReference(callback);
        b = duration;
    }
}
