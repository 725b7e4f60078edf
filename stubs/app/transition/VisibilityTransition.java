// Stand-in for AndroidX Visibility: a transition for views that appear or disappear, in mode 1 (in), 2 (out) or both.
package app.transition;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.TransitionValues;

public abstract class VisibilityTransition extends Transition {
    public int mode = 3;

    public VisibilityTransition() {
    }

    /**
     * Reads nothing from attrs; AndroidX takes the mode from the XML attributes.
     */
    public VisibilityTransition(Context context, AttributeSet attrs) {
    }

    /**
     * Accepts any value; AndroidX throws for bits other than 1 and 2.
     */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public static void captureValues(TransitionValues transitionValues) {
        transitionValues.values.put("android:visibility:visibility", transitionValues.view.getVisibility());
        transitionValues.values.put("android:visibility:parent", transitionValues.view.getParent());
    }

    @Override
    public void captureStartValues(TransitionValues transitionValues) {
        captureValues(transitionValues);
    }

    @Override
    public void captureEndValues(TransitionValues transitionValues) {
        captureValues(transitionValues);
    }

    public abstract Animator onAppear(ViewGroup sceneRoot, View view, TransitionValues startValues, TransitionValues endValues);

    public abstract Animator onDisappear(ViewGroup sceneRoot, View view, TransitionValues startValues);
}
