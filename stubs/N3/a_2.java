// Stand-in for Kotlin's Function0: a function of no arguments.
package N3;

public interface a_2 {
    Object b();
}
