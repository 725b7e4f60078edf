// Stand-in for Play-services Tasks' listener holder: j is the listener, l the lock it is called under.
package L2;

public class LazyHolder {
    public Object j;
    public Object l;
}
