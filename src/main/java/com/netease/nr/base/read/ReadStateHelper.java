/*
 * Remembers read docs in the private "read_state" preferences, one true flag per doc id. An empty
 * or null id is never stored and always reads as unread.
 */
package com.netease.nr.base.read;

import android.content.Context;
import android.text.TextUtils;

import com.netease.nr.base.activity.BaseApplication;

/**
 * Which docs the user has read, so lists can show them as read.
 */
public class ReadStateHelper {

    private static final String PREFS = "read_state";

    public static void markRead(String docId) {
        if (!TextUtils.isEmpty(docId)) {
            // apply updates the in-memory preferences at once and writes them to disk in the
            // background.
            BaseApplication.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                    .putBoolean(docId, true).apply();
        }
    }

    public static boolean isRead(String docId) {
        return !TextUtils.isEmpty(docId) && BaseApplication.getInstance()
                .getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(docId, false);
    }
}
