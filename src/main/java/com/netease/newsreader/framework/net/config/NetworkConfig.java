/*
 * Immutable holder read by NetworkInit.init when the request queue is built.
 */
package com.netease.newsreader.framework.net.config;

import java.util.List;

/**
 * Network settings for NetworkInit: dispatcher threads and the HTTP DNS switch and hosts.
 */
public class NetworkConfig {

    /**
     * A value of zero or less makes NetworkInit fall back to its default of 4 threads.
     */
    private final int threadCount;
    private final boolean httpDNSEnabled;
    /**
     * Stored as given, not copied; it may be null when no HTTP DNS hosts were set.
     */
    private final List<String> httpDNSHosts;

    public NetworkConfig(int threadCount, boolean httpDNSEnabled, List<String> httpDNSHosts) {
        this.threadCount = threadCount;
        this.httpDNSEnabled = httpDNSEnabled;
        this.httpDNSHosts = httpDNSHosts;
    }

    public int getThreadCount() {
        return threadCount;
    }

    public boolean isHttpDNSEnabled() {
        return httpDNSEnabled;
    }

    public List<String> getHttpDNSHosts() {
        return httpDNSHosts;
    }
}
