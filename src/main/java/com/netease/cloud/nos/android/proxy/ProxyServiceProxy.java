/*
 * Forwards ProxyService calls to a binder in another process. Each call writes the interface
 * token, then a 1 or 0 flag for whether an argument follows, then the argument's own parcel form.
 * It sends this with transaction code 1 for request or 2 for configure, and rethrows any exception
 * the far side wrote into the reply.
 */
package com.netease.cloud.nos.android.proxy;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The caller's side of a ProxyService in another process: marshals each call over the binder.
 */
final class ProxyServiceProxy implements ProxyService {
    private static final String DESCRIPTOR = "com.netease.cloud.nos.android.d.a";
    private final IBinder remote;

    ProxyServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public boolean request(ProxyRequest request) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            // A null argument is sent as a lone 0, so the other side can tell it apart from an
            // object that is present.
            if (request != null) {
                data.writeInt(1);
                request.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            // Flags 0 makes this a blocking two-way call that waits for the reply.
            remote.transact(1, data, reply, 0);
            reply.readException();
            // Any non-zero int in the reply counts as true.
            return reply.readInt() != 0;
        } finally {
            // Both parcels go back to the pool even when transact or readException throws.
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void configure(ProxyConfig config) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            if (config != null) {
                data.writeInt(1);
                config.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            remote.transact(2, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
