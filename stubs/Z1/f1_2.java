// Stand-in for Google Mobile Ads' ad request converter: the request becomes a parcelable bundle for the context's package.
package Z1;

import android.content.Context;
import android.os.Bundle;

public final class f1_2 {
    public static Object a(Context context, F0_2 request) {
        Bundle parcel = new Bundle();
        parcel.putString("package", context.getPackageName());
        return parcel;
    }
}
