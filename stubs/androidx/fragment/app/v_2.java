// Stand-in for AndroidX FragmentHostCallback under an obfuscated name: the attached fragment's host context.
package androidx.fragment.app;

import android.content.Context;

public class v_2 {
    public final Context j;

    public v_2(Context context) {
        this.j = context;
    }
}
