/*
 * Holds the state of a page's comment bar and drives only its container view. It controls the
 * container's visibility, forwards a tap to the Callback as the comment action, and creates the
 * count and hint text views by tag on first use. Editing, expanded, collected and closed are plain
 * flags that the page sets and reads. The doc, board and post ids are simply stored as given.
 */
package com.netease.nr.biz.tie.comment.common;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.netease.newsreader.activity.R;
import com.netease.util.theme.ThemeSettingsHelper;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The comment bar under a page: shows the doc's comment entry inside its container.
 */
public class CommentBar {

    /**
     * Told of the bar's actions.
     */
    public interface Callback {
        /**
         * @return true when the bar's action with this id was handled
         */
        boolean onCommentReplyClick(int id);
    }

    private final ViewGroup container;
    /**
     * Null until setListener is called, so taps made before then are dropped.
     */
    private Callback listener;
    private String docId;
    private String boardId;
    private String postId;
    private boolean editing;
    private boolean expanded;
    private boolean collected;
    private boolean closed;
    private boolean publishDirectly = true;

    public CommentBar(FragmentActivity activity, ViewGroup container, int type, int style, String from) {
        this.container = container;
        // With a null container every view operation becomes a no-op, but the flags still work.
        if (container != null) {
            // a tap on the bar is its comment entry: the listener opens the doc's comments
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The boolean result is not used; the bar does nothing further either way.
                        listener.onCommentReplyClick(R.id.bottom_menu_comment);
                    }
                }
            });
        }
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
            // GONE rather than INVISIBLE, so a hidden bar gives up its layout space.
            container.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setShown(boolean shown) {
        // Same effect as setBarVisible.
        setBarVisible(shown);
    }

    public boolean isEditing() {
        return editing;
    }

    /**
     * isEditing, isInputVisible and isInputShowing all read the single editing flag, so they
     * always agree.
     */
    public boolean isInputVisible() {
        return editing;
    }

    public void hideInput() {
        editing = false;
    }

    public void hideInput(Activity activity) {
        hideInput();
    }

    public boolean isInputShowing() {
        return editing;
    }

    public boolean isShowing() {
        // Reads the container's real visibility, so it returns false when there is no container,
        // even after setShown(true).
        return container != null && container.getVisibility() == View.VISIBLE;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setCollapsed(boolean collapsed) {
        // Stored inverted: setCollapsed(true) makes isExpanded() return false.
        expanded = !collapsed;
    }

    /**
     * Closes the input and collapses the bar.
     */
    public void dismiss() {
        editing = false;
        expanded = false;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public boolean isCollected() {
        return collected;
    }

    public void applyTheme(ThemeSettingsHelper theme) {
    }
    /**
     * Comments are closed: the bar takes no new ones.
     */
    public void showClosedState() {
        closed = true;
        // Blanks the count text. Callers learn the closed state through isClosed(), and the tap
        // handler does not consult it.
        setText("count", "");
    }

    public void setCommentCount(String count) {
        // The first call adds a "count" TextView to the container if none with that tag exists
        // yet.
        setText("count", count);
    }

    public void setHint(String hint) {
        setText("hint", hint);
    }

    public void setPublishDirectly(boolean publishDirectly) {
        this.publishDirectly = publishDirectly;
    }

    public boolean isClosed() {
        return closed;
    }

    /**
     * The bar's text view under the tag, made on first use.
     */
    private void setText(String tag, String text) {
        if (container == null) {
            return;
        }
        // The lookup is by tag within the container. When nothing is found, a new TextView is
        // appended at the end, and later calls reuse it, so this code adds at most one view per
        // tag.
        TextView view = (TextView) container.findViewWithTag(tag);
        if (view == null) {
            view = new TextView(container.getContext());
            view.setTag(tag);
            container.addView(view);
        }
        view.setText(text);
    }
}
