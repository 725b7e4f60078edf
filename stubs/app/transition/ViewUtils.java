// Stand-in for AndroidX transition ViewUtils: a view's transition alpha and its animatable property.
package app.transition;

import android.util.Property;
import android.view.View;

public class ViewUtils {
    public static final ViewUtils impl = new ViewUtils();
    public static final Property<View, Float> TRANSITION_ALPHA = new Property<View, Float>(Float.class, "translationAlpha") {
        @Override
        public Float get(View view) {
            return impl.getTransitionAlpha(view);
        }

        @Override
        public void set(View view, Float alpha) {
            setTransitionAlpha(view, alpha);
        }
    };

    /**
     * Calls View directly on every API level; AndroidX uses fallbacks before API 29.
     */
    public static void setTransitionAlpha(View view, float alpha) {
        view.setTransitionAlpha(alpha);
    }

    public float getTransitionAlpha(View view) {
        return view.getTransitionAlpha();
    }
}
