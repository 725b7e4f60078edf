// Stand-in for datatransport's EncodedPayload value type.
package H1;

public class k_2 {
}
