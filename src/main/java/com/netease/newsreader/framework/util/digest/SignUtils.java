package com.netease.newsreader.framework.util.digest;

import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * Request signatures.
 */
public class SignUtils {

    /**
     * The MD5 of the text's UTF-8 bytes, 32 lower-case hex digits; "" when it cannot be made.
     */
    public static String digest(String text) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, md5));
        } catch (Exception e) {
            return "";
        }
    }
}
