// Stand-in for RecyclerView's FastScroller: the show/hide animator, its animation state and the scroller state.
package recycler;

import android.animation.ValueAnimator;

import androidx.recyclerview.widget.RecyclerView;

public class FastScroller {
    public final ValueAnimator showHideAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
    public int animationState;
    public int state;
    public RecyclerView recyclerView;

    public void setState(int state) {
        // Stores and redraws only; FastScroller's setState also sets the thumb's pressed state and
        // schedules hiding.
        this.state = state;
        recyclerView.invalidate();
    }
}
