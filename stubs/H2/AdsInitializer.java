// Stand-in for the consent SDK's thread check: a() requires the main thread.
package H2;

import android.os.Looper;

public final class AdsInitializer {
    public static void a() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be called on the main thread.");
        }
    }
}
