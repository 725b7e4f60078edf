// Stand-in for Play-services Tasks' OnCanceledListener: the L2.LazyValue call reaches onCanceled.
package tasks;

public interface LazyValue extends L2.LazyValue {
    void onCanceled();

    @Override
    default void a() {
        onCanceled();
    }
}
