package com.netease.util.text;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Text helpers of the request and list code.
 */
public class TextFormatter {

    /**
     * URL-encodes the text (UTF-8); null stays null.
     */
    public static String encode(String text) {
        if (text == null) {
            return null;
        }
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        }
    }

    /**
     * Makes text fit one line: line breaks, tabs and full-width spaces become spaces, runs of
     * spaces become one, and the ends are trimmed.
     */
    public static String normalize(String text) {
        if (text == null) {
            return null;
        }
        return text.replaceAll("[\\r\\n\\t\\u3000]", " ").replaceAll(" {2,}", " ").trim();
    }
}
