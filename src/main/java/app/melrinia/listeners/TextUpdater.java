/*
 * Runnable that sets MainActivity's page title inside the given container. Each run looks up the
 * title view again, stores it in activity.titleText, applies semiBoldFont and sets a text chosen
 * by mode. Modes 0 and 2 use fixed page titles, and mode 3 or any higher value uses the page 3
 * title. Mode 1 picks the charging or discharging title from activity.flag and also stores it in
 * stateTag. The stored titleText is the view BatteryStatusReceiver compares against when deciding
 * whether to call switchTab.
 */
package app.melrinia.listeners;

import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alnerel.melrinia.MainActivity;
import com.alnerel.melrinia.R;

public final class TextUpdater implements Runnable {
    public final int mode;
    public final MainActivity activity;
    public final ViewGroup container;
    public final Resources resources;

    public TextUpdater(MainActivity mainActivity, ViewGroup viewGroup, Resources resources, int mode) {
        this.mode = mode;
        this.activity = mainActivity;
        this.container = viewGroup;
        this.resources = resources;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = activity;
        ViewGroup viewGroup = this.container;
        // mode selects the page title to show
        switch (this.mode) {
            case 0:
                // The view is found again on each run so titleText always refers to the current
                // container's view, not one from an earlier layout.
                mainActivity.titleText = (TextView) viewGroup.findViewById(R.id.titletext);
                mainActivity.titleText.setTypeface(mainActivity.semiBoldFont);
                mainActivity.titleText.setText(this.resources.getString(R.string.title_page_0));
                return;
            case 1:
                mainActivity.titleText = (TextView) viewGroup.findViewById(R.id.titletext);
                // flag is the value last written by BatteryStatusReceiver; before any broadcast it
                // holds whatever MainActivity set.
                if (mainActivity.flag) {
                    // stateTag and the shown text come from the same string, so the receiver's
                    // next comparison finds them equal.
                    mainActivity.stateTag = this.resources.getString(R.string.title_charging);
                    mainActivity.titleText.setTypeface(mainActivity.semiBoldFont);
                    mainActivity.titleText.setText(mainActivity.stateTag);
                    return;
                } else {
                    mainActivity.stateTag = this.resources.getString(R.string.title_discharging);
                    mainActivity.titleText.setTypeface(mainActivity.semiBoldFont);
                    mainActivity.titleText.setText(mainActivity.stateTag);
                    return;
                }
            case 2:
                mainActivity.titleText = (TextView) viewGroup.findViewById(R.id.titletext);
                mainActivity.titleText.setTypeface(mainActivity.semiBoldFont);
                mainActivity.titleText.setText(this.resources.getString(R.string.title_page_2));
                return;
            default:
                mainActivity.titleText = (TextView) viewGroup.findViewById(R.id.titletext);
                mainActivity.titleText.setTypeface(mainActivity.semiBoldFont);
                mainActivity.titleText.setText(this.resources.getString(R.string.title_page_3));
                return;
        }
    }
}
