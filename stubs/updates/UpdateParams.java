// Stand-in for Play Billing's BillingFlowParams.SubscriptionUpdateParams: no subscription is replaced.
package updates;

public class UpdateParams {
}
