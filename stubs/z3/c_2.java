// Stand-in for the firebase JSON data encoder config: encoders by class a and b, fallback encoder c, ignore-null flag d.
package z3;

public class c_2 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;

    public c_2(Object objectEncoders, Object valueEncoders, Object fallbackEncoder, Object ignoreNullValues) {
        this.a = objectEncoders;
        this.b = valueEncoders;
        this.c = fallbackEncoder;
        this.d = ignoreNullValues;
    }
}
