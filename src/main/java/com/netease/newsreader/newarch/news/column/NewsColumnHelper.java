package com.netease.newsreader.newarch.news.column;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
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

    private static final Map<String, String> hasHead = new HashMap<String, String>();
    private static final Map<String, String> hasAd = new HashMap<String, String>();

    /**
     * Whether the column's list shows a head ("1") as its last refresh said.
     */
    public static synchronized void setHasHead(String columnId, String value) {
        hasHead.put(columnId, value);
    }

    public static synchronized void setHasAd(String columnId, String value) {
        hasAd.put(columnId, value);
    }

    /**
     * The "perfect" template shows long digests.
     */
    public static boolean isPerfectTemplate(String template) {
        return "perfect".equalsIgnoreCase(template);
    }

    /**
     * A vote column shows vote counts instead of digests. The app's columns hold none.
     */
    public static boolean isVoteColumn(String columnId) {
        return false;
    }
}
