/*
 * Carries a single URL string across a binder: writeToParcel writes it and CREATOR reads it back
 * in the same order.
 */
package com.netease.cloud.nos.android.proxy;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A request for the upload proxy: the URL to fetch through it.
 */
public class ProxyRequest implements Parcelable {
    /**
     * Reads exactly the one string that writeToParcel writes; a null URL makes the round trip as
     * null.
     */
    public static final Parcelable.Creator<ProxyRequest> CREATOR = new Parcelable.Creator<ProxyRequest>() {
        @Override
        public ProxyRequest createFromParcel(Parcel in) {
            return new ProxyRequest(in.readString());
        }

        @Override
        public ProxyRequest[] newArray(int size) {
            return new ProxyRequest[size];
        }
    };

    private final String url;

    public ProxyRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flags word is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(url);
    }
}
