// Stand-in for a Kotlin collections helper: the exception for an element an empty collection should not hold.
package C;

import java.util.Iterator;

public final class q_2 {
    public static RuntimeException l(Iterator iterator) {
        return new IllegalStateException("Unexpected element: " + iterator.next());
    }
}
