/*
 * Supplies the fragments for the main ViewPager2. The page count is read from activity.tabCount on
 * every call, so a change to that field changes how many pages the adapter reports. Positions 0, 1
 * and 2 map to Home, Dashboard and Notifications, and every higher position gets a
 * UsageAccessFragment.
 */
package app.melrinia.listeners;

import com.alnerel.melrinia.MainActivity;
import com.alnerel.melrinia.ui.dashboard.DashboardFragment;
import com.alnerel.melrinia.ui.home.HomeFragment;
import com.alnerel.melrinia.ui.notifications.NotificationsFragment;

import app.task.UsageAccessFragment;

public final class MainPagerAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {

    public final MainActivity activity;

    public MainPagerAdapter(MainActivity mainActivity, MainActivity mainActivity2) {
        // The second activity hosts the fragments; the first supplies tabCount.
        super(mainActivity2);
        this.activity = mainActivity;
    }

    @Override
    public final int getItemCount() {
        return this.activity.tabCount;
    }

    @Override
    public final androidx.fragment.app.Fragment createFragment(int position) {
        // A new fragment instance is built on each call. If tabCount is above 4, the extra pages
        // repeat UsageAccessFragment.
        return position == 0 ? new HomeFragment() : position == 1 ? new DashboardFragment() : position == 2 ? new NotificationsFragment() : new UsageAccessFragment();
    }
}
