// Stand-in for datatransport's SynchronizationGuard.CriticalSection: c() runs the guarded work.
package P1;

public interface b_2 {
    Object c();
}
