// Stand-in for the consent SDK's per-application component: the providers of the consent information and its form.
package H2;

import android.app.Application;
import android.content.Context;

public final class AdsComponent {
    private static AdsComponent instance;
    public final Object j;
    public final Object k;
    public final Object l;
    public final Object m;
    public final Object n;
    public final Object o;
    public final Object p;

    private AdsComponent(Application application) {
        FormLoader formLoader = new FormLoader(Provider.b((Q_2) () -> new FormComponent(this)));
        g_2 consentInformation = new g_2(application, formLoader);
        j = new FormBuilder(application);
        k = Provider.b((Q_2) () -> consentInformation);
        l = k;
        m = Provider.b((Q_2) () -> formLoader);
        n = Provider.b((Q_2) U_2::new);
        o = k;
        E2.e appSetClient = new E2.e();
        appSetClient.j = application;
        p = appSetClient;
    }

    public static synchronized AdsComponent c(Context context) {
        if (instance == null) {
            instance = new AdsComponent((Application) context.getApplicationContext());
        }
        return instance;
    }

    public g_2 getConsentInformation() {
        return (g_2) ((Provider) k).a();
    }
}
