package com.netease.cloud.nos.android.proxy;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The upload proxy service's binder interface: hand it a request, or a new configuration.
 */
public interface ProxyService extends IInterface {
    boolean request(ProxyRequest request) throws RemoteException;

    void configure(ProxyConfig config) throws RemoteException;
}
