// Stand-in for Google Mobile Ads' ad view host: l holds the ad views; b(request) serves no ad (no network).
package Z1;

import android.view.ViewGroup;

public final class H0_2 {
    public ViewGroup l;

    public void b(Object request) {
    }
}
