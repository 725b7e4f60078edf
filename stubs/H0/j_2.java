// Stand-in for the consent SDK's delegate provider interface: a provider filled after construction.
package H0;

public interface j_2 extends H2.P_2 {
}
