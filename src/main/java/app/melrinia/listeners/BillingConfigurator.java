/*
 * Builds a fixed list of three id strings and wraps it in a ProductIdList. It then installs that
 * list as the productIds of the shared AppBillingManager instance, replacing whatever list was
 * there before.
 */
package app.melrinia.listeners;

import app.melrinia.AppBillingManager;

import ads.ProductIdList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class BillingConfigurator {
    public static void configureProductIds() {
        List list = Arrays.asList(new String[]{"9443F59A839A5B205913BAD4030104E6", "6DB094016293441FB67F24D5468F1FD3",
                "17BEA03704A1D9EE4B944CCBAD0F42B1"});
        ArrayList idList = new ArrayList<>();
        idList.clear();
        if (list != null) {
            idList.addAll(list);
        }
        ProductIdList productIdList = new ProductIdList(idList);
        AppBillingManager manager = AppBillingManager.getInstance();
        Object lock = manager.lock;
        // swap the shared configuration while holding the manager's lock
        synchronized (lock) {
            ProductIdList previous = manager.productIds;
            manager.productIds = productIdList;
            if (manager.client != null) {
                // If a client exists and the previous list is null, this call throws
                // NullPointerException while the lock is held.
                previous.getClass();
            }
        }
    }
}
