// Stand-in for datatransport's upload scheduling: event store b and the scheduler c that plans an upload for a transport context.
package N1;

public class m_2 {
    public final Object b;
    public final Scheduler c;

    public m_2(O1.h store, Scheduler scheduler) {
        this.b = store;
        this.c = scheduler;
    }

    public interface Scheduler {
        void a(H1.i_2 transportContext, int attemptNumber, boolean force);
    }
}
