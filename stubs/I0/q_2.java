// Stand-in for WorkManager's worker result type that a WorkerWrapper keeps.
package I0;

public class q_2 {
}
