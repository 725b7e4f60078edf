// Stand-in for a library's screen state: whether the user is present.
package common;

public class ScreenState {
    public boolean userPresent;
}
