// Stand-in for AndroidX TransitionListenerAdapter: a transition listener whose callbacks do nothing until overridden.
package app.transition;

public abstract class TransitionListenerAdapter {
    public void onTransitionStart(Transition transition) {
    }

    public void onTransitionEnd(Transition transition) {
    }
}
