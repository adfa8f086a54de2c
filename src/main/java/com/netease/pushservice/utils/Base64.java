package com.netease.pushservice.utils;

/**
 * Base64 of the push service's file names, keys and values (no line breaks).
 */
public class Base64 {

    public static String encode(byte[] data) {
        return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
    }

    /**
     * @return the decoded bytes, or null when the text is not Base64
     */
    public static byte[] decode(String data) {
        try {
            return android.util.Base64.decode(data, android.util.Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
