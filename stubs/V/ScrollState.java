// Stand-in for AndroidX ViewDragHelper: the drag state that its idle runnable resets.
package V;

public class ScrollState {
    public int state;

    public void n(int state) {
        this.state = state;
    }
}
