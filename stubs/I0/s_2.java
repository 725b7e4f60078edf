// Stand-in for WorkManager's Logger: writes to logcat at or above level a.
package I0;

import android.util.Log;

public class s_2 {
    private static final s_2 logger = new s_2(Log.INFO);
    public final int a;

    public s_2(int level) {
        this.a = level;
    }

    public static s_2 d() {
        return logger;
    }

    public void a(String tag, String message) {
        if (a <= Log.DEBUG) {
            Log.d(tag, message);
        }
    }

    public void b(String tag, String message) {
        if (a <= Log.ERROR) {
            Log.e(tag, message);
        }
    }

    public void c(String tag, String message, Throwable throwable) {
        if (a <= Log.ERROR) {
            Log.e(tag, message, throwable);
        }
    }

    public void g(String tag, String message) {
        if (a <= Log.WARN) {
            Log.w(tag, message);
        }
    }
}
