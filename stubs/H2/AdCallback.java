// Stand-in for the consent SDK's listener: j(value) receives a loaded form, a result or an error.
package H2;

public interface AdCallback {
    void j(Object value);
}
