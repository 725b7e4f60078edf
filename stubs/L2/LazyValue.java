// Stand-in for Play-services Tasks' OnCanceledListener: a().
package L2;

public interface LazyValue extends c_2 {
    void a();
}
