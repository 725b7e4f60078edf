// Stand-in for Kotlin's Lambda: the base of a lambda of no arguments.
package O3;

public abstract class i_2 implements N3.a_2 {
}
