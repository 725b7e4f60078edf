// Stand-in for the consent SDK's form factory type: a() builds the consent form.
package R0;

public interface s_2 extends H2.P_2 {
}
