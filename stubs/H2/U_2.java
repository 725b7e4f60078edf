// Stand-in for the consent SDK's request settings: none are used without a network.
package H2;

public final class U_2 {
}
