// Stand-in for a library weak reference entry: what a reference queue hands back once its referent is collected.
package b1;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public class ReferenceEntry extends WeakReference<Object> {
    public ReferenceEntry(Object referent, ReferenceQueue<Object> queue) {
        super(referent, queue);
    }
}
