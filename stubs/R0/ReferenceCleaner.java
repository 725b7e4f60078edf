// Stand-in for a reference-queue cleaner: the queue k, and f that drops an entry whose referent is gone.
package R0;

import b1.ReferenceEntry;

import java.lang.ref.ReferenceQueue;

public class ReferenceCleaner {
    public final ReferenceQueue<Object> k = new ReferenceQueue<>();

    public void f(ReferenceEntry entry) {
        entry.clear();
    }
}
