// Stand-in for Play-services Tasks' Continuation: l(task) gives the next result.
package L2;

public interface a_2 {
    Object l(k_2 task) throws Exception;
}
