/*
 * Room page for a live video that has not started. It turns on the post button, shows the title
 * when a video was given, and shows a preview notice. It then asks the activity's RoomController
 * for the history posts, which come back to the page through the activity's MessageListener calls.
 */
package com.netease.luoboapi.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.netease.luoboapi.R.ResString;
import com.netease.luoboapi.activity.ViewerActivity;
import com.netease.luoboapi.socket.entity.Video;

/**
 * The page of a live video that has not started yet: the host's posts so far.
 */
public class LivePreviewEmceeFragment extends RoomFragment {

    private Video video;

    public static LivePreviewEmceeFragment newInstance(Video video) {
        LivePreviewEmceeFragment fragment = new LivePreviewEmceeFragment();
        fragment.video = video;
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Safe here because onActivityCreated runs after onCreateView, so getView is already set.
        enableTuwen();
        if (video != null) {
            titleView.setText(video.getTitle());
        }
        showNotice(getString(ResString.live_preview));
        // Loads the posts as soon as the page is ready.
        refresh();
    }

    public void refresh() {
        // A page that has been detached has no activity to reach the controller through, so the
        // call is skipped.
        if (getActivity() != null) {
            ((ViewerActivity) getActivity()).getRoomController().fetchReplayMessages();
        }
    }
}
