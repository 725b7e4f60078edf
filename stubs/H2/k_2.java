// Stand-in for the consent SDK's form loader: builds the form through its content factory, no network.
package H2;

import android.app.Application;

public final class k_2 extends AdLoader {
    public final g_2 consentInformation;
    public final m_2 formData;
    public final R0.s_2 contentFactory;

    public k_2(Application application, q_2 request, g_2 consentInformation, m_2 formData, R0.s_2 contentFactory) {
        this.consentInformation = consentInformation;
        this.formData = formData;
        this.contentFactory = contentFactory;
    }

    @Override
    public void a(AdCallback onLoaded, AdCallback onFailed) {
        if (formData == null) {
            onFailed.j(new AdError("No available form can be built.", 3).a());
            return;
        }
        onLoaded.j(contentFactory.a());
    }
}
