// Stand-in for WorkManager's AbstractFuture cancellation state: the value a cancelled future holds.
package T0;

public final class a_2 {
}
