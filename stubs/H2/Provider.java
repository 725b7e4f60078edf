// Stand-in for the consent SDK's memoizing provider: b(factory) builds the object once, on first a().
package H2;

public final class Provider implements P_2 {
    private final P_2 factory;
    private Object instance;

    private Provider(P_2 factory) {
        this.factory = factory;
    }

    public static Provider b(Object factory) {
        return new Provider((P_2) factory);
    }

    @Override
    public synchronized Object a() {
        if (instance == null) {
            instance = factory.a();
        }
        return instance;
    }
}
