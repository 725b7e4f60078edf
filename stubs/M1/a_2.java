// Stand-in for datatransport's dropped-events row mapper: kind 3 groups the (log_source, reason, count) rows by log source into the metrics builder and builds the client metrics.
package M1;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class a_2 {
    private final O1.h store;
    private final HashMap<String, List<long[]>> droppedBySource;
    private final R0.n_2 builder;
    private final int kind;

    public a_2(O1.h store, HashMap droppedBySource, R0.n_2 builder, int kind) {
        this.store = store;
        this.droppedBySource = droppedBySource;
        this.builder = builder;
        this.kind = kind;
    }

    public Object a(Cursor cursor) {
        while (cursor.moveToNext()) {
            droppedBySource.computeIfAbsent(cursor.getString(0), source -> new ArrayList<>()).add(new long[] {cursor.getInt(1), cursor.getLong(2)});
        }
        ((ArrayList<Object>) builder.j).addAll(droppedBySource.entrySet());
        return new K1.a_2(builder.i, (List<Object>) builder.j, builder.k, (String) builder.l);
    }
}
