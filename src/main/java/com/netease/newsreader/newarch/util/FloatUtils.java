package com.netease.newsreader.newarch.util;

/**
 * Float comparisons.
 */
public class FloatUtils {

    /**
     * The tolerance is absolute: 1.0f and 1.0000005f count as equal, but 1.0f and 1.00001f do not.
     */
    public static boolean isEqual(float a, float b) {
        return Math.abs(a - b) < 1e-6f;
    }
}
