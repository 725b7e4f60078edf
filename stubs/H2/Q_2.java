// Stand-in for the consent SDK's factory interface: a provider whose a() builds the object.
package H2;

public interface Q_2 extends P_2 {
}
