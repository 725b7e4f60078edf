// Stand-in for AndroidX TransitionSet: a transition that starts with its first child and ends with its last.
package app.transition;

import androidx.transition.TransitionValues;

public class TransitionSet extends Transition {
    public int pendingCount;
    public boolean started;

    /**
     * Captures nothing here; AndroidX TransitionSet asks each child transition instead.
     */
    @Override
    public void captureStartValues(TransitionValues transitionValues) {
    }

    @Override
    public void captureEndValues(TransitionValues transitionValues) {
    }
}
