// Stand-in for a coroutine dispatcher: the executor constraint tracking runs on.
package W3;

import java.util.concurrent.Executor;

public interface L_2 extends Executor {
}
