// Stand-in for the consent SDK's instance factory: i holds the given instance.
package H2;

public class S_2 {
    public final Object i;

    public S_2(Object instance) {
        this.i = instance;
    }
}
