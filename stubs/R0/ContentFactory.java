// Stand-in for the consent SDK's form factory: a() builds the form with the given component factory.
package R0;

import H2.Provider;
import H2.Q_2;

public final class ContentFactory implements s_2 {
    public final int kind;
    public final Provider requestProvider;
    public final Q_2 formFactory;

    public ContentFactory(int kind, Provider requestProvider, Q_2 formFactory) {
        this.kind = kind;
        this.requestProvider = requestProvider;
        this.formFactory = formFactory;
    }

    @Override
    public Object a() {
        return formFactory.a();
    }
}
