/*
 * Builds an MD5 hex digest of two strings joined by a colon. A null part is read as empty, so
 * digest("a", null) hashes "a:".
 */
package com.netease.luoboapi.utils;

import java.security.MessageDigest;

public class CryptoUtils {

    /**
     * MD5 hex of the two values joined; a null value counts as empty.
     */
    public static String digest(String first, String second) {
        String text = (first == null ? "" : first) + ":" + (second == null ? "" : second);
        try {
            byte[] bytes = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder builder = new StringBuilder();
            for (byte b : bytes) {
                // The & 0xff stops negative bytes from printing as ffffffxx. Each byte gives
                // exactly two hex digits, so the 16-byte MD5 gives 32 characters.
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (Exception e) {
            // If MD5 or UTF-8 is not available, the joined text itself comes back, not a digest.
            return text;
        }
    }
}
