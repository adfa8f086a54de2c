/*
 * Holds the host map and default host in static fields for the whole process.
 */
package com.netease.newsreader.framework.net.config;

import java.util.List;
import java.util.Map;

/**
 * Host lists by name, as FrameworkManager.init hands them on.
 */
public class HostConfig {

    /**
     * Kept as given, not copied, so later changes to the caller's map show through.
     */
    private static Map<String, List<String>> hosts;
    /**
     * This class has no getters, so these values are only written here.
     */
    private static String defaultHost;

    public static void setHosts(Map<String, List<String>> hosts) {
        HostConfig.hosts = hosts;
    }

    public static void setDefaultHost(String defaultHost) {
        HostConfig.defaultHost = defaultHost;
    }
}
