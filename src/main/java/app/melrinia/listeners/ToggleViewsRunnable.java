/*
 * A Runnable that switches the owner's activity between two layouts of its upgrade area. Mode 1
 * hides the settings and upgrade buttons, shows the subscribe text and makes the pager
 * unclickable. Mode 0 and any other mode hide the settings button and subscribe text, show the
 * upgrade button and make the pager clickable.
 */
package app.melrinia.listeners;

import android.view.View;

public final class ToggleViewsRunnable implements Runnable {
    /**
     * Only its activity field is used, to reach the views being toggled.
     */
    public final PurchaseUpdateListener owner;
    public final int mode;

    public ToggleViewsRunnable(PurchaseUpdateListener owner, int i) {
        this.mode = i;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                PurchaseUpdateListener owner = this.owner;
                owner.activity.settingsButton.setVisibility(View.GONE);
                owner.activity.subscribeText.setVisibility(View.GONE);
                owner.activity.upgradeButton.setVisibility(View.VISIBLE);
                owner.activity.pager.setClickable(true);
                return;
            case 1:
                PurchaseUpdateListener owner2 = this.owner;
                owner2.activity.settingsButton.setVisibility(View.GONE);
                owner2.activity.upgradeButton.setVisibility(View.GONE);
                owner2.activity.subscribeText.setVisibility(View.VISIBLE);
                owner2.activity.pager.setClickable(false);
                return;
            // This is the same as mode 0, so any mode other than 1 gives the upgrade layout.
            default:
                PurchaseUpdateListener owner3 = this.owner;
                owner3.activity.settingsButton.setVisibility(View.GONE);
                owner3.activity.subscribeText.setVisibility(View.GONE);
                owner3.activity.upgradeButton.setVisibility(View.VISIBLE);
                owner3.activity.pager.setClickable(true);
        }
    }
}
