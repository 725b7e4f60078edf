// Stand-in for Play Billing's QueryPurchasesParams builder (value = product type), also the consent form error (value = message).
package billing;

public class SubscriptionQuery {
    public String value;

    public SubscriptionQuery(int i) {
    }

    public Object build() {
        return this;
    }
}
