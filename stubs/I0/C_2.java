// Stand-in for WorkManager's WorkRequest.Builder: the WorkSpec b that b() builds a request from.
package I0;

public abstract class C_2 {
    public Object b;

    public abstract Object b();
}
