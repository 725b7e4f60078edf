// Stand-in for datatransport's batched log request value type.
package G1;

public class i_2 {
}
