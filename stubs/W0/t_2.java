// Stand-in for AppCompat's AlertDialog.Builder under an obfuscated name: b() makes a g.e from its context and params.
package W0;

import android.content.Context;

import g.b_2;
import g.e;

public class t_2 {
    public final Context context;
    public final b_2 k = new b_2();

    public t_2(Context context) {
        this.context = context;
    }

    public e b() {
        e dialog = new e(context);
        dialog.setView(k.j);
        dialog.setCancelable(k.f);
        return dialog;
    }
}
