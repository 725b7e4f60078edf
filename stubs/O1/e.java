// Stand-in for datatransport's clean-up function: a() deletes the events older than the cutoff and returns how many.
package O1;

import android.database.sqlite.SQLiteDatabase;

public class e {
    private final h store;
    private final long cutoff;

    public e(h store, long cutoff) {
        this.store = store;
        this.cutoff = cutoff;
    }

    public Object a(SQLiteDatabase db) {
        return db.delete("events", "timestamp_ms < ?", new String[] {String.valueOf(cutoff)});
    }
}
