/*
 * True only for a non-null path ending in .gif, in any case.
 */
package com.netease.util.common;

/**
 * Checks on arguments.
 */
public class ArgumentUtil {

    public static boolean isGif(String path) {
        return path != null && path.toLowerCase().endsWith(".gif");
    }
}
