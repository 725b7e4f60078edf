/*
 * Handles the purchase screen's buttons, with the action chosen by mode. Mode 0 builds billing
 * flow parameters for the current product and selected offer, then launches the purchase flow.
 * Mode 1 closes the screen. Mode 2 and the other modes query owned "subs" purchases, and send the
 * result to PurchaseUpdateListener in mode 2 for a restore or in mode 3 to open the subscription
 * page. The checks in mode 0 throw IllegalArgumentException or NullPointerException when the
 * parameters are incomplete, so they stop the flow before launchBillingFlow runs.
 */
package app.melrinia.listeners;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.alnerel.melrinia.PurchaseActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import billing.FlowParams;
import billing.ProductInfo;
import billing.ProductParams;
import billing.SubscriptionQuery;
import billing.TaskQueue;
import collect.ListFactory;
import collect.ReadOnlyList;
import common.DataHolder;
import updates.UpdateParams;

public final class PurchaseClickListener implements View.OnClickListener {
    public final int mode;
    public final PurchaseActivity activity;

    public PurchaseClickListener(PurchaseActivity purchaseActivity, int mode) {
        this.mode = mode;
        this.activity = purchaseActivity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                // build the purchase flow parameters for the selected offer and launch it
                PurchaseActivity activity = this.activity;
                // Nothing launches unless product details have loaded and an offer is selected;
                // either way the monthly plan is made unclickable below.
                if (activity.productDetails != null && !activity.selectedProduct.isEmpty()) {
                    DataHolder dataHolder = new DataHolder(4, false);
                    ProductInfo productInfo = activity.productDetails;
                    dataHolder.first = productInfo;
                    if (productInfo.getOfferDetails() != null) {
                        productInfo.getOfferDetails().getClass();
                        String str = productInfo.getOfferDetails().offerToken;
                        if (str != null) {
                            // This token is only provisional: selectedProduct overwrites it a few
                            // lines down. Example: offer details carrying token "A" and
                            // selectedProduct "B" launch with "B".
                            dataHolder.second = str;
                        }
                    }
                    String str2 = activity.selectedProduct;
                    if (TextUtils.isEmpty(str2)) {
                        throw new IllegalArgumentException("offerToken can not be empty");
                    }
                    dataHolder.second = str2;
                    if (((ProductInfo)dataHolder.first) == null) {
                        throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                    }
                    // The flow is always built from exactly one product entry.
                    ReadOnlyList g = ListFactory.singleton(new ProductParams(dataHolder));
                    ArrayList arrayList = new ArrayList((Collection) g);
                    boolean isEmpty = arrayList.isEmpty();
                    if (isEmpty) {
                        throw new IllegalArgumentException("Details of the products must be provided.");
                    }
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        if (((ProductParams) it.next()) == null) {
                            throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                        }
                    }
                    FlowParams flowParams = new FlowParams(0);
                    // hasExtraToken is taken from the first and only product's extra token, being
                    // true when that token is non-empty.
                    flowParams.hasExtraToken = !isEmpty && !((ProductParams) arrayList.get(0)).productInfo.getExtraToken().isEmpty();
                    int i = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : 1;
                    boolean isEmpty2 = TextUtils.isEmpty(null);
                    if (i != 0 && !isEmpty2) {
                        throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                    }
                    flowParams.updateParams = new UpdateParams();
                    flowParams.extraItems = new ArrayList();
                    flowParams.productParamsList = com.google.android.gms.internal.play_billing.r_2.j(arrayList);
                    // The loading bar is shown and the plan options are hidden only after launch,
                    // so the user cannot pick again while the flow is open.
                    activity.billingClient.launchBillingFlow(activity, flowParams);
                    activity.loadingBar.setVisibility(View.VISIBLE);
                    activity.lifetimePlan.setVisibility(View.GONE);
                    activity.descriptionText.setVisibility(View.GONE);
                    activity.monthlyPlan.setClickable(false);
                }
                // This runs even when nothing was launched, leaving the monthly plan unclickable
                // after any click in this mode.
                activity.monthlyPlan.setClickable(false);
                return;
            case 1:
                this.activity.finish();
                return;
            case 2:
                PurchaseActivity purchaseActivity = this.activity;
                TaskQueue taskQueue = purchaseActivity.billingClient;
                SubscriptionQuery subscriptionQuery = new SubscriptionQuery(1);
                subscriptionQuery.value = "subs";
                // Precondition: billingClient must be non-null here, unlike the default branch,
                // which checks it.
                taskQueue.queryPurchases(subscriptionQuery.build(), new PurchaseUpdateListener(purchaseActivity, 2));
                return;
            default:
                PurchaseActivity purchaseActivity2 = this.activity;
                TaskQueue taskQueue2 = purchaseActivity2.billingClient;
                // A null client skips the query, and only the click is logged.
                if (taskQueue2 != null) {
                    SubscriptionQuery subscriptionQuery2 = new SubscriptionQuery(1);
                    subscriptionQuery2.value = "subs";
                    taskQueue2.queryPurchases(subscriptionQuery2.build(), new PurchaseUpdateListener(purchaseActivity2, 3));
                }
                Log.i("clicked", "true");
                return;
        }
    }
}
