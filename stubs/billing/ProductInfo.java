// Stand-in for Play Billing's ProductDetails: the asked product with its one offer.
package billing;

public class ProductInfo {
    public static final class OfferDetails {
        public final String offerToken;

        OfferDetails(String offerToken) {
            this.offerToken = offerToken;
        }
    }

    private final OfferDetails offerDetails;

    public ProductInfo(String productId) {
        // The offer token is the product id, not one from Play.
        this.offerDetails = new OfferDetails(productId);
    }

    public OfferDetails getOfferDetails() {
        return offerDetails;
    }

    public String getExtraToken() {
        return "";
    }
}
