// Stand-in for Play Billing's BillingResult constants: the OK result the connection reports.
package W0;

public final class Tokens {
    public static final TaskKey k = new billing.TaskKey(0);
}
