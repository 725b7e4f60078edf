// Stand-in for Play Billing's ProductDetailsResponseListener (obfuscated name, not a preferences store): y(result, details).
package j2;

import H0.ResultCallback;
import W0.f_2;

public interface PreferenceStore {
    void y(f_2 result, ResultCallback details);
}
