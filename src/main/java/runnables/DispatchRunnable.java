/*
 * Runs ToggleViewsRunnable in mode 1 for the PurchaseUpdateListener it was given.
 */
package runnables;

import app.melrinia.listeners.PurchaseUpdateListener;
import app.melrinia.listeners.ToggleViewsRunnable;

/**
 * Kind 12, posted by PurchaseUpdateListener once a purchase is acknowledged: shows the
 * subscribed state (ToggleViewsRunnable mode 1).
 */
public final class DispatchRunnable implements Runnable {
    public final Object target;

    /**
     * kind is not kept, and target must be a PurchaseUpdateListener or run throws
     * ClassCastException.
     */
    public DispatchRunnable(int kind, Object target) {
        this.target = target;
    }

    @Override
    public final void run() {
        new ToggleViewsRunnable((PurchaseUpdateListener) this.target, 1).run();
    }
}
