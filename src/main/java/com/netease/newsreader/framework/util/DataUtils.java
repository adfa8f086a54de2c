package com.netease.newsreader.framework.util;

/**
 * Checks on loaded data; isEmpty is CollectionUtils'.
 */
public class DataUtils extends CollectionUtils {

    /**
     * The loaded object a load result map holds under "result".
     */
    public static Object getResult(java.util.Map map) {
        return map == null ? null : map.get("result");
    }

    /**
     * A text that holds something other than "null".
     */
    public static boolean isValid(String text) {
        return text != null && text.length() > 0 && !"null".equals(text);
    }
}
