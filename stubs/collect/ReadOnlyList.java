// Stand-in for Guava's ImmutableList: a fixed, read-only list.
package collect;

import java.util.AbstractList;

public final class ReadOnlyList extends AbstractList<Object> {
    private final Object[] items;

    ReadOnlyList(Object... items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
