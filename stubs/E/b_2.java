// Stand-in for AndroidX ResourcesCompat.FontCallback: receives a loaded font.
package E;

import android.graphics.Typeface;

public interface b_2 {
    void j(Typeface typeface);
}
