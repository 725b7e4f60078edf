// Stand-in for Google Mobile Ads' load-callback binder proxy: G(code) reports a failed load.
package Z1;

import android.os.IBinder;
import android.os.RemoteException;

public final class AdCallbackProxy extends F2.a_2 {
    public AdCallbackProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }

    public void G(int errorCode) throws RemoteException {
        n0(errorCode);
    }
}
