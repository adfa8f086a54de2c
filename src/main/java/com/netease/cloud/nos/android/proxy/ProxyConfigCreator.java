/*
 * Rebuilds ProxyConfig objects from parcels and makes typed arrays of them for the Parcelable
 * machinery.
 */
package com.netease.cloud.nos.android.proxy;

import android.os.Parcel;
import android.os.Parcelable;

final class ProxyConfigCreator implements Parcelable.Creator<ProxyConfig> {

    @Override
    public ProxyConfig createFromParcel(Parcel in) {
        // The reads must match the order and types in which ProxyConfig writes itself, or the
        // fields come back shifted.
        return new ProxyConfig(in.readString(), in.readInt(), in.readInt(), in.readLong());
    }

    @Override
    public ProxyConfig[] newArray(int size) {
        return new ProxyConfig[size];
    }
}
