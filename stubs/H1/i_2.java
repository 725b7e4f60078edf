// Stand-in for datatransport's TransportContext: backend name, extras and priority; a() starts a builder.
package H1;

public class i_2 {
    public final String backendName;
    public final byte[] extras;
    public final Object priority;

    public i_2(String backendName, byte[] extras, Object priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }

    public static E2.e a() {
        return new E2.e();
    }
}
