/*
 * Gathers several unrelated callbacks in one class, whose meaning depends on which interface the
 * caller uses and on kind. Each method casts target to a different type, so a task must be built
 * with the object its caller expects, or a ClassCastException follows. As an activity-result
 * callback it reacts to a boolean answer through the fragment's helper. As a database factory it
 * builds an open helper for a named database. c() runs one of four database jobs chosen by kind,
 * and upload sends one gzip JSON POST and turns the reply or a send failure into an F1.c_2.
 */
package app.transport.backend;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;

import androidx.activity.result.ActivityResultCallback;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.melrinia.MelriNiaHelper;

import com.alnerel.melrinia.ui.notifications.NotificationsFragment;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class TransportTask implements ActivityResultCallback<Boolean>, SupportSQLiteOpenHelper.Factory, P1.b_2 {
    /**
     * Selects the job in c(). The values 3, 4 and 5 have their own branches, and every other
     * value, including 0, runs the default branch that schedules uploads.
     */
    public final int kind;
    public final Object target;

    public TransportTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onActivityResult(Boolean value) {
        NotificationsFragment fragment = (NotificationsFragment) this.target;
        MelriNiaHelper melriNiaHelper = fragment.notificationHelper;
        // Whether the answer is true or false, the same step runs: a service check is scheduled
        // only when the battery service is not already running.
        if (value.booleanValue()) {
            if (!melriNiaHelper.isBatteryServiceRunning()) {
                melriNiaHelper.scheduleServiceCheck();
            }
        } else if (!melriNiaHelper.isBatteryServiceRunning()) {
            melriNiaHelper.scheduleServiceCheck();
        }
        // Written after either answer, so the reply is recorded even when nothing was scheduled.
        fragment.preferences.putBoolean("notificationAnswered", true);
    }

    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration databaseConfig) {
        Context context = (Context) this.target;
        SupportSQLiteOpenHelper.Callback callback = databaseConfig.callback;
        O3.h.e(callback, "callback");
        String name = databaseConfig.name;
        boolean hasName = true;
        // Null and empty names both count as missing, so "" is rejected just like null.
        if (name == null || name.length() == 0) {
            hasName = false;
        }
        if (!hasName) {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
        }
        return new w0.g_2(context, name, callback, true, true);
    }

    @Override
    public Object c() {
        Object target = this.target;
        switch (this.kind) {
            case 3:
                {
                    // Reads and aggregates the dropped-event counters.
                    O1.h store = (O1.h) target;
                    int ignored = K1.a_2.e;
                    R0.n_2 metricsBuilder = new R0.n_2();
                    metricsBuilder.i = null;
                    metricsBuilder.j = new ArrayList<>();
                    metricsBuilder.k = null;
                    metricsBuilder.l = "";
                    HashMap map = new HashMap<>();
                    SQLiteDatabase database = store.a();
                    // The read runs inside a transaction. If the query or its handler throws,
                    // setTransactionSuccessful is skipped and endTransaction rolls the transaction
                    // back.
                    database.beginTransaction();
                    K1.a_2 metrics;
                    try {
                        metrics = (K1.a_2) O1.h.n(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]),
                                new M1.a_2(store, map, metricsBuilder, 3));
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    return metrics;
                }
            case 4:
                {
                    // Removes events older than the configured age.
                    O1.h store = (O1.h) target;
                    // The cutoff is store.j.k() minus store.l.d, so 10,000 minus 3,000 gives
                    // 7,000. O1.e receives the store and that cutoff, and whatever store.d returns
                    // is read as the removed count.
                    long cutoff = store.j.k() - store.l.d;
                    Integer removedCount = (Integer) store.d(new O1.e(store, cutoff));
                    return removedCount;
                }
            case 5:
                {
                    // Clears the dropped-event counters and records the upload time.
                    O1.h store = (O1.h) ((N1.l_2) target).i;
                    SQLiteDatabase database = store.a();
                    database.beginTransaction();
                    try {
                        // Both statements share one transaction, so the counters are cleared only
                        // if the timestamp update also succeeds, and the other way round.
                        database.compileStatement("DELETE FROM log_event_dropped").execute();
                        database.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.j.k())
                                .execute();
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    return null;
                }
            default:
                {
                    // Schedules an upload for every transport context that still has events.
                    N1.m_2 uploader = (N1.m_2) target;
                    SQLiteDatabase database = ((O1.h) uploader.b).a();
                    database.beginTransaction();
                    ArrayList<Object> contexts;
                    try {
                        // Joining with events keeps only contexts that have at least one event,
                        // and distinct folds a context with many events into one row.
                        Cursor cursor = database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
                        try {
                            contexts = new ArrayList<>();
                            while (cursor.moveToNext()) {
                                E2.e contextBuilder = H1.i_2.a();
                                contextBuilder.m(cursor.getString(1));
                                // Backend name, priority and extras come from columns 1 to 3, with
                                // the stored priority integer mapped through R1.a_2.b.
                                contextBuilder.l = R1.a_2.b(cursor.getInt(2));
                                String extras = cursor.getString(3);
                                // A null extras column stays null. Otherwise the text is decoded
                                // as Base64 with the default flags.
                                contextBuilder.k = extras == null ? null : Base64.decode(extras, 0);
                                contexts.add(contextBuilder.c());
                            }
                        } finally {
                            // The cursor is closed before the transaction ends, even when building
                            // a context throws.
                            cursor.close();
                        }
                        database.setTransactionSuccessful();
                    } finally {
                        database.endTransaction();
                    }
                    // Scheduling starts only after the transaction has ended. Every context is
                    // passed with the same arguments, 1 and false.
                    for (Object transportContext : contexts) {
                        uploader.c.a((H1.i_2) transportContext, 1, false);
                    }
                    return null;
                }
        }
    }

    public F1.c_2 upload(Object obj) throws IOException {
        F1.b_2 request = (F1.b_2) obj;
        F1.d_2 backend = (F1.d_2) this.target;
        URL url = request.a;
        String requestTag = "TRuntime.".concat("CctTransportBackend");
        if (Log.isLoggable(requestTag, 4)) {
            Log.i(requestTag, String.format("Making request to: %s", url));
        }
        // Opening the connection sends nothing yet. The request goes out when the output stream is
        // first requested below.
        HttpURLConnection httpURLConnection = (HttpURLConnection) request.a.openConnection();
        httpURLConnection.setConnectTimeout(30000);
        httpURLConnection.setReadTimeout(backend.g);
        httpURLConnection.setDoOutput(true);
        // Redirects are not followed here. The status and the Location header are handed back to
        // the caller instead.
        httpURLConnection.setInstanceFollowRedirects(false);
        httpURLConnection.setRequestMethod("POST");
        httpURLConnection.setRequestProperty("User-Agent", "datatransport/3.1.8 android/");
        httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
        httpURLConnection.setRequestProperty("Content-Type", "application/json");
        httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = request.c;
        // The API key header is added only when the request carries a key.
        if (apiKey != null) {
            httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // Only failures while sending the body are turned into 500/400 responses.
        try (OutputStream outputStream = httpURLConnection.getOutputStream();
                GZIPOutputStream gzipOutputStream = new GZIPOutputStream(outputStream)) {
            j2.k_2 encoderHolder = backend.a;
            G1.i_2 payload = request.b;
            BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(gzipOutputStream));
            z3.c_2 encoderConfig = (z3.c_2) encoderHolder.j;
            z3.d_2 encoder = new z3.d_2(bufferedWriter, encoderConfig.a, encoderConfig.b, encoderConfig.c, encoderConfig.d);
            encoder.e(payload);
            encoder.g();
            // Closing the resources in reverse order finishes the gzip stream and writes its
            // trailer before the response code is requested, so the body is complete by then.
            encoder.b.flush();
        } catch (ConnectException | UnknownHostException e) {
            R0.f_2.g("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new F1.c_2(500, null, 0L);
        } catch (x3.b_2 | IOException e) {
            R0.f_2.g("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new F1.c_2(400, null, 0L);
        }
        // Failures after the body is sent, including one here, are not turned into a status. They
        // propagate as IOException.
        int responseCode = httpURLConnection.getResponseCode();
        Integer statusCode = Integer.valueOf(responseCode);
        String statusTag = "TRuntime.".concat("CctTransportBackend");
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", statusCode));
        }
        R0.f_2.f("CctTransportBackend", "Content-Type: %s", httpURLConnection.getHeaderField("Content-Type"));
        R0.f_2.f("CctTransportBackend", "Content-Encoding: %s", httpURLConnection.getHeaderField("Content-Encoding"));
        // Codes 301, 302 and 307 return the Location header as a URL. A missing or malformed
        // header makes new URL throw MalformedURLException, which is itself an IOException.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            return new F1.c_2(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0L);
        }
        // Every other code apart from 200 comes back with no URL and 0.
        if (responseCode != 200) {
            return new F1.c_2(responseCode, null, 0L);
        }
        try (InputStream inputStream = httpURLConnection.getInputStream();
                InputStream responseStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
            return new F1.c_2(responseCode, null, G1.n_2.a(new BufferedReader(new InputStreamReader(responseStream))).a);
        }
    }
}
