// Stand-in for the consent SDK's form request: the application the form is loaded for (no network).
package H2;

import android.app.Application;

public final class q_2 {
    public final Application i;

    public q_2(Application application) {
        this.i = application;
    }
}
