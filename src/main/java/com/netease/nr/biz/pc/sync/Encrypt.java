package com.netease.nr.biz.pc.sync;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

/**
 * Encodes the user's parameters (account, device id, location) before they go out.
 */
public class Encrypt {

    /**
     * The text's UTF-8 bytes in Base64 (one line); null stays null.
     */
    public static String getEncryptedParams(String text) {
        if (text == null) {
            return null;
        }
        try {
            return Base64.encodeToString(text.getBytes("UTF-8"), Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }
}
