// Stand-in for Play Billing's BillingResult: a response code (0 OK, 1 user cancelled).
package billing;

public class TaskKey implements W0.TaskKey, W0.f_2 {
    public final int responseCode;

    public TaskKey(int responseCode) {
        this.responseCode = responseCode;
    }
}
