/*
 * Holds the app-usage page's views as final fields, each set once from the constructor argument in
 * the same position.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of the app-usage page, in the order UsageAccessFragment passes them.
 */
public final class FragmentUsageBinding {
    /**
     * root is the page's top FrameLayout; dashboard and history are its two cards.
     */
    public final FrameLayout root;
    public final CardView dashboard;
    public final CardView history;
    public final LinearLayout progressLayout;
    public final LinearLayout scrollview;
    public final NestedScrollView usageHistoryScrollview;
    public final ProgressBar usageHistoryScrollviewProgress;
    public final RecyclerView usageStatisticsRecyclerView;

    /**
     * The two CardViews and the two LinearLayouts share types, so swapping either pair still
     * compiles; the argument order must match the caller's.
     */
    public FragmentUsageBinding(FrameLayout root, CardView dashboard, CardView history, LinearLayout progressLayout,
            LinearLayout scrollview, NestedScrollView usageHistoryScrollview, ProgressBar usageHistoryScrollviewProgress,
            RecyclerView usageStatisticsRecyclerView) {
        this.root = root;
        this.dashboard = dashboard;
        this.history = history;
        this.progressLayout = progressLayout;
        this.scrollview = scrollview;
        this.usageHistoryScrollview = usageHistoryScrollview;
        this.usageHistoryScrollviewProgress = usageHistoryScrollviewProgress;
        this.usageStatisticsRecyclerView = usageStatisticsRecyclerView;
    }
}
