// Stand-in for AppCompat's ContextThemeWrapper under an obfuscated name: a context with a dialog theme.
package j;

import android.content.Context;

import androidx.appcompat.view.ContextThemeWrapper;

public class c_2 extends ContextThemeWrapper {

    public c_2(Context base, int themeResId) {
        super(base, themeResId);
    }
}
