/*
 * Interpolates linearly between two values for an animator. Kind 0 handles float arrays element by
 * element, and any other kind handles Rects edge by edge. When cache is set, results are written
 * into it and the same object is returned on every call, so a caller that keeps a result must copy
 * it.
 */
package app.transition;

import android.animation.TypeEvaluator;
import android.graphics.Rect;

public final class TransitionEvaluator implements TypeEvaluator<Object> {

    public final int kind;
    public Object cache;

    public TransitionEvaluator(int i) {
        kind = i;
    }

    @Override
    public final Object evaluate(float fraction, Object o, Object o2) {
        switch (kind) {
            case 0:
                float[] startArray = (float[]) o;
                float[] endArray = (float[]) o2;
                float[] cachedArray = (float[]) cache;
                // The length comes from result, so a cache sets it and the start and end arrays
                // must be at least that long. Example: {0, 10} to {10, 30} at 0.5 gives {5, 20}.
                float[] result = cachedArray != null ? cachedArray : new float[startArray.length];
                for (int i = 0; i < result.length; i++) {
                    float start = startArray[i];
                    result[i] = start + (fraction * (endArray[i] - start));
                }
                return result;
            default:
                Rect startRect = (Rect) o;
                Rect endRect = (Rect) o2;
                // The int cast truncates toward zero: a left edge going from 0 to 10 at 0.25 gives
                // 2, and from 10 to 0 at 0.25 gives 8.
                int left = startRect.left + (int) ((endRect.left - startRect.left) * fraction);
                int top = startRect.top + (int) ((endRect.top - startRect.top) * fraction);
                int right = startRect.right + (int) ((endRect.right - startRect.right) * fraction);
                int bottom = startRect.bottom + (int)
                        ((endRect.bottom - startRect.bottom) * fraction);
                Rect cachedRect = (Rect) cache;
                if (cachedRect == null) {
                    // Without a cache, every call allocates a new Rect.
                    return new Rect(left, top, right, bottom);
                } else {
                    cachedRect.set(left, top, right, bottom);
                    return cachedRect;
                }
        }
    }
}
