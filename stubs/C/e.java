// Stand-in for AndroidX ActivityRecreator's reflection holder: ActivityThread.performStopActivity with 3 (d) or 2 (e) arguments.
package C;

import android.os.IBinder;

import java.lang.reflect.Method;

public final class e {
    public static final Method d = performStopActivity(IBinder.class, boolean.class, String.class);
    public static final Method e = performStopActivity(IBinder.class, boolean.class);

    private static Method performStopActivity(Class<?>... parameterTypes) {
        try {
            Method method = Class.forName("android.app.ActivityThread").getDeclaredMethod("performStopActivity", parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
