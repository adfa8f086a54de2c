package com.netease.newsreader.newarch.news.column;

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
}
