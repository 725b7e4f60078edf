// Stand-in for Play-services Tasks' OnCompleteListener: the L2.d_2 call reaches onComplete.
package tasks;

import L2.d_2;
import L2.k_2;

public interface CompleteListener extends d_2 {
    void onComplete(TaskResult task);

    @Override
    default void g(k_2 task) {
        onComplete(task);
    }
}
