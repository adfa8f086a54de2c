/*
 * Keeps the reading history in the private "read_recorder" preferences, one entry per channel and
 * id, joined by "|" into the key, with the title as value.
 */
package com.netease.nr.base.common;

import android.content.Context;

import com.netease.nr.base.activity.BaseApplication;

/**
 * The reading history: what was read, by channel and id, with its title.
 */
public class ReadRecorder {

    private static final String PREFS = "read_recorder";

    public static void record(String channel, String id, String title) {
        // apply changes the in-memory preferences at once and writes to disk later, so isRecorded
        // sees the entry right after this call.
        BaseApplication.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(channel + "|" + id, title).apply();
    }

    public static boolean isRecorded(String channel, String id) {
        return BaseApplication.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
                .contains(channel + "|" + id);
    }
}
