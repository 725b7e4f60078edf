/*
 * Tests the app-usage page of MainActivity under Robolectric. openPage registers settings
 * activities for the usage-access and power-usage intents, and sets the usage-stats app-op to the
 * mode it is given. It then starts MainActivity through TestSupport.launchMain and moves the pager
 * to the page, returning the fragment's view. Without access, the tests open the explainer dialog
 * from the dashboard card and check which intent, if any, was started. With access, they install
 * packages, add daily usage records, and poll until the list and its icons have loaded.
 */
package com.alnerel.melrinia;

import static com.alnerel.melrinia.TestSupport.app;
import static com.alnerel.melrinia.TestSupport.idle;
import static com.alnerel.melrinia.TestSupport.launchMain;
import static com.alnerel.melrinia.TestSupport.prefs;
import static com.alnerel.melrinia.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.fragment.app.Fragment;
import app.task.UsageAccessFragment;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder;

/** MainActivity's app-usage page: the permission cards, and today's usage list with access. */
@RunWith(RobolectricTestRunner.class)
public class UsageTest {
    /**
     * The value of Settings.ACTION_USAGE_ACCESS_SETTINGS.
     */
    private static final String USAGE_SETTINGS = "android.settings.USAGE_ACCESS_SETTINGS";
    private ActivityController<MainActivity> controller;

    @Test
    public void withoutAccessTheCardsLeadToTheSettingsScreens() {
        // MODE_IGNORED denies the usage-stats op, so the page shows the permission cards instead
        // of the history.
        View page = openPage(AppOpsManager.MODE_IGNORED);
        assertEquals(View.VISIBLE, page.findViewById(R.id.scrollview).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.usage_history_scrollview).getVisibility());
        // The default passed is false, so this holds only once the app has stored true.
        assertTrue(prefs().getBoolean("usageStatsCompatible", false));

        Dialog dialog = openExplainer(page);
        assertTrue(texts(dialog.getWindow().getDecorView()).contains(app().getString(R.string.permission_title)));
        // No only closes the dialog; the null below shows that no intent was started.
        dialog.findViewById(R.id.alertDialogNo).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(null, shadowOf(app()).getNextStartedActivity());

        // A fresh dialog is needed, because No dismissed the first one.
        dialog = openExplainer(page);
        dialog.findViewById(R.id.alertDialogYes).performClick();
        Intent settings = shadowOf(app()).getNextStartedActivity();
        assertEquals(USAGE_SETTINGS, settings.getAction());
        // The package URI makes the settings screen open at this app's entry.
        assertEquals("package:" + app().getPackageName(), settings.getDataString());
        assertFalse(dialog.isShowing());

