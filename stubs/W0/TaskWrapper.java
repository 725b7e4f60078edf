// Stand-in for Play Billing's service connection: tells the setup listener d that the client is connected.
package W0;

public final class TaskWrapper {
    public final TaskQueue e;
    public final Object d;

    public TaskWrapper(TaskQueue e, Runnable onConnected) {
        this.e = e;
        this.d = onConnected;
    }

    /**
     * Ignores the result; Play Billing passes it to onBillingSetupFinished.
     */
    public void c(TaskKey result) {
        ((Runnable) this.d).run();
    }
}
