// Stand-in for AndroidX DialogFragment's dismiss state under an obfuscated name: its dismiss listener and dialog.
package androidx.fragment.app;

import android.content.DialogInterface;

public class l_2 {
    public DialogInterface.OnDismissListener d0;
    public DialogInterface l0;
}
