package com.netease.newsreader.framework.net.config;

/**
 * Debug flag of the network layer and its options.
 */
public class FlagConfig {

    /**
     * Logs every request and its answer.
     */
    public static final int OPTION_NET_DEBUG = 1;

    private static boolean enabled;
    private static int options;

    public static void setEnabled(boolean enabled) {
        FlagConfig.enabled = enabled;
    }

    public static void setOptions(int options) {
        FlagConfig.options = options;
    }

    public static boolean hasOption(int option) {
        return enabled && (options & option) != 0;
    }
}
