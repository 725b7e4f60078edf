// Stand-in for Play-services Tasks' OnFailureListener: i(exception).
package L2;

public interface e extends c_2 {
    void i(Exception exception);
}
