// Stand-in for Google Mobile Ads' binder stub base: a transaction goes to B3.
package com.google.android.gms.internal.ads;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class F7 extends Binder implements IInterface {
    public F7(String descriptor) {
        attachInterface(this, descriptor);
    }

    public abstract boolean B3(int code, Parcel data, Parcel reply) throws RemoteException;

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return B3(code, data, reply) || super.onTransact(code, data, reply, flags);
    }
}
