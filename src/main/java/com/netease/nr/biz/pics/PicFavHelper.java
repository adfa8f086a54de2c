package com.netease.nr.biz.pics;

import android.text.TextUtils;

/**
 * Which photo sets can be collected.
 */
public class PicFavHelper {

    /**
     * A set can be collected when it belongs to a board.
     */
    public static boolean canCollect(String boardId) {
        return !TextUtils.isEmpty(boardId);
    }
}
