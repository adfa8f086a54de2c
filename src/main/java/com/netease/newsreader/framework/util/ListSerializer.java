package com.netease.newsreader.framework.util;

import org.json.JSONArray;

import java.util.List;

/**
 * Stores a list of strings as one text (a JSON array).
 */
public class ListSerializer {

    public static String serialize(List<String> list) {
        return list == null ? null : new JSONArray(list).toString();
    }
}
