// Stand-in for AndroidX ColorUtils: composites one colour over another through the real ColorUtils.
package F;

import androidx.core.graphics.ColorUtils;

public final class a_2 {
    public static int b(int foreground, int background) {
        return ColorUtils.compositeColors(foreground, background);
    }
}
