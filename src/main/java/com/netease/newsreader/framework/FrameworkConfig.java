package com.netease.newsreader.framework;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import com.netease.newsreader.framework.net.HeaderValue;
import com.netease.newsreader.framework.net.config.FlagConfig;
import com.netease.newsreader.framework.net.config.NetworkConfig;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Settings handed to FrameworkManager.init, made with Builder: the debug flag and net-debug
 * option become the flag settings, the thread count and HTTP DNS values the network settings,
 * the builder handlers the headers and the host map the hosts.
 */
public class FrameworkConfig {

    private Application application;
    private int threadCount;
    private boolean debug;
    private boolean netDebug;
    private FrameworkManager.UrlResolver urlResolver;
    private Map<String, HeaderValue> headers = new LinkedHashMap<>();
    private Map<String, List<String>> hosts;
    private boolean httpDNSEnabled;
    private List<String> httpDNSHosts;

    private FrameworkConfig() {
    }

    public Application getApplication() {
        return application;
    }

    public ApplicationInfo getAppInfo() {
        return application.getApplicationInfo();
    }

    public Map<String, List<String>> getHosts() {
        return hosts;
    }

    /**
     * The Builder takes no default host, so there is none.
     */
    public String getDefaultHost() {
        return null;
    }

    public NetworkConfig getNetworkConfig() {
        return new NetworkConfig(threadCount, httpDNSEnabled, httpDNSHosts);
    }

    public Map<String, HeaderValue> getHeaders() {
        return headers;
    }

    public boolean isFlagEnabled() {
        return debug;
    }

    public int getFlagOptions() {
        return netDebug ? FlagConfig.OPTION_NET_DEBUG : 0;
    }

    public FrameworkManager.UrlResolver getUrlResolver() {
        return urlResolver;
    }

    public static class Builder {

        private FrameworkConfig config = new FrameworkConfig();

        public Builder(Application application) {
            config.application = application;
        }

        public Builder setThreadCount(int threadCount) {
            config.threadCount = threadCount;
            return this;
        }

        public Builder setDebug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder setNetDebug(boolean netDebug) {
            config.netDebug = netDebug;
            return this;
        }

        public Builder setUrlResolver(FrameworkManager.UrlResolver urlResolver) {
            config.urlResolver = urlResolver;
            return this;
        }

        /**
         * The key names whose client builder the handler adjusts; a later handler for the same
         * key replaces the earlier one.
         */
        public Builder addBuilderHandler(String key, HeaderValue handler) {
            config.headers.put(key, handler);
            return this;
        }

        public Builder setHostMap(Map<String, List<String>> hostMap) {
            config.hosts = hostMap;
            return this;
        }

        public Builder setHttpDNSEnabled(boolean enabled) {
            config.httpDNSEnabled = enabled;
            return this;
        }

        public Builder setHttpDNSHosts(List<String> hosts) {
            config.httpDNSHosts = hosts;
            return this;
        }

        public FrameworkConfig build() {
            return config;
        }
    }
}
