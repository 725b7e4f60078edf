// Stand-in for Play Billing's BillingResult (obfuscated name): the type the billing dispatch kinds pass; billing.TaskKey is the one class.
package W0;

public interface f_2 {
}
