package com.netease.newsreader.newarch.glide;

import com.bumptech.glide.i;

/**
 * The app's handle on a Glide request manager (of an activity, a fragment or the application).
 */
public class RequestManager {

    private final i glideRequestManager;

    public RequestManager(i glideRequestManager) {
        this.glideRequestManager = glideRequestManager;
    }

    public i getGlideRequestManager() {
        return glideRequestManager;
    }
}
