/*
 * Moves views along a line running out from the centre of the scene root. Appearing views slide in
 * from an offset back to their current translation and decelerate, while disappearing views slide
 * out to an offset and accelerate. Both capture callbacks record each view's on-screen rectangle
 * under the explode bounds key, and the appear and disappear callbacks read it back to compute the
 * offset with calculateExplodeVector. The array screenLocation is shared scratch space for screen
 * positions and for the computed vector, so each method copies what it needs into locals before
 * the next use overwrites it.
 */
package app.transition;

import android.animation.ObjectAnimator;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.transition.TransitionValues;

import com.alnerel.melrinia.MainActivity;
import com.alnerel.melrinia.R;

public final class ExplodeTransition extends VisibilityTransition {

    public static final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
    public static final AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
    public int[] screenLocation = new int[2];

    public ExplodeTransition(MainActivity activity, AttributeSet attrs) {
        super(activity, attrs);
    }

    @Override
    public final ObjectAnimator onAppear(ViewGroup sceneRoot, View view,
                                   TransitionValues startValues, TransitionValues endValues) {
        // With no end values there is nothing to appear, so no animator is returned.
        if (endValues == null) {
            return null;
        }

        final Rect bounds = (Rect) endValues.values.get("android:explode:screenBounds");
        final float endX = view.getTranslationX();
        final float endY = view.getTranslationY();

        final int[] position = screenLocation;
        calculateExplodeVector(sceneRoot, bounds, position);
        // The view starts displaced by the vector from its present translation and ends back at
        // that translation.
        final float startX = endX + position[0];
        final float startY = endY + position[1];

        final int left = bounds.left;
        final int top = bounds.top;

        return TransitionAnimators.createAnimation(view, endValues, left, top, startX, startY,
                    endX, endY, decelerateInterpolator, this);
    }

    @Override
    public final ObjectAnimator onDisappear(ViewGroup sceneRoot, View view,
                                   TransitionValues startValues) {
        if (startValues == null) {
            return null;
        }

        final Rect bounds = (Rect) startValues.values.get("android:explode:screenBounds");
        // The left and top edges are read before offsetTo below moves this same stored Rect, so
        // the animation receives the captured position.
        final int left = bounds.left;
        final int top = bounds.top;
        final float translationX = view.getTranslationX();
        final float translationY = view.getTranslationY();

        // A clipped screen position may have been stored on the view as a tag
        final float offsetX, offsetY;
        final int[] clippedScreenLocation = (int[]) startValues.view.getTag(R.id.transitionPosition);
        if (clippedScreenLocation != null) {
            // Example: a tag of (100, 300), bounds at (80, 250) and zero translation give an
            // offset of (20, 50), and the bounds are then moved to (100, 300), so the vector is
            // measured from the clipped position.
            offsetX = clippedScreenLocation[0] - bounds.left + translationX;
            offsetY = clippedScreenLocation[1] - bounds.top + translationY;
            bounds.offsetTo(clippedScreenLocation[0], clippedScreenLocation[1]);
        } else {
            offsetX = translationX;
            offsetY = translationY;
        }

        final int[] position = screenLocation;
        calculateExplodeVector(sceneRoot, bounds, position);
        // The end point is the offset plus the vector, so the view leaves from where it currently
        // is and moves outward.
        final float endX = offsetX + position[0];
        final float endY = offsetY + position[1];

        return TransitionAnimators.createAnimation(view, startValues, left, top,
                translationX, translationY, endX, endY, accelerateInterpolator, this);
    }

    public final void calculateExplodeVector(ViewGroup sceneRoot, Rect bounds, int[] outVector) {
        final int[] sceneRootLocation = screenLocation;
        // The scene root's screen position is written into the shared array and copied into left
        // and top before outVector is written; outVector may be that same array.
        sceneRoot.getLocationOnScreen(sceneRootLocation);

        int left = sceneRootLocation[0];
        int top = sceneRootLocation[1];
        // Center of the scene root on screen, including its translation
        int focalX = Math.round(sceneRoot.getTranslationX()) + (sceneRoot.getWidth() / 2 + left);
        int focalY = Math.round(sceneRoot.getTranslationY()) + (sceneRoot.getHeight() / 2 + top);
        int centerX = bounds.centerX();
        int centerY = bounds.centerY();

        // Find the (signed) distance from the center of the scene root to the center of the bounds
        float x = centerX - focalX;
        float y = centerY - focalY;

        // If they're both at 0, choose a random direction to move
        if (x == 0 && y == 0) {
            // Each component falls in [-1, 1), which gives an arbitrary direction that the
            // normalisation below scales to full length.
            x = (float) (Math.random() * 2) - 1f;
            y = (float) (Math.random() * 2) - 1f;
        }

        float vectorSize = (float) Math.sqrt(y * y + x * x);

        // The distance to move is the diagonal spanned by the larger distances
        // from the scene root's center to its edges.
        int distanceX = focalX - left;
        int distanceY = focalY - top;
        int maxX = Math.max(distanceX, sceneRoot.getWidth() - distanceX);
        int maxY = Math.max(distanceY, sceneRoot.getHeight() - distanceY);
        float maxXDistance = maxX;
        float maxYDistance = maxY;
        float maxDistance = (float) Math.sqrt(maxYDistance * maxYDistance + maxXDistance * maxXDistance);

        // Example: a root at (0, 0), 1000 by 2000 with no translation, gives a focal point of
        // (500, 1000). Bounds centred at (800, 1400) give x = 300, y = 400 and a length of 500.
        // The max distances are 500 and 1000, so maxDistance is about 1118, and the vector is
        // (671, 894).
        outVector[0] = Math.round(x / vectorSize * maxDistance);
        outVector[1] = Math.round(maxDistance * (y / vectorSize));
    }

    public final void captureScreenBounds(TransitionValues transitionValues) {
        final View view = transitionValues.view;

        final int[] position = screenLocation;
        view.getLocationOnScreen(position);

        // The Rect runs from the on-screen top-left corner to that point plus the view's width and
        // height.
        final int left = position[0];
        final int top = position[1];
        final int right = left + view.getWidth();
        final int bottom = top + view.getHeight();

        transitionValues.values.put("android:explode:screenBounds", new Rect(left, top, right, bottom));
    }

    @Override
    public final void captureEndValues(TransitionValues transitionValues) {
        VisibilityTransition.captureValues(transitionValues);
        this.captureScreenBounds(transitionValues);
    }

    @Override
    public final void captureStartValues(TransitionValues transitionValues) {
        // The start and end captures record the same data; the appear path reads it from end
        // values and the disappear path from start values.
        VisibilityTransition.captureValues(transitionValues);
        this.captureScreenBounds(transitionValues);
    }
}
