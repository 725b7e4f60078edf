// Stand-in for the consent SDK's form error: a() gives the error object its listeners receive.
package H2;

import billing.SubscriptionQuery;

public final class AdError {
    public final String message;
    public final int code;

    public AdError(String message, int code) {
        this.message = message;
        this.code = code;
    }

    public Object a() {
        SubscriptionQuery error = new SubscriptionQuery(code);
        error.value = message;
        return error;
    }
}
