// Stand-in for AndroidX Consumer: accepts one value.
package K;

public interface e {
    void a(Object value);
}
