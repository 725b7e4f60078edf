// Stand-in for datatransport's data encoder: its JSON encoder config j.
package j2;

public class k_2 {
    public final Object j;

    public k_2(Object encoderConfig) {
        this.j = encoderConfig;
    }
}
