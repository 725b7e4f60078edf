/*
 * Resolves a color resource id to its ARGB int through ContextCompat for the given context.
 */
package color;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class ColorResolver {
    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
