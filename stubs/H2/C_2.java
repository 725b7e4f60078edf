// Stand-in for the consent SDK's main thread: handler a and executor b.
package H2;

import android.os.Handler;
import android.os.Looper;

public final class C_2 {
    public static final Handler a = new Handler(Looper.getMainLooper());
    public static final B_2 b = new B_2();
}
