// Stand-in for the consent SDK's consent information: the consent is stored on the device; no network.
package H2;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;

import app.melrinia.listeners.ConsentErrorHandler;

public final class g_2 implements W_2 {
    public final FormLoader c;
    private final SharedPreferences preferences;

    public g_2(Application application, FormLoader formLoader) {
        this.c = formLoader;
        this.preferences = application.getSharedPreferences("consent_information", 0);
    }

    /**
     * True only once b() has stored consent; in the UMP SDK it is also true when no consent is
     * required.
     */
    public boolean canRequestAds() {
        return preferences.getBoolean("consentObtained", false);
    }

    /** A form is required until consent is stored; onFailure is for network errors, which never happen here. */
    public void requestConsentInfoUpdate(Activity activity, Runnable onSuccess, ConsentErrorHandler onFailure) {
        c.b.set(canRequestAds() ? null : new FormData());
        C_2.a.post(onSuccess);
    }

    @Override
    public boolean a() {
        return canRequestAds();
    }

    public void b() {
        preferences.edit().putBoolean("consentObtained", true).apply();
        c.b.set(null);
    }
}
