/*
 * Holds two values of any type as one immutable, serializable pair. Equality is checked side by
 * side with O3.h.a.
 */
package app.result;

import java.io.Serializable;

public final class Pair implements Serializable {
    public final Object first;
    public final Object second;

    public Pair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Pair)) {
            return false;
        }
        Pair pair = (Pair) obj;
        return O3.h.a(this.first, pair.first) && O3.h.a(this.second, pair.second);
    }

    @Override
    public final int hashCode() {
        Object a = this.first;
        // A null side hashes as 0, so a first hash of 2 and a second hash of 5 give 2*31+5 = 67,
        // and two nulls give 0.
        int hashCode = (a == null ? 0 : a.hashCode()) * 31;
        Object b = this.second;
        return hashCode + (b != null ? b.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "(" + this.first + ", " + this.second + ')';
    }
}
