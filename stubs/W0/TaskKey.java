// Stand-in for Play Billing's BillingResult (second obfuscated name): billing.TaskKey is the one class.
package W0;

public interface TaskKey {
}
