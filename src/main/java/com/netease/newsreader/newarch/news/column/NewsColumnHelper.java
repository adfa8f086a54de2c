package com.netease.newsreader.newarch.news.column;

import android.text.TextUtils;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The main tab and the column the user is on, set by the screens that show them.
 */
public class NewsColumnHelper {

    private static String currentMainTab;
    private static String currentColumn;

    public static String getCurrentMainTab() {
        return currentMainTab;
    }

    public static void setCurrentMainTab(String mainTab) {
        currentMainTab = mainTab;
    }

    public static String getCurrentColumn() {
        return currentColumn;
    }

    public static void setCurrentColumn(String column) {
        currentColumn = column;
    }

    private static final Set<String> subscribedColumns = new LinkedHashSet<String>();

    /**
     * Adds the column to the user's columns; true once it is among them.
     */
    public static synchronized boolean subscribeColumn(String columnId) {
        if (TextUtils.isEmpty(columnId)) {
            return false;
        }
        subscribedColumns.add(columnId);
        return true;
    }
}
