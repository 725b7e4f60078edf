// Stand-in for Play Billing's BillingResult constants: the OK result the billing callbacks report.
package W0;

public final class z_2 {
    public static final f_2 k = new billing.TaskKey(0);
}
