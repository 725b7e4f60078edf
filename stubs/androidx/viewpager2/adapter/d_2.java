// Stand-in for AndroidX FragmentStateAdapter under an obfuscated name: a real FragmentStateAdapter whose item count is a().
package androidx.viewpager2.adapter;

import androidx.fragment.app.FragmentActivity;

public abstract class d_2 extends FragmentStateAdapter {
    public boolean i;

    public d_2(FragmentActivity activity) {
        super(activity);
    }

    public abstract int a();

    @Override
    public int getItemCount() {
        return a();
    }

    public void m() {
        gcFragments();
    }
}
