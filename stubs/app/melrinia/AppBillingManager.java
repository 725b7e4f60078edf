// Stand-in for the Mobile Ads settings singleton: holds the request configuration list (productIds) under lock; no ads client is attached.
package app.melrinia;

import ads.ProductIdList;

public final class AppBillingManager {
    private static final AppBillingManager instance = new AppBillingManager();

    public final Object lock = new Object();
    public ProductIdList productIds;
    public Object client;

    public static AppBillingManager getInstance() {
        return instance;
    }
}
