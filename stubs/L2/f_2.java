// Stand-in for Play-services Tasks' RuntimeExecutionException: wraps a failure's cause.
package L2;

public class f_2 extends RuntimeException {
}
