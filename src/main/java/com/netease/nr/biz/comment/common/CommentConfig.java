package com.netease.nr.biz.comment.common;

/**
 * Switches of the comment features.
 */
public class CommentConfig {

    /**
     * Blocking users (the blocked list in the settings) is on in every build.
     */
    public static boolean isDefriendEnabled() {
        return true;
    }
}
