// Stand-in for the consent SDK's form configuration type: the form data is one.
package H2;

public interface m_2 {
}
