// Stand-in for the value kept in the helper's metadata slot when it is made for the app.
package g0;

public class a_2 {
}
