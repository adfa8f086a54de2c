package com.netease.newsreader.framework.util;

import java.util.Collection;

public class DataUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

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
