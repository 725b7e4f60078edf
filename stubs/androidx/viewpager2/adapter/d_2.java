// Stand-in for AndroidX FragmentStateAdapter under an obfuscated name: a real FragmentStateAdapter with the stale-fragment flag i and the clean-up m() that TaskRunnable kind 19 runs.
package androidx.viewpager2.adapter;

import androidx.fragment.app.FragmentActivity;

public abstract class d_2 extends FragmentStateAdapter {
    public boolean i;

    public d_2(FragmentActivity activity) {
        super(activity);
    }

    public void m() {
        gcFragments();
    }
}
