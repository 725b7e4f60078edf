// Stand-in for Play in-app review's listener type: marks a review-flow listener.
package review;

public interface ReviewCallback {
}
