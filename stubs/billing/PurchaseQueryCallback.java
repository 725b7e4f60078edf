// Stand-in for Play Billing's PurchasesResponseListener: the W0.l_2 call reaches onPurchasesQueried.
package billing;

import java.util.List;

public interface PurchaseQueryCallback extends W0.l_2 {
    /**
     * Gets no billing result, unlike Play Billing's onQueryPurchasesResponse.
     */
    void onPurchasesQueried(List purchases);

    @Override
    default void h(Object list) {
        onPurchasesQueried((List) list);
    }
}
