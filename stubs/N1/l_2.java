// Stand-in for datatransport's client-health metrics collector: its event store i.
package N1;

public class l_2 {
    public final Object i;

    public l_2(O1.h store) {
        this.i = store;
    }
}
