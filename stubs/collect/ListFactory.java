// Stand-in for Guava's ImmutableList.of: a read-only list of one element.
package collect;

public final class ListFactory {
    /**
     * Accepts null, which Guava's ImmutableList.of rejects with an exception.
     */
    public static ReadOnlyList singleton(Object item) {
        return new ReadOnlyList(item);
    }
}
