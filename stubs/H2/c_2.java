// Stand-in for the consent SDK's consent form: show() records the consent at once and reports a clean dismissal.
package H2;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;

public final class c_2 {
    public final Handler handler;
    public final g_2 consentInformation;

    public c_2(Application application, q_2 request, Handler handler, B_2 executor, U_2 settings, R0.n_2 referenceCleaner, k_2 loader, g_2 consentInformation) {
        this.handler = handler;
        this.consentInformation = consentInformation;
    }

    public void show(Activity activity, AdCallback onDismissed) {
        consentInformation.b();
        handler.post(() -> onDismissed.j(null));
    }
}
