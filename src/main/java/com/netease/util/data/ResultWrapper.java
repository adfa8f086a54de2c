package com.netease.util.data;

import java.util.HashMap;
import java.util.Map;

/**
 * A result as a map: its code under "code" (0 is success) and its data under "data".
 */
public class ResultWrapper {

    public static final String KEY_CODE = "code";
    public static final String KEY_DATA = "data";

    public static Map<String, Object> wrap(int code, Object data) {
        Map<String, Object> result = new HashMap<String, Object>();
        result.put(KEY_CODE, code);
        result.put(KEY_DATA, data);
        return result;
    }
}
