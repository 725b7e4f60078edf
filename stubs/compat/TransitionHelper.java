// Stand-in for AndroidX TransitionManager.beginDelayedTransition.
package compat;

import android.view.ViewGroup;

import androidx.transition.TransitionManager;

public class TransitionHelper {

    public static void beginDelayedTransition(ViewGroup sceneRoot) {
        TransitionManager.beginDelayedTransition(sceneRoot);
    }
}
