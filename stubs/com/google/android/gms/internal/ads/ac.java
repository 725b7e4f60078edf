// Stand-in for Google Mobile Ads' native ad listener binder proxy: v1 delivers the loaded ads.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.RemoteException;

import java.util.List;

public final class ac extends F2.a_2 {
    public ac(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }

    public void v1(List ads) throws RemoteException {
        n0(ads);
    }
}
