// Stand-in for ContextCompat's permission check: hands on to the real one.
package I0;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class B_2 {
    public static int d(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
