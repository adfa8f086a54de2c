package com.netease.nr.biz.tie.comment.common;

import com.netease.nr.biz.tie.commentbean.CommentCountResultBean;

/**
 * Reads comment counts.
 */
public class CommentCountUtils {

    /**
     * The count of the answer, never below 0; 0 without one.
     */
    public static int getCount(CommentCountResultBean bean) {
        return bean == null ? 0 : Math.max(0, bean.getCount());
    }
}
