// Stand-in for Play-services Tasks' OnCompleteListener: g(task).
package L2;

public interface d_2 extends c_2 {
    void g(k_2 task);
}
