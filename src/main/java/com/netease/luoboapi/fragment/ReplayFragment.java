/*
 * Room page for a recorded video. It turns on the post button, takes its title from the
 * RoomController's loaded Video, and gives the activity a new media controller. It shows a
 * replay-end notice when told the player finished. It can ask the activity to restart the player
 * or reload the history posts. The host activity must be a ViewerActivity that is also a
 * RoomActivity.
 */
package com.netease.luoboapi.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.netease.luoboapi.R.ResString;
import com.netease.luoboapi.activity.RoomActivity;
import com.netease.luoboapi.activity.ViewerActivity;
import com.netease.luoboapi.view.NEMediaController;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * The page of a recorded video: its posts, and a play/pause control on the player.
 */
public class ReplayFragment extends RoomFragment {

    public static ReplayFragment newInstance() {
        return new ReplayFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        enableTuwen();
        // Needs a loaded Video, so it must not run after releaseReplay or before loadVideo has
        // succeeded.
        titleView.setText(((ViewerActivity) getActivity()).getRoomController().getVideo().getTitle());
        ((RoomActivity) getActivity()).setMediaController(new NEMediaController(getContext()));
    }

    /**
     * Only shows a notice; the player is not touched here.
     */
    public void onCompletion(IMediaPlayer player) {
        showNotice(getString(ResString.replay_end));
    }

    /**
     * The same replay is shown again: it plays from the start.
     */
    public void restart() {
        // Skipped when the page is no longer attached.
        if (getActivity() != null) {
            ((ViewerActivity) getActivity()).refreshPlayer();
        }
    }

    /**
     * Fetches again from the server; the answer replaces the list through the history callback.
     */
    public void refresh() {
        if (getActivity() != null) {
            ((ViewerActivity) getActivity()).getRoomController().fetchReplayMessages();
        }
    }
}
