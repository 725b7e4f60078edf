// Stand-in for Play-services Tasks' listener type: what a Task's listener queue holds.
package L2;

public interface c_2 {
}
