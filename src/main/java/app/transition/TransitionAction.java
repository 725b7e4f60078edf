/*
 * Transition listener whose behaviour depends on its type: it restores a view's alpha, chains one
 * transition after another, or counts down the pending transitions of a TransitionSet. Every end
 * branch removes the listener from the transition that reported the end, so each instance acts
 * once for each transition it is attached to.
 */
package app.transition;

import android.view.View;

/**
 * Type 0 restores a view's transition alpha and type 1 runs another transition's animators. Any
 * other type, including the default 2, tracks a TransitionSet.
 */
public final class TransitionAction extends TransitionListenerAdapter {
    public final int type;
    public Object target;

    public TransitionAction() {
        type = 2;
    }

    public TransitionAction(int type, Object t) {
        this.type = type;
        this.target = t;
    }

    @Override
    public void onTransitionStart(Transition transition) {
        // Only type 2 acts on start, while the end handler treats every type other than 0 and 1 as
        // a set tracker.
        switch (type) {
            case 2:
                TransitionSet transitionSet = (TransitionSet) target;
                // The started flag lets the set start only once, however many transitions report a
                // start, until an end resets it.
                if (!transitionSet.started) {
                    transitionSet.start();
                    transitionSet.started = true;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        switch (type) {
            case 1:
                ((Transition) target).runAnimators();
                transition.removeListener(this);
                break;
            case 0:
                View view = (View) target;
                ViewUtils.setTransitionAlpha(view, 1);
                ViewUtils.impl.getClass();
                transition.removeListener(this);
                break;
            default:
                TransitionSet transitionSet = (TransitionSet) target;
                // With 3 pending, for example, the third end clears started and ends the set.
                transitionSet.pendingCount--;
                if (transitionSet.pendingCount == 0) {
                    transitionSet.started = false;
                    transitionSet.end();
                }
                transition.removeListener(this);
        }
    }
}
