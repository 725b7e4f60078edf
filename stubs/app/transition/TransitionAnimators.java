// Stand-in for AndroidX TranslationAnimationCreator: a translation animator from a start to an end offset.
package app.transition;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.view.View;

import androidx.transition.TransitionValues;

public final class TransitionAnimators {
    public static ObjectAnimator createAnimation(View view, TransitionValues values, int viewPosX, int viewPosY,
                                                 float startX, float startY, float endX, float endY,
                                                 TimeInterpolator interpolator, Transition transition) {
        // Ignores values, viewPosX, viewPosY and transition, which AndroidX uses to resume an
        // interrupted move and to reset the view afterwards.
        view.setTranslationX(startX);
        view.setTranslationY(startY);
        if (startX == endX && startY == endY) {
            return null;
        }
        ObjectAnimator anim = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat(View.TRANSLATION_X, startX, endX),
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, startY, endY));
        anim.setInterpolator(interpolator);
        return anim;
    }
}
