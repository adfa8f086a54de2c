package com.netease.newsreader.activity.env;

/**
 * The server environment the build talks to.
 */
public class BuildEnv {

    /**
     * A test-environment build uses the servers' test instances; this build does not.
     */
    public static boolean isTestEnv() {
        return false;
    }
}
