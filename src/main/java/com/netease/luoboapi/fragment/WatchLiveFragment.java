/*
 * A room page for live video whose live-end callback shows the end notice, but only while the
 * fragment still has a context.
 */
package com.netease.luoboapi.fragment;

import com.netease.luoboapi.R.ResString;

/**
 * The page of a live video.
 */
public class WatchLiveFragment extends RoomFragment {

    public static WatchLiveFragment newInstance() {
        return new WatchLiveFragment();
    }

    public void onLiveEnd() {
        if (getContext() != null) {
            showNotice(getString(ResString.live_end));
        }
    }
}
