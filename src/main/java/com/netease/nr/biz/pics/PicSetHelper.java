package com.netease.nr.biz.pics;

import android.content.Context;

import com.netease.nr.biz.pics.bean.PicSetBean;

/**
 * What is done once a photo set has loaded: it joins the sets the user has seen.
 */
public class PicSetHelper {

    private static final String PREFS = "pic_set_seen";

    /**
     * Records the set under "channel|setId" with its name, and with its link when keepUrl is set.
     */
    public static void handlePicSetLoaded(Context context, String channel, String setId, PicSetBean bean,
            boolean keepUrl, String url) {
        if (context == null || bean == null) {
            return;
        }
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putString(channel + "|" + setId, bean.getSetname() + (keepUrl && url != null ? "\n" + url : ""))
                .apply();
    }
}
