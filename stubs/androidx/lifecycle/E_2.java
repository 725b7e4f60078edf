// Stand-in for an AndroidX accessibility timeout helper under an obfuscated name: the recommended timeout for a timed message.
package androidx.lifecycle;

import android.view.accessibility.AccessibilityManager;

public class E_2 {

    public static int c(Object accessibilityManager, int duration) {
        return ((AccessibilityManager) accessibilityManager).getRecommendedTimeoutMillis(duration,
                AccessibilityManager.FLAG_CONTENT_ICONS | AccessibilityManager.FLAG_CONTENT_TEXT);
    }
}
