// Stand-in for AppCompat's AlertDialog under an obfuscated name: the app's one dialog class, a real androidx AlertDialog.
package g;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class e extends AlertDialog {

    public e(Context context) {
        super(context);
    }
}
