// Stand-in for AndroidX Transition: listeners, value capture, and running its animators with start and end reported.
package app.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.transition.TransitionValues;

import java.util.ArrayList;

public abstract class Transition {
    public final ArrayList<TransitionListenerAdapter> listeners = new ArrayList<>();
    public final ArrayList<Animator> animators = new ArrayList<>();

    public abstract void captureStartValues(TransitionValues transitionValues);

    public abstract void captureEndValues(TransitionValues transitionValues);

    public Transition addListener(TransitionListenerAdapter listener) {
        listeners.add(listener);
        return this;
    }

    public Transition removeListener(TransitionListenerAdapter listener) {
        listeners.remove(listener);
        return this;
    }

    public void start() {
        for (TransitionListenerAdapter listener : new ArrayList<>(listeners)) {
            listener.onTransitionStart(this);
        }
    }

    public void end() {
        for (TransitionListenerAdapter listener : new ArrayList<>(listeners)) {
            listener.onTransitionEnd(this);
        }
    }

    public void runAnimators() {
        start();
        ArrayList<Animator> running = new ArrayList<>(animators);
        animators.clear();
        if (running.isEmpty()) {
            end();
        }
        // The animators run exactly as they were built: this stub sets no duration, start delay or
        // interpolator on them, while AndroidX Transition applies its own where they are set.
        for (Animator animator : running) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    running.remove(animation);
                    if (running.isEmpty()) {
                        end();
                    }
                }
            });
            animator.start();
        }
    }
}
