package com.netease.newsreader.newarch.glide;

/**
 * The app's handle on a Glide request manager (of an activity, a fragment or the application).
 */
public class RequestManager {

    private final com.bumptech.glide.RequestManager glideRequestManager;

    public RequestManager(com.bumptech.glide.RequestManager glideRequestManager) {
        this.glideRequestManager = glideRequestManager;
    }

    public com.bumptech.glide.RequestManager getGlideRequestManager() {
        return glideRequestManager;
    }
}
