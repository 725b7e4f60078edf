/*
 * Shows an app-usage screen that checks whether the app holds the usage-stats app op, then either
 * shows a no-access panel or starts a background load. onCreate builds the helper and preference
 * store from the activity. onCreateView inflates the layout, verifies each required child view,
 * keeps the needed ones in fields, prepares the list and loader, and hides the power and usage
 * cards when no activity handles their intents. onResume re-checks access on every resume, relies
 * on the views from onCreateView, and hands loading to TaskDispatcher on a single-thread executor
 * with a main-thread handler.
 */
package app.task;

import app.melrinia.MelriNiaHelper;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alnerel.melrinia.R;

import storage.PreferenceStore;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import databinding.FragmentUsageBinding;

import R0.AppListLoader;
import views.ViewUtils;

public class UsageAccessFragment extends Fragment {

    public UsageAdapter adapter;
    public CardView powerCard;
    public CardView usageCard;

    public LinearLayout progressLayout;
    public LinearLayout noAccessLayout;
    public NestedScrollView scrollView;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    /**
     * Set on each onCreateView from the activity context, a new empty list and the activity's
     * package manager.
     */
    public AppListLoader usageLoader;
    public ArrayList items;
    public FrameLayout root;
    /**
     * Created in onCreate from the activity; onResume casts its context field to Context to reach
     * AppOpsManager, so it must exist before the first resume.
     */
    public MelriNiaHelper host;
    /**
     * Created in onCreate; onCreateView writes the usageStatsCompatible flag into it, so onCreate
     * must have run first, which the fragment lifecycle ensures.
     */
    public PreferenceStore prefs;
    public FragmentUsageBinding binding;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        host = new MelriNiaHelper(this.getActivity());
        prefs = new PreferenceStore(this.getActivity());
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup frameLayout, Bundle savedInstanceState) {
        // Inflated without attaching to the container, since the fragment manager attaches the
        // returned view itself.
        View view = layoutInflater.inflate(R.layout.fragment_usage, frameLayout, false);
        // missingViewId is moved to each ID just before that view is looked up, so when a lookup
        // returns null the exception below names that view; e.g. if R.id.icon is absent, it still
        // holds R.id.icon when the chain falls through.
        int missingViewId = R.id.dashboard;
        CardView dashboardCard = (CardView) ViewUtils.findChildViewById(view, R.id.dashboard);
        if (dashboardCard != null) {
            missingViewId = R.id.history;
            CardView historyCard = (CardView) ViewUtils.findChildViewById(view, R.id.history);
            if (historyCard != null) {
                missingViewId = R.id.icon;
                // The icon, icon_popup, inner, usage_summary and usage_title views are only
                // checked for presence and are not stored.
                if ((AppCompatImageView) ViewUtils.findChildViewById(view, R.id.icon) != null) {
                    missingViewId = R.id.icon_popup;
                    if ((AppCompatImageView) ViewUtils.findChildViewById(view, R.id.icon_popup) != null) {
                        missingViewId = R.id.inner;
                        if ((LinearLayout) ViewUtils.findChildViewById(view, R.id.inner) != null) {
                            missingViewId = R.id.progress_layout;
                            LinearLayout progressView = (LinearLayout) ViewUtils.findChildViewById(view, R.id.progress_layout);
                            if (progressView != null) {
                                missingViewId = R.id.scrollview;
                                // This view is kept as the no-access panel that onResume() shows when
                                // access is denied.
                                LinearLayout noAccessView = (LinearLayout) ViewUtils.findChildViewById(view, R.id.scrollview);
                                if (noAccessView != null) {
                                    missingViewId = R.id.usage_history_scrollview;
                                    NestedScrollView historyScrollView = (NestedScrollView) ViewUtils.findChildViewById(view, R.id.usage_history_scrollview);
                                    if (historyScrollView != null) {
                                        missingViewId = R.id.usage_history_scrollview_progress;
                                        ProgressBar progressBar = (ProgressBar) ViewUtils.findChildViewById(view, R.id.usage_history_scrollview_progress);
                                        if (progressBar != null) {
                                            missingViewId = R.id.usage_statistics_recycler_view;
                                            RecyclerView statisticsView = (RecyclerView) ViewUtils.findChildViewById(view, R.id.usage_statistics_recycler_view);
                                            if (statisticsView != null) {
                                                missingViewId = R.id.usage_summary;
                                                if ((TextView) ViewUtils.findChildViewById(view, R.id.usage_summary) != null) {
                                                    missingViewId = R.id.usage_title;
                                                    if ((TextView) ViewUtils.findChildViewById(view, R.id.usage_title) != null) {
                                                        // The cast requires the layout's root to be a
                                                        // FrameLayout; any other root type throws
                                                        // ClassCastException here.
                                                        FrameLayout rootLayout = (FrameLayout) view;
                                                        binding = new FragmentUsageBinding(rootLayout, dashboardCard, historyCard, progressView, noAccessView, historyScrollView, progressBar, statisticsView);
                                                        root = rootLayout;
                                                        noAccessLayout = noAccessView;
                                                        scrollView = historyScrollView;
                                                        progressLayout = progressView;
                                                        recyclerView = statisticsView;
                                                        layoutManager = new LinearLayoutManager(getActivity());
                                                        // Tells the RecyclerView that adapter changes don't
                                                        // alter its own size, so it can skip relayout of
                                                        // itself on updates.
                                                        recyclerView.setHasFixedSize(true);
                                                        recyclerView.setLayoutManager(layoutManager);
                                                        items = new ArrayList();
                                                        Context context = getActivity();
                                                        AppListLoader loader = new AppListLoader();
                                                        loader.i = context;
                                                        loader.j = new ArrayList();
                                                        loader.l = context.getPackageManager();
                                                        usageLoader = loader;
                                                        FragmentUsageBinding binding = this.binding;
                                                        usageCard = binding.dashboard;
                                                        powerCard = binding.history;
                                                        // resolveActivity returns null when no installed
                                                        // activity handles the intent, so the card is hidden
                                                        // on devices without a power usage screen; its click
                                                        // listener is still attached below.
                                                        if ((new Intent("android.intent.action.POWER_USAGE_SUMMARY")).resolveActivity(getActivity().getPackageManager()) == null) {
                                                            powerCard.setVisibility(View.GONE);
                                                        }

                                                        // The listener gets the fragment and 0 here, and 1
                                                        // for the usage card; that value is the only
                                                        // argument that differs.
                                                        this.powerCard.setOnClickListener(new PermissionDialogListener(this, 0));
                                                        if ((new Intent("android.settings.USAGE_ACCESS_SETTINGS")).resolveActivity(getActivity().getPackageManager()) == null) {
                                                            usageCard.setVisibility(View.GONE);
                                                            // Rewritten on every view creation, so the stored
                                                            // flag follows whether the usage-access settings
                                                            // screen currently resolves.
                                                            prefs.putBoolean("usageStatsCompatible", false);
                                                        } else {
                                                            prefs.putBoolean("usageStatsCompatible", true);
                                                        }

                                                        this.usageCard.setOnClickListener(new PermissionDialogListener(this, 1));
                                                        return this.root;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName turns the numeric ID into its full resource name so the message is
        // readable.
        String missingId = view.getResources().getResourceName(missingViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onResume() {
        super.onResume();
        StringBuilder stringBuilder = new StringBuilder("IS: ");
        // This first check only feeds the log line: checkOpNoThrow returns a mode instead of
        // throwing, and mode 0 is AppOpsManager.MODE_ALLOWED; every other mode counts as not
        // granted.
        AppOpsManager appOps = (AppOpsManager) ((Context) host.context).getSystemService(Context.APP_OPS_SERVICE);
        Context context = (Context) host.context;
        int mode = appOps.checkOpNoThrow("android:get_usage_stats", android.os.Process.myUid(), context.getPackageName());
        boolean granted = false;
        if (mode == 0) {
            granted = true;
        }

        stringBuilder = stringBuilder.append(granted);
        // Logs "IS: true" or "IS: false" under the PERMISSION tag.
        Log.i("PERMISSION", stringBuilder.toString());

        byte hasAccess;
        // The same op is queried a second time; this result, not the logged one, decides which
        // panel is shown.
        AppOpsManager appOps1 = (AppOpsManager) ((Context) host.context).getSystemService(Context.APP_OPS_SERVICE);
        Context context1 = (Context) host.context;
        if (appOps1.checkOpNoThrow("android:get_usage_stats", android.os.Process.myUid(), context1.getPackageName()) == 0) {
            hasAccess = 1;
        } else {
            hasAccess = 0;
        }

        // Without access, the no-access panel replaces both the history scroll view and the
        // progress panel, and no load is started.
        if (hasAccess == 0) {
            // scrollView is null until onCreateView() has run; without views there is nothing to update, so
            // the method returns without loading.
            if (scrollView != null) {
                scrollView.setVisibility(View.GONE);
                noAccessLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
            } else {
                return;
            }
        } else {
            if (scrollView != null) {
                scrollView.setVisibility(View.VISIBLE);
                noAccessLayout.setVisibility(View.GONE);
                progressLayout.setVisibility(View.GONE);
            } else {
                return;
            }

            // progressLayout was set to GONE just above, so this condition always holds and the
            // progress panel is visible while the load runs.
            if (progressLayout.getVisibility() == View.GONE) {
                progressLayout.setVisibility(View.VISIBLE);
            }

            // loads the usage data off the main thread and posts back through the handler
            ExecutorService executor = Executors.newSingleThreadExecutor();
            // Bound to the main looper so that anything the worker posts through it runs on the UI
            // thread, where views may be touched.
            Handler handler = new Handler(Looper.getMainLooper());
            // A new executor is created on each resume with access, so every return to the
            // fragment starts another load.
            executor.execute(new TaskDispatcher(0, this, handler));
            // The worker thread ends once the task is done.
            executor.shutdown();
        }
    }
}
