// Stand-in for AppCompat's AlertController.AlertParams under an obfuscated name: the dialog's custom view and cancelable flag.
package g;

import android.view.View;

public class b_2 {
    public View j;
    public boolean f = true;
}
