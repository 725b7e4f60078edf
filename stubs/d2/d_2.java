// Stand-in for Google Mobile Ads' analytics event sender: the event is logged, nothing is sent.
package d2;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class d_2 {
    public static void a(Context context, String appId, Bundle event, R0.e callback) {
        Log.i("Ads", "event for " + appId + ": " + event);
    }
}
