// Stand-in for Play services' app-set-ID client (context j, its "app_set_id_storage" preferences) and datatransport's TransportContext builder (backend m, extras k, priority l, c() builds).
package E2;

import android.content.Context;
import android.content.SharedPreferences;

public class e {
    public Object j;
    public Object k;
    public Object l;
    private String backendName;

    public static SharedPreferences s(Context context) {
        return context.getSharedPreferences("app_set_id_storage", 0);
    }

    public static void t(Context context) throws d_2 {
        if (!s(context).edit().putLong("app_set_id_last_used_time", System.currentTimeMillis()).commit()) {
            throw new d_2("Failed to store app set ID last used time.");
        }
    }

    public void m(String backendName) {
        if (backendName == null) {
            throw new NullPointerException("Null backendName");
        }
        this.backendName = backendName;
    }

    public Object c() {
        // Names both properties even when only one is missing, unlike the AutoValue builder in
        // datatransport, which lists only the missing ones.
        if (backendName == null || l == null) {
            throw new IllegalStateException("Missing required properties: backendName priority");
        }
        return new H1.i_2(backendName, (byte[]) k, l);
    }

    public R0.n_2 r() {
        return new R0.n_2();
    }
}
