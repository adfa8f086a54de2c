/*
 * Base page shown under the player. onCreateView inflates the layout and keeps its title,
 * online-count, notice and message views. The other methods write into those views and do nothing
 * until the views exist, except enableTuwen, which needs the view. Posts are shown as one line of
 * text each, either added to the list or replacing it. Clicks open the post editor or hide the
 * mobile-network tip and tell the activity to play.
 */
package com.netease.luoboapi.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.luoboapi.R.ResId;
import com.netease.luoboapi.R.ResLayout;
import com.netease.luoboapi.R.ResString;
import com.netease.luoboapi.activity.RoomActivity;
import com.netease.luoboapi.activity.ViewerActivity;
import com.netease.luoboapi.entity.SendTuwenHTTPBean;
import com.netease.luoboapi.socket.entity.ImageTextMsg;

import java.util.List;

/**
 * A page of the room under the player: title, online count, notice and the picture-and-text posts.
 */
public class RoomFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Protected so subclasses can set the title in their own onActivityCreated.
     */
    protected TextView titleView;
    private TextView onlineView;
    private TextView noticeView;
    private LinearLayout messagesView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(ResLayout.luobo_fragment_room, container, false);
        titleView = (TextView) view.findViewById(ResId.room_title);
        onlineView = (TextView) view.findViewById(ResId.room_online);
        noticeView = (TextView) view.findViewById(ResId.room_notice);
        messagesView = (LinearLayout) view.findViewById(ResId.room_messages);
        // The page itself handles both clicks; onClick tells them apart by view id.
        view.findViewById(ResId.room_tuwen).setOnClickListener(this);
        view.findViewById(ResId.room_tip).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Clicks arriving after the page has been detached are ignored.
        if (getActivity() == null) {
            return;
        }
        if (v.getId() == ResId.room_tuwen) {
            ((ViewerActivity) getActivity()).getEditTuwenView().show();
        } else if (v.getId() == ResId.room_tip) {
            // The mobile-network tip: the user plays on anyway.
            showMobileNetworkTip(false);
            ((RoomActivity) getActivity()).updateNetworkState(true);
        }
    }

    /**
     * Shows the tuwen button, which only pages that take posts have.
     */
    protected void enableTuwen() {
        // Must be called after onCreateView, since getView is null before then.
        getView().findViewById(ResId.room_tuwen).setVisibility(View.VISIBLE);
    }

    public void showMobileNetworkTip(boolean show) {
        // Does nothing before the view exists or after it has been destroyed.
        if (getView() != null) {
            getView().findViewById(ResId.room_tip).setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    public void showNotice(String notice) {
        // Calls before onCreateView are dropped, because the notice view is still null.
        if (noticeView != null) {
            noticeView.setVisibility(View.VISIBLE);
            noticeView.setText(notice);
        }
    }

    public void setOnlineCount(int count) {
        if (onlineView != null) {
            // The count is formatted into the online_count string resource.
            onlineView.setText(getString(ResString.online_count, count));
        }
    }

    public void addImageTextMessages(List<ImageTextMsg> messages) {
        // Null messages or a page without views add nothing.
        if (messagesView == null || messages == null) {
            return;
        }
        // Appended in list order after the posts already shown.
        for (ImageTextMsg message : messages) {
            addMessage(message);
        }
    }

    public void setHistoryMessages(List<ImageTextMsg> messages) {
        if (messagesView != null) {
            // Clears the list first, so each history answer replaces the list rather than adding
            // to it.
            messagesView.removeAllViews();
            addImageTextMessages(messages);
        }
    }

    public void onTuwenSent(SendTuwenHTTPBean bean) {
        // Only an answer carrying the posted message adds a line; the code and msg are not
        // checked.
        if (messagesView != null && bean != null && bean.getData() != null) {
            addMessage(bean.getData());
        }
    }

    private void addMessage(ImageTextMsg message) {
        TextView item = new TextView(getContext());
        // Null images count as zero.
        int count = message.getImages() == null ? 0 : message.getImages().size();
        // Example: text "hi" with two images shows as "hi [2图]"; with no images, just "hi".
        item.setText(count > 0 ? message.getText() + " [" + count + "图]" : message.getText());
        messagesView.addView(item);
    }
}
