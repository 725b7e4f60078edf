// Stand-in for Google Mobile Ads' logger: messages go to the Android log.
package d2;

import android.util.Log;

public final class AdLog {
    public static void c(String message) {
        Log.d("Ads", message);
    }

    public static void g(String message) {
        Log.i("Ads", message);
    }

    public static void i(String message, Throwable t) {
        Log.e("Ads", message, t);
    }

    public static void k(String message, Throwable t) {
        Log.w("Ads", message, t);
    }
}
