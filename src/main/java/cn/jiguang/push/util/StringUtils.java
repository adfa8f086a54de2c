/*
 * Null-safe emptiness checks. isNullOrEmpty also counts whitespace-only text, such as three
 * spaces, as empty.
 */
package cn.jiguang.push.util;

public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNullOrEmpty(String s) {
        // trim drops surrounding spaces and control characters before the length test.
        return s == null || s.trim().length() == 0;
    }
}
