// Stand-in for Play in-app review's ReviewManager: the review flow shows nothing and its Task succeeds.
package review;

import android.app.Activity;

import L2.k_2;

public final class ReviewManager {
    public static k_2 launchReviewFlow(Activity activity) {
        k_2 task = new k_2();
        task.g(null);
        return task;
    }
}
