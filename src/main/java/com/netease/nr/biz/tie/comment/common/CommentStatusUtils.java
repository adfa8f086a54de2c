package com.netease.nr.biz.tie.comment.common;

/**
 * The comment states the comment server answers with.
 */
public class CommentStatusUtils {

    /**
     * Code "-1" means comments on the doc are closed.
     */
    public static boolean isClosed(String code) {
        return "-1".equals(code);
    }
}
