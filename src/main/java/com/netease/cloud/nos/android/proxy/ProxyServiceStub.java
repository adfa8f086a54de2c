/*
 * Server side of a Binder interface: a subclass supplies request and configure, and onTransact
 * unpacks each incoming call, runs the matching method and writes the reply. The same descriptor
 * string ties attachInterface, the asInterface lookup, the enforceInterface checks and the
 * INTERFACE_TRANSACTION answer together, so all four must change together.
 */
package com.netease.cloud.nos.android.proxy;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class ProxyServiceStub extends Binder implements ProxyService {
    public ProxyServiceStub() {
        attachInterface(this, "com.netease.cloud.nos.android.d.a");
    }

    /**
     * Returns the local object when the binder lives in this process, otherwise wraps the binder
     * in ProxyServiceProxy; a null binder gives null.
     */
    public static ProxyService asInterface(IBinder target) {
        if (target == null) {
            return null;
        } else {
            IInterface rvalue = target.queryLocalInterface("com.netease.cloud.nos.android.d.a");

            if ((rvalue != null) && (rvalue instanceof ProxyService)) {
                return (ProxyService) rvalue;
            } else {
                return new ProxyServiceProxy(target);
            }
        }
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1: {
                data.enforceInterface("com.netease.cloud.nos.android.d.a");

                ProxyRequest param0 = null;

                // A leading int flags whether a request follows; 0 means the caller sent null, so
                // request receives null.
                if (data.readInt() != 0) {
                    param0 = ProxyRequest.CREATOR.createFromParcel(data);
                }

                boolean rvalue = request(param0);

                // Reply for code 1 is the no-exception header, then the boolean as 1 or 0.
                reply.writeNoException();
                reply.writeInt(rvalue ? 1 : 0);
                return true;
            }
            case 2: {
                data.enforceInterface("com.netease.cloud.nos.android.d.a");

                ProxyConfig param0 = null;

                if (data.readInt() != 0) {
                    param0 = ProxyConfig.CREATOR.createFromParcel(data);
                }

                configure(param0);

                reply.writeNoException();
                return true;
            }
            case INTERFACE_TRANSACTION: {
                reply.writeString("com.netease.cloud.nos.android.d.a");
                return true;
            }
            // Unknown codes go to Binder, which handles its own system codes and otherwise returns
            // false.
            default: {
                return super.onTransact(code, data, reply, flags);
            }
        }
    }
}
