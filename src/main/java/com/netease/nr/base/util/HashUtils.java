/*
 * Returns the lowercase hex MD5 of the UTF-8 text, 32 characters long; if hashing fails it returns
 * the decimal String.hashCode instead.
 */
package com.netease.nr.base.util;

import java.security.MessageDigest;

/**
 * Hex MD5 of a text.
 */
public class HashUtils {

    public static String getHash(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // %02x formats a negative byte unsigned, so -1 gives "ff" and 5 gives "05".
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return String.valueOf(text.hashCode());
        }
    }
}
