// Stand-in for Play Billing's PurchasesUpdatedListener (obfuscated name): billing.PurchaseUpdateCallback extends it.
package W0;

import java.util.List;

public interface m_2 {
    void f(f_2 result, List purchases);
}
