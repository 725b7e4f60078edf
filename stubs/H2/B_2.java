// Stand-in for the consent SDK's main-thread executor: runs a task on the main looper.
package H2;

import java.util.concurrent.Executor;

public final class B_2 implements Executor {
    @Override
    public void execute(Runnable command) {
        C_2.a.post(command);
    }
}
