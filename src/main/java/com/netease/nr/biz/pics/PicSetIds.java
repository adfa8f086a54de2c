package com.netease.nr.biz.pics;

/**
 * The ids a photo set goes by elsewhere.
 */
public class PicSetIds {

    /**
     * The set's key "channel|setid" as the comment server names it: "photoview_channel_setid".
     */
    public static String toCommentId(String picSetKey) {
        if (picSetKey == null) {
            return null;
        }
        return "photoview_" + picSetKey.replace('|', '_');
    }
}
