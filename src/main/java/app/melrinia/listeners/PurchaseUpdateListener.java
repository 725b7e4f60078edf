/*
 * Receives billing results for PurchaseActivity. onPurchasesUpdated hands each purchase from a
 * successful flow to handlePurchase; a cancel or any other code is only logged. onPurchasesQueried
 * works by mode. Mode 2 restores premium state: it writes "premiumSub" and posts a
 * ToggleViewsRunnable to the UI thread for each case. Every other mode opens the store's
 * subscription page. onAcknowledged marks the user as premium and posts a DispatchRunnable to the
 * UI thread. Preference writes happen on the calling thread; only the view changes are moved to
 * the UI thread.
 */
package app.melrinia.listeners;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.alnerel.melrinia.PurchaseActivity;

import java.util.Iterator;
import java.util.List;

import runnables.DispatchRunnable;
import billing.TaskKey;
import billing.PurchaseQueryCallback;
import billing.PurchaseUpdateCallback;

public final class PurchaseUpdateListener implements PurchaseUpdateCallback, PurchaseQueryCallback {
    public final int mode;
    public final PurchaseActivity activity;

    public PurchaseUpdateListener(PurchaseActivity purchaseActivity, int mode) {
        this.mode = mode;
        this.activity = purchaseActivity;
    }

    public void onAcknowledged() {
        Log.i("Purchase", "acknowledged");
        PurchaseActivity purchaseActivity = this.activity;
        purchaseActivity.prefs.putBoolean("premiumSub", true);
        // The view change goes through runOnUiThread because this callback may arrive off the main
        // thread.
        purchaseActivity.activity.runOnUiThread(new DispatchRunnable(12, this));
    }

    @Override
    public void onPurchasesUpdated(TaskKey gVar, List list) {
        int i = gVar.responseCode;
        // A success code with a null list is treated like any other non-cancel code and only
        // logged.
        if (i == 0 && list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                this.activity.handlePurchase((Purchase) it.next());
            }
        } else if (i == 1) {
            Log.i("Purchase", "canceled");
        } else {
            Log.i("Purchase", "code error: " + gVar.responseCode);
        }
    }

    @Override
    public void onPurchasesQueried(List list) {
        switch (this.mode) {
            case 2:
                // restore: update the premium flag and UI from the owned subscriptions
                boolean isEmpty = list.isEmpty();
                PurchaseActivity activity = this.activity;
                // An empty list turns premium off and posts mode 0; the loop below then does
                // nothing.
                if (isEmpty) {
                    Log.e("Restore", "Purchase list is empty");
                    activity.prefs.putBoolean("premiumSub", false);
                    activity.activity.runOnUiThread(new ToggleViewsRunnable(this, 0));
                }
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    Purchase purchase = (Purchase) it.next();
                    StringBuilder append = new StringBuilder("package: ").append(purchase.c.optString("packageName")).append(" State: ").append(purchase.a()).append(" Order ID");
                    String optString = purchase.c.optString("orderId");
                    // An empty order id is logged as "null" instead of as a blank.
                    if (TextUtils.isEmpty(optString)) {
                        optString = null;
                    }
                    Log.i("Purchase", append.append(optString).append(" Admitted: ").append(purchase.b()).toString());
                    activity.handlePurchase(purchase);
                    // premiumSub is overwritten on every pass, so the last purchase decides its
                    // final value. Example: a matching purchase followed by one for which b() is
                    // false ends with premiumSub false and ToggleViewsRunnable mode 2 posted last.
                    if (purchase.c.optString("packageName").contains(activity.getApplication().getPackageName()) && purchase.b()) {
                        Log.i("Restore", "change UI");
                        activity.prefs.putBoolean("premiumSub", true);
                        activity.activity.runOnUiThread(new ToggleViewsRunnable(this, 1));
                    } else {
                        activity.prefs.putBoolean("premiumSub", false);
                        activity.activity.runOnUiThread(new ToggleViewsRunnable(this, 2));
                    }
                }
                return;
            default:
                // open the store's subscription page, pointing at this app's subscription when one is found
                Iterator it2 = list.iterator();
                // With an empty list, or when b() is false for every purchase, the general
                // subscriptions page opens.
                String str = "https://play.google.com/store/account/subscriptions";
                while (it2.hasNext()) {
                    Purchase purchase2 = (Purchase) it2.next();
                    StringBuilder append2 = new StringBuilder("package: ").append(purchase2.c.optString("packageName")).append(" State: ").append(purchase2.a()).append(" Order ID");
                    String optString2 = purchase2.c.optString("orderId");
                    if (TextUtils.isEmpty(optString2)) {
                        optString2 = null;
                    }
                    Log.i("Purchase", append2.append(optString2).append(" Admitted: ").append(purchase2.b()).toString());
                    if (purchase2.b()) {
                        // The address gains the subscription id and this app's package name so
                        // that subscription's page opens directly; when several purchases qualify,
                        // the last one sets the value.
                        str = "https://play.google.com/store/account/subscriptions?sku=02_melrinia.freeads&package=" + this.activity.getApplicationContext().getPackageName();
                    }
                }
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(str));
                this.activity.startActivity(intent);
                return;
        }
    }
}
