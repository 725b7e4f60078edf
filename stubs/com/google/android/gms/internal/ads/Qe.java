// Stand-in for Google Mobile Ads' remote callback binder proxy: t(code) reports a result code.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.RemoteException;

public final class Qe extends F2.a_2 {
    public Qe(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }

    public void t(int resultCode) throws RemoteException {
        n0(resultCode);
    }
}
