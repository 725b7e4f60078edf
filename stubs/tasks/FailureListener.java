// Stand-in for Play-services Tasks' OnFailureListener: the L2.e call reaches onFailure.
package tasks;

import L2.e;

public interface FailureListener extends e {
    void onFailure(Exception exception);

    @Override
    default void i(Exception exception) {
        onFailure(exception);
    }
}
