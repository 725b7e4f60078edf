// Stand-in for the consent SDK's instance holder: i is the application or the form data.
package H2;

public final class FormBuilder extends S_2 {
    public FormBuilder(Object instance) {
        super(instance);
    }
}
