/*
 * Fades views in and out by animating transition alpha. The start capture stores each view's
 * current transition alpha. onAppear animates from that value, or from 0, up to 1, and onDisappear
 * animates from it, or from 1, down to 0, and both build the animator through createFadeAnimator.
 * Each animator gets a listener that restores alpha 1 and manages a hardware layer, and the
 * transition itself gets a TransitionAction that restores alpha 1 when the transition ends.
 */
package app.transition;

import android.animation.ObjectAnimator;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.TransitionValues;

import com.alnerel.melrinia.MainActivity;

public final class FadeTransition extends VisibilityTransition {

    public FadeTransition() {
    }

    public FadeTransition(MainActivity activity, AttributeSet attrs) {
        super(activity, attrs);
    }

    public FadeTransition(int fadingMode) {
        setMode(fadingMode);
    }

    @Override
    public final ObjectAnimator onAppear(ViewGroup sceneRoot, View view, TransitionValues startValues,
                                   TransitionValues endValues) {
        float startAlpha = 0.0f;
        float endAlpha = 1.0f;
        // A captured alpha of 0.4, for example, fades from 0.4 up to 1.
        if (startValues != null) {
            Float startAlphaFloat = (Float) startValues.values.get("android:fade:transitionAlpha");
            if (startAlphaFloat != null) {
                startAlpha = startAlphaFloat;
            }
        }
        if (startAlpha == endAlpha) {
            // an already opaque view fades in from fully transparent
            startAlpha = 0.0f;
        }
        return createFadeAnimator(view, startAlpha, endAlpha);
    }

    @Override
    public final ObjectAnimator onDisappear(ViewGroup sceneRoot, View view, TransitionValues startValues) {
        ViewUtils.impl.getClass();
        float startAlpha = 1.0f;
        float endAlpha = 0.0f;
        // With no captured alpha the fade runs from 1 to 0. A captured 0 equals the end value, so
        // createFadeAnimator returns null and nothing animates.
        if (startValues != null) {
            Float startAlphaFloat = (Float) startValues.values.get("android:fade:transitionAlpha");
            if (startAlphaFloat != null) {
                startAlpha = startAlphaFloat;
            }
        }
        return createFadeAnimator(view, startAlpha, endAlpha);
    }

    public final ObjectAnimator createFadeAnimator(View view, float startAlpha, float endAlpha) {
        if (startAlpha == endAlpha) {
            return null;
        }
        // The start value is set first because ofFloat with a single value takes the property's
        // current value as the animation's start.
        ViewUtils.setTransitionAlpha(view, startAlpha);
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, ViewUtils.TRANSITION_ALPHA, endAlpha);
        //adding listeners.
        anim.addListener(new TransitionAnimatorListener(view));
        // restores full alpha on the view when the transition ends
        TransitionAction listener = new TransitionAction(0, view);
        // This listener goes on the transition rather than the animator, and it removes itself
        // after the transition's first end.
        this.addListener(listener);
        return anim;
    }

    @Override
    public final void captureStartValues(TransitionValues transitionValues) {
        VisibilityTransition.captureValues(transitionValues);
        transitionValues.values.put("android:fade:transitionAlpha",
                ViewUtils.impl.getTransitionAlpha(transitionValues.view));
    }

}
