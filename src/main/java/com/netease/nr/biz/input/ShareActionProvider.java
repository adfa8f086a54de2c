/*
 * Builds a menu item's action view in code: a horizontal row with an emoji check box and a send
 * button. The check box keeps its state in emojiSelected and reports each change to the
 * ShareHandler. The send button asks the subclass how many pictures are selected and shows a toast
 * when there are none. Otherwise it sends the selection through PicsHelper with the current emoji
 * flag.
 */
package com.netease.nr.biz.input;

import android.content.Context;
import android.support.v4.view.ActionProvider;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.netease.newsreader.activity.R;
import com.netease.nr.base.view.ToastUtils;

/**
 * The share action of the pictures-to-send grid: an emoji switch and the send button, which sends
 * the selection.
 */
public abstract class ShareActionProvider extends ActionProvider {

    public interface ShareHandler {
        void onEmojiSelectedChanged(boolean selected);
    }

    private final Context context;
    private final int menuItemId;
    private final ShareHandler handler;
    /**
     * This starts false and follows only the check box; it is the value the send button passes on.
     */
    private boolean emojiSelected;

    public ShareActionProvider(Context context, int menuItemId, ShareHandler handler) {
        super(context);
        this.context = context;
        this.menuItemId = menuItemId;
        this.handler = handler;
    }

    /**
     * Subclasses supply the count, and the send button relies on it rather than reading
     * PicsHelper's list.
     */
    public abstract int getSelectedCount();

    @Override
    public View onCreateActionView() {
        LinearLayout layout = new LinearLayout(context);
        // The row takes the menu item's id as its view id.
        layout.setId(menuItemId);
        CheckBox emoji = new CheckBox(context);
        emoji.setText(R.string.input_emoji);
        emoji.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                emojiSelected = isChecked;
                handler.onEmojiSelectedChanged(isChecked);
            }
        });
        Button send = new Button(context);
        send.setText(R.string.input_share);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getSelectedCount() == 0) {
                    ToastUtils.show(context, context.getString(R.string.input_select_none));
                    return;
                }
                // PicsHelper sends only when context is an Activity; that activity then gets the
                // result and is finished.
                PicsHelper.sendSelectedPictures(context, emojiSelected);
            }
        });
        layout.addView(emoji);
        layout.addView(send);
        return layout;
    }
}
