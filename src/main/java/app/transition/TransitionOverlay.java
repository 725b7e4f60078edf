/*
 * Declares a visibility setter and an operation taking a moving ViewGroup and a View.
 */
package app.transition;

import android.view.View;
import android.view.ViewGroup;

public interface TransitionOverlay {

    void setVisibility(int visibility);

    void addOverlayView(ViewGroup movingView, View thumbView);

}
