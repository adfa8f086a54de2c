/*
 * Keeps one shared configuration and, on init, copies its parts into static setup classes: package
 * name and app info, host list and default host, network setup, default headers and flag settings.
 * The accessors below return null until init has stored a configuration.
 */
package com.netease.newsreader.framework;

import android.app.Application;

import com.netease.newsreader.framework.log.AppSetup;
import com.netease.newsreader.framework.net.HeaderValue;
import com.netease.newsreader.framework.net.NetworkInit;
import com.netease.newsreader.framework.net.config.FlagConfig;
import com.netease.newsreader.framework.net.config.HostConfig;

import java.util.Iterator;
import java.util.Map;

public class FrameworkManager {
    /**
     * Created eagerly when the class loads, and the constructor is private, so getInstance always
     * returns this same object.
     */
    private static FrameworkManager instance = new FrameworkManager();
    /**
     * Null until init runs, which is why each accessor checks it first.
     */
    private FrameworkConfig config;

    private FrameworkManager() {

    }

    public static FrameworkManager getInstance() {
        return instance;
    }

    public void init(FrameworkConfig frameworkConfig) {
        config = frameworkConfig;
        AppSetup.setPackageName(frameworkConfig.getApplication().getPackageName());
        AppSetup.setAppInfo(frameworkConfig.getAppInfo());
        HostConfig.setHosts(frameworkConfig.getHosts());
        HostConfig.setDefaultHost(frameworkConfig.getDefaultHost());
        // Runs before the header loop, so each addHeader call happens after NetworkInit has
        // received the network config.
        NetworkInit.init(frameworkConfig.getApplication(), frameworkConfig.getNetworkConfig());
        Map<String, HeaderValue> header = frameworkConfig.getHeaders();
        // A null or empty header map skips header registration.
        if (header != null && !header.isEmpty()) {
            Iterator<Map.Entry<String, HeaderValue>> it = header.entrySet().iterator();
            if (it != null) {
                while (it.hasNext()) {
                    Map.Entry<String, HeaderValue> entry = it.next();
                    NetworkInit.addHeader(entry.getKey(), entry.getValue());
                }
            }
        }
        FlagConfig.setEnabled(frameworkConfig.isFlagEnabled());
        // the flag options only apply when the flag is on
        if (frameworkConfig.isFlagEnabled()) {
            FlagConfig.setOptions(frameworkConfig.getFlagOptions());
        }
    }

    /**
     * Returns null before init, otherwise whatever resolver the configuration holds, which may
     * itself be null.
     */
    public FrameworkManager.UrlResolver getUrlResolver() {
        if (config == null) {
            return null;
        }
        return config.getUrlResolver();
    }

    public Application getApplication(){
        if (config == null) {
            return null;
        }
        return config.getApplication();
    }

    /**
     * Maps one URL string to another; the implementation comes from the configuration passed to
     * init.
     */
    public interface UrlResolver {
        public String resolve(String url);
    }
}
