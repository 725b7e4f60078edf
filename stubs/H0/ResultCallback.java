// Stand-in for the consent SDK's callbacks and delegate provider: the kind selects the role.
package H0;

import app.melrinia.listeners.ConsentFormListener;

import billing.SubscriptionQuery;

import java.util.concurrent.atomic.AtomicReference;

public final class ResultCallback implements j_2, H2.AdCallback {
    public final int kind;
    public Object j;

    public ResultCallback(int kind, Object target) {
        this.kind = kind;
        this.j = target;
    }

    public ResultCallback(int kind, boolean unused) {
        this.kind = kind;
    }

    public ResultCallback(Object target) {
        this(0, target);
    }

    /** Kind 14: the object of the provider set in j. */
    @Override
    public Object a() {
        return ((H2.Provider) j).a();
    }

    /** Kind 11 keeps a preloaded form; kind 12 hands a form result (null = no error) to the listener. */
    @Override
    public void j(Object value) {
        switch (kind) {
            case 11:
                ((AtomicReference) j).set(value);
                return;
            case 12:
                ((ConsentFormListener) j).onConsentFormResult((SubscriptionQuery) value);
                return;
            default:
                return;
        }
    }

    /** A continuation that passes the finished task on. */
    public Object l(L2.k_2 task) {
        return task;
    }
}
