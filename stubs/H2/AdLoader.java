// Stand-in for the consent SDK's form loader: a(onLoaded, onFailed) loads the form; i holds a pending failure listener.
package H2;

import java.util.concurrent.atomic.AtomicReference;

public abstract class AdLoader {
    public final AtomicReference i = new AtomicReference();

    public abstract void a(AdCallback onLoaded, AdCallback onFailed);
}
