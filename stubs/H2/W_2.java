// Stand-in for the consent SDK's form check: a() is true when no consent form is needed any more.
package H2;

public interface W_2 {
    boolean a();
}
