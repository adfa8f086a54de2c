package com.netease.newsreader.framework.util;

import java.util.Collection;

public class DataUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
