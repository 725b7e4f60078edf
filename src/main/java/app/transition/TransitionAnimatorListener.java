/*
 * Animator listener with two modes. Mode 0 wraps a View being faded: at start it moves the view to
 * a hardware layer when needed, and at end it restores alpha 1 and any layer it changed. Mode 1
 * wraps a FastScroller: a cancel sets a flag so the end that follows is skipped, and otherwise the
 * end settles the scroller according to the final animated value. The layerChanged flag serves
 * both modes with different meanings.
 */
package app.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import core.ViewPropertyCompat;

import java.util.WeakHashMap;

import recycler.FastScroller;

public final class TransitionAnimatorListener extends AnimatorListenerAdapter {

    public final int mode;
    public boolean layerChanged = false;
    public final Object target;

    public TransitionAnimatorListener(View view) {
        super();
        mode = 0;
        target = view;
    }
    public TransitionAnimatorListener(FastScroller scroller) {
        super();
        mode = 1;
        target = scroller;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (mode) {
            case 0:
                View view = (View) target;
                ViewUtils.setTransitionAlpha(view, 1);
                // Only a layer that onAnimationStart set is cleared, so a layer the view already
                // had stays in place.
                if (layerChanged) {
                    view.setLayerType(View.LAYER_TYPE_NONE, null);
                }
                break;
            default:
                // Android calls onAnimationEnd after a cancel; the flag skips that one end and is
                // reset for the next run.
                if (layerChanged) {
                    layerChanged = false;
                } else {
                    FastScroller scroller = (FastScroller) target;
                    // The animated value must be a Float. A value of 0 sets animationState 0 and
                    // calls setState(0); any other value sets animationState 2 and redraws the
                    // list.
                    if (((Float) scroller.showHideAnimator.getAnimatedValue()).floatValue() == 0.0f) {
                        scroller.animationState = 0;
                        scroller.setState(0);
                    } else {
                        scroller.animationState = 2;
                        scroller.recyclerView.invalidate();
                    }
                }
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        switch (mode) {
            case 1:
                layerChanged = true;
                break;
            default:
                super.onAnimationCancel(animation);
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        switch (mode){
            case 0:
                WeakHashMap animatorMap = ViewPropertyCompat.animatorMap;
                View view = (View) target;
                // Render overlapping content in a hardware layer while the alpha animates
                if (view.hasOverlappingRendering() && view.getLayerType() == View.LAYER_TYPE_NONE) {
                    layerChanged = true;
                    view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                }
                break;
            default:
                super.onAnimationStart(animation);
        }
    }
}
