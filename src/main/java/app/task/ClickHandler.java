/*
 * Runs one of several click actions, chosen by the kind fixed at construction, and casts the
 * stored target to the type that action needs. Kind 0 opens the system power usage screen through
 * the adapter's activity. Kind 1 sets a FragmentHost's state to 2 and finishes its activity. Kinds
 * 2 and 3 call into date picker objects, kinds 4 to 6 forward to navigation, alert and action mode
 * objects, and every other kind collapses a Toolbar action view. Both fields are final, so one
 * instance always performs the same action.
 */
package app.task;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.Toolbar;

import appcompat.AlertController;
import base.HostActivity;

import bottomnav.BottomNavigationMenuView;

import com.google.android.material.datepicker.j_2;
import com.google.android.material.datepicker.k_2;

import host.FragmentHost;

import java.util.Objects;

import menu.MenuItemImpl;

import navigation.NavigationItemView;
import navigation.NavigationMenuView;

// Click listener whose action is chosen by kind.
public final class ClickHandler implements View.OnClickListener {
    /**
     * Expected targets: kind 0 a UsageAdapter, 1 a FragmentHost, 4 a BottomNavigationMenuView, 5
     * an AlertController, 6 an ActionMode, any other a Toolbar. A mismatched target throws
     * ClassCastException on click.
     */
    public final int kind;
    public final Object target;
    public ClickHandler(int i, Object t) {
        kind = i;
        target = t;
    }
    /**
     * Shortcut for kind 1 with a FragmentHost target.
     */
    public ClickHandler(FragmentHost activityInstance) {
        this(1, activityInstance);
        activityInstance = (FragmentHost) Objects.requireNonNull(activityInstance);
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                Intent intent = new Intent(Intent.ACTION_POWER_USAGE_SUMMARY);
                // The adapter's activity starts the intent, so it must be set on the adapter
                // before the summary card can be clicked.
                HostActivity activity = ((UsageAdapter) target).activity;
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // With no power usage screen on the device, the click does nothing.
                }
                break;
            case 1:
                FragmentHost targetHost = (FragmentHost) target;
                targetHost.state = 2;
                targetHost.activity.finish();
                break;
            case 2:
                j_2 doubleSelection = (j_2) target;

                // Calls P with 1 when g0 is 2 and with 2 when g0 is 1; for any other g0 value the
                // click does nothing.
                if (doubleSelection.g0 == 2) {
                    doubleSelection.P(1);
                } else if (doubleSelection.g0 == 1) {
                    doubleSelection.P(2);
                }
                break;
            case 3:
                k_2 picker = (k_2) target;
                Button button = picker.H0;
                picker.P();
                break;
            case 4:
                // The clicked view must be a NavigationItemView. Its item goes to the menu's
                // performItemAction, and the item is marked checked directly only when that call
                // returns false.
                MenuItemImpl itemData = ((NavigationItemView) v).getItemData();
                NavigationMenuView menuView = (BottomNavigationMenuView) target;
                if (!menuView.menu.performItemAction(itemData, menuView.presenter, 0)) {
                    itemData.setChecked(true);
                }
                break;
            case 5:
                AlertController controller = (AlertController) target;
                Button button1 = controller.button;
                // Sends message 1 with the dialog to the controller's handler, so the work runs
                // when that handler processes its queue rather than inside this click.
                controller.handler.obtainMessage(1, controller.dialog).sendToTarget();
                break;
            case 6:
                ((ActionMode) target).finish();
                break;
            default:
                ((Toolbar) target).collapseActionView();
        }
    }

}
