// Stand-in for WorkManager's WorkForegroundUpdater: its task executor a.
package S0;

public class t_2 {
    public final o_2 a;

    public t_2(o_2 taskExecutor) {
        this.a = taskExecutor;
    }
}
