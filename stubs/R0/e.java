// Stand-in for Google Mobile Ads' analytics event callback: kind, sender and context.
package R0;

import android.content.Context;

public final class e {
    public final int kind;
    public final d2.d_2 sender;
    public final Context context;

    public e(int kind, d2.d_2 sender, Context context) {
        this.kind = kind;
        this.sender = sender;
        this.context = context;
    }
}
