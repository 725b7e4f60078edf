// Stand-in for Play Billing's BillingClient: connects, gives the asked product, answers unpaid (a launched flow is cancelled, no purchases); only a test may grant one purchase.
package billing;

import android.app.Activity;

import com.android.billingclient.api.Purchase;

import java.util.Collections;

import L2.h;
import W0.TaskWrapper;
import W0.l_2;
import W0.m_2;
import app.melrinia.listeners.PurchaseUpdateListener;
import app.task.TaskDispatcher;
import app.task.TaskRunnable;

public class TaskQueue extends W0.TaskQueue {
    private static Purchase testPurchase;

    public static void grantPurchaseForTest(Purchase purchase) {
        testPurchase = purchase;
    }

    public TaskQueue(PurchaseUpdateCallback listener) {
        f.k = listener;
    }

    public void startConnection(Runnable onConnected) {
        h.b.execute(new TaskRunnable(10, new TaskWrapper(this, onConnected)));
    }

    /**
     * No Play query is made: one product built from the asked id is returned.
     */
    public void queryProductDetails(String productId, l_2 listener) {
        h.b.execute(() -> listener.h(Collections.singletonList(new ProductInfo(productId))));
    }

    /**
     * Shows no purchase screen, unlike Play Billing; a pending test purchase goes to the update
     * listener once, and either this call or queryPurchases clears it.
     */
    public Object launchBillingFlow(Activity activity, FlowParams params) {
        Purchase purchase = testPurchase;
        testPurchase = null;
        if (purchase != null) {
            h.b.execute(() -> ((m_2) f.k).f(new TaskKey(0), Collections.singletonList(purchase)));
        } else {
            h.b.execute(new TaskDispatcher(24, new TaskKey(1), this));
        }
        return new TaskKey(0);
    }

    public void queryPurchases(Object params, PurchaseQueryCallback callback) {
        Purchase purchase = testPurchase;
        testPurchase = null;
        if (purchase != null) {
            h.b.execute(() -> callback.h(Collections.singletonList(purchase)));
        } else {
            h.b.execute(new TaskDispatcher(27, callback, this));
        }
    }

    public void acknowledgePurchase(Purchase purchase, PurchaseUpdateListener listener) {
        h.b.execute(new TaskDispatcher(23, listener, this));
    }
}
