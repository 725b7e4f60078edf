// Stand-in for Google Mobile Ads' error logger: f() logs an error.
package d2;

import android.util.Log;

public final class i_2 {
    public static void f(String message, Throwable t) {
        Log.e("Ads", message, t);
    }
}
