package com.netease.nr.biz.comment.common;

/**
 * Which fragment shows a doc's comments.
 */
public class CommentFragmentFactory {

    public static String getFragmentClassName() {
        return CommentsFragment.class.getName();
    }
}
