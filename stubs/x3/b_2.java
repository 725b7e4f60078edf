// Stand-in for the firebase encoders' EncodingException.
package x3;

public class b_2 extends RuntimeException {
    public b_2(String message) {
        super(message);
    }
}
