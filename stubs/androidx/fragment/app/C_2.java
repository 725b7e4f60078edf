// Stand-in for an AndroidX OnBackPressedCallback under an obfuscated name: system back closes the screen.
package androidx.fragment.app;

import android.app.Activity;

import androidx.activity.OnBackPressedCallback;

public class C_2 extends OnBackPressedCallback {
    public final Activity activity;

    public C_2(Activity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        activity.finish();
    }
}
