// Stand-in for Play-services Tasks' TaskExecutors: b is the main-thread executor.
package L2;

public final class h {
    public static final j_2 b = new j_2();
}
