// Stand-in for datatransport's SQLite event store: database a(), clock j, config l (maximum event age d); d() runs a function in one transaction.
package O1;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class h extends SQLiteOpenHelper {
    public final Clock j;
    public final Config l;

    public h(Context context, String name, Clock clock, Config config) {
        super(context, name, null, 1);
        this.j = clock;
        this.l = config;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, extras TEXT)");
        // Events have no payload or code columns, unlike datatransport's events table.
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, timestamp_ms INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL, events_dropped_count INTEGER NOT NULL, PRIMARY KEY(log_source, reason))");
        db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms INTEGER)");
        db.execSQL("INSERT INTO global_log_event_state VALUES (?)", new Object[] {j.k()});
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public SQLiteDatabase a() {
        return getWritableDatabase();
    }

    public static Object n(Cursor cursor, M1.a_2 mapper) {
        try {
            return mapper.a(cursor);
        } finally {
            cursor.close();
        }
    }

    public Object d(e function) {
        SQLiteDatabase db = a();
        db.beginTransaction();
        try {
            Object result = function.a(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    public interface Clock {
        long k();
    }

    public static class Config {
        public final long d;

        public Config(long maxEventAgeMillis) {
            this.d = maxEventAgeMillis;
        }
    }
}
