/*
 * Holds proxy connection settings (a host string, two int timeouts and a long max age) and
 * flattens them into a Parcel so they can cross a Binder call, where the stub rebuilds them
 * through CREATOR.
 */
package com.netease.cloud.nos.android.proxy;

import android.os.Parcel;
import android.os.Parcelable;

import com.netease.cloud.nos.android.util.LogUtil;

public class ProxyConfig implements Parcelable {
    public static final Parcelable.Creator<ProxyConfig> CREATOR;

    static {
        CREATOR = new ProxyConfigCreator();
    }

    private static final String LOG_TAG = LogUtil.getLogTag(ProxyConfig.class);

    private String host;
    private int connectTimeout;
    private int readTimeout;
    private long maxAge;

    /**
     * Defaults used when no settings are given: a placeholder host, connect timeout 10000, read
     * timeout 30000 and max age 120000.
     */
    public ProxyConfig() {
        host = "http://wanproxy.example";
        connectTimeout = 10000;
        readTimeout = 30000;
        maxAge = 120000;
    }

    public ProxyConfig(String host, int connectTimeout, int readTimeout, long maxAge) {
        this.host = host;
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
        this.maxAge = maxAge;
    }

    public String getHost() {
        return host;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public long getMaxAge() {
        return maxAge;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order here (string, int, int, long) is the wire format, so the reader behind
        // CREATOR must read in the same order or every later field is misread.
        out.writeString(host);
        out.writeInt(connectTimeout);
        out.writeInt(readTimeout);
        out.writeLong(maxAge);
    }
}
