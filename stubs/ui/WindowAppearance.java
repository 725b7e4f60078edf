// Stand-in for AndroidX WindowCompat and AppCompatResources: edge-to-edge windows and drawable lookup.
package ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Window;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.view.WindowCompat;

public class WindowAppearance {

    public static void apply(Window window, boolean decorFitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }
}
