// Stand-in for Play-services Tasks' Task as its listeners see it: L2.k_2 implements it.
package tasks;

public interface TaskResult {
}