        // The history card starts the power-usage summary directly, with no dialog.
        page.findViewById(R.id.history).performClick();
        assertEquals(Intent.ACTION_POWER_USAGE_SUMMARY, shadowOf(app()).getNextStartedActivity().getAction());
    }

    /** Where the usage-access screen doesn't take the app's package, Yes opens the power-usage summary. */
    @Test
    public void yesFallsBackToThePowerUsageSummary() {
        View page = openPage(AppOpsManager.MODE_IGNORED);
        // With checking on, starting an intent that no registered activity matches throws.
        // openPage registered the usage-access screen for the bare action only, so the intent with
        // package data finds no match and the page falls back.
        shadowOf(app()).checkActivities(true);
        Dialog dialog = openExplainer(page);
        dialog.findViewById(R.id.alertDialogYes).performClick();
        assertEquals(Intent.ACTION_POWER_USAGE_SUMMARY, shadowOf(app()).getNextStartedActivity().getAction());
        // After the fallback, the app has stored false, so the default true would fail this.
        assertFalse(prefs().getBoolean("usageStatsCompatible", true));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void withAccessTodaysAppsAreListedLongestFirst() throws InterruptedException {
        install("org.example.alpha", "Alpha");
        install("org.example.beta", "Beta");
        install("org.example.gamma", "Gamma");
        // Traced totals: gamma has 30 min; beta has 60 + 30 = 90 min; alpha has 120 + 0 = 120 min.
        // The gone package is never installed and appears neither in the list nor in the 4 h
        // total. Shares follow: 120/240 = 50%, 90/240 = 37.5% and 30/240 = 12.5%.
        usage("org.example.gamma", 1_800_000L);
        usage("org.example.beta", 3_600_000L);
        usage("org.example.alpha", 7_200_000L);
        usage("org.example.beta", 1_800_000L);
        usage("org.example.gone", 9_000_000L);
        usage("org.example.alpha", 0L);
        View page = openPage(AppOpsManager.MODE_ALLOWED);
        ViewGroup list = page.findViewById(R.id.usage_statistics_recycler_view);
        // Polls at most 250 times. Each pass sleeps 20 ms so work on other threads can progress,
        // then advances the main looper 100 ms. The loop ends once the progress layout is gone and
        // all three icons are set; the assertions below fail if that never happens.
        for (int i = 0; i < 250 && (page.findViewById(R.id.progress_layout).getVisibility() != View.GONE
                || !iconsShown(list)); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals(View.GONE, page.findViewById(R.id.scrollview).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.progress_layout).getVisibility());
        // The first two lines come from the summary card. Each app row then gives its label, its
        // time and its share, longest first.
        assertEquals("Used today\n04h 00m 00s\n"
                + "Alpha\n02h 00m 00s\n50%\n"
                + "Beta\n01h 30m 00s\n37.5%\n"
                + "Gamma\n30m 00s\n12.5%\n", texts(list));
        assertTrue(iconsShown(list));

        // The summary opens the power-usage screen; where the device has none, the tap does nothing.
        View summary = list.getChildAt(0).findViewById(R.id.powerUsageCardV);
        summary.performClick();
        assertEquals(Intent.ACTION_POWER_USAGE_SUMMARY, shadowOf(app()).getNextStartedActivity().getAction());
        // With the settings entry removed and checking on, the power-usage intent resolves to
        // nothing; the tap must then start nothing and not crash.
        shadowOf(app().getPackageManager()).removeResolveInfosForIntent(new Intent(Intent.ACTION_POWER_USAGE_SUMMARY), "com.android.settings");
        shadowOf(app()).checkActivities(true);
        summary.performClick();
        assertEquals(null, shadowOf(app()).getNextStartedActivity());
    }

    private View openPage(int usageAccess) {
        // Registered so that these intents resolve, both for startActivity and for any
        // resolveActivity check in the app.
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(USAGE_SETTINGS), screen("UsageAccess"));
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_POWER_USAGE_SUMMARY), screen("PowerUsage"));
        // The mode for this uid and package decides whether the page counts usage access as
        // granted.
        shadowOf((AppOpsManager) app().getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app().getPackageName(), usageAccess);
        controller = launchMain();
        MainActivity main = controller.get();
        // Item 3 is the usage page. false skips the smooth scroll, so no animation has to run
        // before idle.
        main.pager.setCurrentItem(3, false);
        idle();
        // The fragment is found by type, because the pager may also hold its neighbours'
        // fragments.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof UsageAccessFragment) {
                return fragment.requireView();
            }
        }
        throw new AssertionError("usage page not shown");
    }

    private static Dialog openExplainer(View page) {
        page.findViewById(R.id.dashboard).performClick();
        idle();
        // The most recently shown dialog, which the dashboard click has just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private static ResolveInfo screen(String name) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        // The third test removes resolve entries by this package name.
        info.activityInfo.packageName = "com.android.settings";
        info.activityInfo.name = "com.android.settings." + name;
        return info;
    }

    private static void install(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // nonLocalizedLabel is the label PackageManager returns, which is why the rows read Alpha,
        // Beta and Gamma.
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app().getPackageManager()).installPackage(info);
    }

    private static void usage(String packageName, long foregroundMillis) {
        // Both timestamps are now, so each record falls inside today's query range.
        long now = System.currentTimeMillis();
        shadowOf((UsageStatsManager) app().getSystemService(Context.USAGE_STATS_SERVICE)).addUsageStats(
                UsageStatsManager.INTERVAL_DAILY, UsageStatsBuilder.newBuilder().setPackageName(packageName)
                        .setFirstTimeStamp(now).setLastTimeStamp(now)
                        .setTotalTimeInForeground(foregroundMillis).build());
    }

    private static boolean iconsShown(ViewGroup list) {
        int icons = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            ImageView icon = list.getChildAt(i).findViewById(R.id.appIcon);
            // Counts rows whose appIcon has a drawable; rows without an appIcon view, such as the
            // summary card, add nothing.
            icons += icon != null && icon.getDrawable() != null ? 1 : 0;
        }
        // Three, one for each installed app that has usage; the uninstalled package gets no row.
        return icons == 3;
    }
}
