// Stand-in for Material's SnackbarManager (queue of m3 snackbars: lock i, handler j, current k, next l); its no-arg form is also the metrics builder that TransportTask fills.
package R0;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import m3.e;
import m3.i_2;

public class n_2 {
    private static n_2 instance;
    public Object i = new Object();
    public Object k;
    public Object l;
    public Object j = new Handler(Looper.getMainLooper(), message -> {
        i_2 record = (i_2) message.obj;
        synchronized (i) {
            if (k == record || l == record) {
                d(record, 2);
            }
        }
        return true;
    });

    public static synchronized n_2 g() {
        if (instance == null) {
            instance = new n_2();
        }
        return instance;
    }

    public boolean i(e callback) {
        // A null callback matches a current record whose callback has been collected, unlike
        // Material's SnackbarManager, where a null callback never matches.
        return k != null && ((i_2) k).a.get() == callback;
    }

    public void m(i_2 record) {
        if (record.b == -2) {
            return;
        }
        int delay = record.b > 0 ? record.b : record.b == -1 ? 1500 : 2750;
        Handler handler = (Handler) j;
        handler.removeCallbacksAndMessages(record);
        handler.sendMessageDelayed(Message.obtain(handler, 0, record), delay);
    }

    public boolean d(i_2 record, int event) {
        e callback = (e) record.a.get();
        if (callback == null) {
            return false;
        }
        ((Handler) j).removeCallbacksAndMessages(record);
        callback.dismiss(event);
        return true;
    }

    public void n() {
        if (l != null) {
            k = l;
            l = null;
            e callback = (e) ((i_2) k).a.get();
            if (callback != null) {
                callback.show();
            } else {
                k = null;
            }
        }
    }

    public void onDismissed(e callback) {
        synchronized (i) {
            if (i(callback)) {
                k = null;
                n();
            }
        }
    }
}
