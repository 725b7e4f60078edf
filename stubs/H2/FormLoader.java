// Stand-in for the consent SDK's form source: a provides the form component, b holds the form data.
package H2;

import java.util.concurrent.atomic.AtomicReference;

public final class FormLoader {
    public final Provider a;
    public final AtomicReference b = new AtomicReference();

    public FormLoader(Provider componentProvider) {
        this.a = componentProvider;
    }
}
