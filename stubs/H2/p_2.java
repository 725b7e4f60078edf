// Stand-in for the consent SDK's form WebView: a plain WebView.
package H2;

import android.content.Context;
import android.webkit.WebView;

public final class p_2 extends WebView {
    public p_2(Context context) {
        super(context);
    }
}
