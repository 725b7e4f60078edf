// Stand-in for Play Billing's PurchasesUpdatedListener: the W0.m_2 call reaches onPurchasesUpdated.
package billing;

import java.util.List;

public interface PurchaseUpdateCallback extends W0.m_2 {
    void onPurchasesUpdated(TaskKey result, List purchases);

    @Override
    default void f(W0.f_2 result, List purchases) {
        onPurchasesUpdated((TaskKey) result, purchases);
    }
}
