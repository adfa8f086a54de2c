package com.netease.nr.biz.pics;

import android.content.Context;

import com.netease.nr.base.activity.BaseApplication;

/**
 * How far users read into picture lists: for each list id, the last count of pictures seen and
 * their share of the list.
 */
public class PicShowStats {

    private static final String PREFS = "pic_show_stats";

    public static void trackProgress(String id, int count, float ratio) {
        BaseApplication.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putInt(id + "_count", count).putFloat(id + "_ratio", ratio).apply();
    }
}
