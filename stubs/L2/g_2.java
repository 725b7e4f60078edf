// Stand-in for Play-services Tasks' TaskCompletionSource: a is the task it completes.
package L2;

public class g_2 {
    public final k_2 a = new k_2();
}
