// Stand-in for the consent SDK's preload holder: c holds a preloaded form.
package H2;

import java.util.concurrent.atomic.AtomicReference;

public final class l_2 {
    public final AtomicReference c = new AtomicReference();
}
