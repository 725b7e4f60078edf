/*
 * Reacts to battery broadcasts in one of two ways, chosen by the mode passed at construction. Mode
 * 0 logs the intent and asks MainActivity to refresh its battery state. Any other mode reads the
 * intent's "status" extra into activity.flag. While the pager shows page 1, it then sets stateTag
 * to the charging or discharging title. It calls switchTab only when titleText does not already
 * show that title, so repeated broadcasts with an unchanged state do not rebuild the tab.
 */
package app.melrinia.listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alnerel.melrinia.MainActivity;
import com.alnerel.melrinia.R;

public final class BatteryStatusReceiver extends BroadcastReceiver {
    /**
     * 0 only refreshes the battery state; any other value tracks the charging state for the page 1
     * title.
     */
    public final int mode;
    public final MainActivity activity;

    public BatteryStatusReceiver(MainActivity activity, int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        MainActivity activity = this.activity;
        switch (mode) {
            case 0:
                Log.i("CMD", "send cmd " + intent);
                activity.refreshBatteryState();
                return;
            default:
                // A missing status extra yields -1, which makes flag false, so the page is then
                // treated as discharging.
                int intExtra = intent.getIntExtra("status", -1);
                // flag is true only for status 2 (charging) or 5 (full).
                activity.flag = intExtra == 2 || intExtra == 5;
                Log.i("Current item", "is: " + activity.pager.getCurrentItem() + " title: " + activity.titleText.getText().toString());
                // refresh the title of page 1 when the charging state no longer matches it
                if (activity.flag && activity.pager.getCurrentItem() == 1) {
                    activity.stateTag = activity.getResources().getString(R.string.title_charging);
                    if (!activity.titleText.getText().toString().equals(activity.getResources().getString(R.string.title_charging))) {
                        activity.switchTab(activity.pager.getCurrentItem());
                    }
                }
                // Past this check only flag false on page 1 remains. Example: status 3 arrives on
                // page 1 while the title still shows the charging text, so stateTag becomes the
                // discharging string and switchTab(1) runs.
                if (activity.flag || activity.pager.getCurrentItem() != 1) {
                    return;
                }
                activity.stateTag = activity.getResources().getString(R.string.title_discharging);
                if (activity.titleText.getText().toString().equals(activity.getResources().getString(R.string.title_discharging))) {
                    return;
                }
                activity.switchTab(activity.pager.getCurrentItem());
                return;
        }
    }
}
