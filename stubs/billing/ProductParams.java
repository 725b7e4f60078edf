// Stand-in for Play Billing's BillingFlowParams.ProductDetailsParams: the product taken from its builder.
package billing;

import common.DataHolder;

public class ProductParams {
    public final ProductInfo productInfo;

    public ProductParams(DataHolder builder) {
        this.productInfo = (ProductInfo) builder.first;
    }
}
