/*
 * Client-side binder proxy. bmSdkDmEnable writes the interface token, sends transaction code 1 to
 * the remote binder and reads back a boolean encoded as an int.
 */
package com.google.ik_sdk.remote;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.dortalor.android.sdk.control.IKSdkConnectInterface;

public final class ConnectInterfaceProxy implements IKSdkConnectInterface {

    public final IBinder remote;

    public ConnectInterfaceProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    @Override
    public final boolean bmSdkDmEnable() throws RemoteException {
        Parcel obtain = Parcel.obtain();
        Parcel obtain2 = Parcel.obtain();
        try {
            obtain.writeInterfaceToken("com.dortalor.android.sdk.control.IKSdkConnectInterface");
            this.remote.transact(1, obtain, obtain2, 0);
            // Rethrows any exception reported by the remote side before the result is read; a
            // nonzero int means true. The finally block recycles both parcels even on failure.
            obtain2.readException();
            return obtain2.readInt() != 0;
        } finally {
            obtain2.recycle();
            obtain.recycle();
        }
    }
}
