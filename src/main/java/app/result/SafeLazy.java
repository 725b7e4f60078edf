/*
 * Computes a value once, on first demand, and caches it. While _value still equals the g_2.a
 * marker, getValue treats the value as not yet computed.
 */
package app.result;

import C3.g_2;

import O3.i_2;

import java.io.Serializable;

public final class SafeLazy implements Serializable {
    public volatile Object _value;
    public i_2 initializer;
    public final Object lock;

    public SafeLazy(N3.a_2 initializer) {
        this.initializer = (i_2) initializer;
        this._value = g_2.a;
        // The lock is the instance itself, so outside code that synchronizes on this object
        // competes with initialization.
        this.lock = this;
    }

    public final Object getValue() {
        Object localValue = this._value;
        if (localValue != g_2.a) {
            return localValue;
        }
        // Double-checked: only the first caller under the lock runs the initializer.
        synchronized (this.lock) {
            localValue = this._value;
            if (localValue == g_2.a) {
                i_2 currentInitializer = this.initializer;
                O3.h.b(currentInitializer);
                localValue = ((N3.a_2) currentInitializer).b();
                this._value = localValue;
                // Dropping the initializer lets it be collected. It cannot run again, because
                // _value no longer equals g_2.a.
                this.initializer = null;
            }
        }
        return localValue;
    }

    @Override
    public final String toString() {
        // The marker is checked first, so printing never triggers the initializer.
        if (this._value != g_2.a) {
            return String.valueOf(getValue());
        }
        return "Lazy value not initialized yet.";
    }
}
