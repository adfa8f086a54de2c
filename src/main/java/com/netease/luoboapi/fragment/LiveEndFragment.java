/*
 * Room page shown after a live video ends. It shows the video's title when one was given, and an
 * end-of-live notice.
 */
package com.netease.luoboapi.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.netease.luoboapi.R.ResString;
import com.netease.luoboapi.socket.entity.Video;

/**
 * The page shown once a live video has ended.
 */
public class LiveEndFragment extends RoomFragment {

    private Video video;

    public static LiveEndFragment newInstance(Video video) {
        LiveEndFragment fragment = new LiveEndFragment();
        // Kept in a field, not in the fragment's arguments.
        fragment.video = video;
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A null video leaves the title as the layout has it; the notice is still shown.
        if (video != null) {
            titleView.setText(video.getTitle());
        }
        showNotice(getString(ResString.live_end));
    }
}
