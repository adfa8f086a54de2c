package com.netease.newsreader.activity.setup;

/**
 * Flags of the build.
 */
public class AppSetup {

    /**
     * A private (in-house) version keeps every cache on; this build is the public one.
     */
    public static boolean isPrivateVersion() {
        return false;
    }
}
