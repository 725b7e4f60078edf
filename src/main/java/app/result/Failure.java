/*
 * Wraps a Throwable as a serializable value. Equality is decided by O3.h.a on the two exceptions,
 * and the hash comes from the exception alone.
 */
package app.result;

import java.io.Serializable;

public final class Failure implements Serializable {
    public final Throwable exception;

    public Failure(Throwable exception) {
        O3.h.e(exception, "exception");
        this.exception = exception;
    }

    @Override
    public final boolean equals(Object o) {
        return (o instanceof Failure) && O3.h.a(this.exception, ((Failure) o).exception);
    }

    @Override
    public final int hashCode() {
        return this.exception.hashCode();
    }

    @Override
    public final String toString() {
        return "Failure(" + this.exception + ')';
    }
}
