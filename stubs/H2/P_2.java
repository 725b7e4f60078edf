// Stand-in for the consent SDK's provider interface: a() hands out the provided object.
package H2;

public interface P_2 {
    Object a();
}
