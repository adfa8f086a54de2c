package com.netease.nr.biz.tie.comment.common;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

/**
 * The comment bar under a page: shows the doc's comment entry inside its container.
 */
public class CommentBar {

    /**
     * Told of the bar's actions.
     */
    public interface Callback {
    }

    private final ViewGroup container;
    private Callback listener;
    private String docId;
    private String boardId;
    private String postId;
    private boolean editing;

    public CommentBar(FragmentActivity activity, ViewGroup container, int type, int style, String from) {
        this.container = container;
    }

    public void setListener(Callback listener) {
        this.listener = listener;
    }

    public void setDocId(String docId) {
        this.docId = docId;
    }

    public void setDocInfo(String boardId, String postId) {
        this.boardId = boardId;
        this.postId = postId;
    }

    public void setBarVisible(boolean visible) {
        if (container != null) {
            container.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setShown(boolean shown) {
        setBarVisible(shown);
    }

    public boolean isEditing() {
        return editing;
    }

    public boolean isInputVisible() {
        return editing;
    }

    public void hideInput() {
        editing = false;
    }
}
