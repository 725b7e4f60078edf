// Stand-in for AndroidX Fragment's special-effect end step under an obfuscated name: the container, the animated view and the effect to complete.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

public class e {
    public ViewGroup b;
    public View c;
    public Effect d;

    public interface Effect {
        void d();
    }
}
