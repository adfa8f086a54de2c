/*
 * Forwards the SDK's preload callback to AdManager.accessStartPrefetch, with the image and video
 * lists unchanged and the manager and application given at construction.
 */
package com.netease.newsreader.newarch.ad;

import com.netease.newad.AdListener;
import com.netease.newad.bo.PreloadItem;
import com.netease.nr.base.activity.BaseApplication;

import java.util.List;

/**
 * Hands the SDK's start-up preload items on to the manager's prefetch.
 */
public class AdPreloadListener implements AdListener {

    private final AdManager adManager;
    private final BaseApplication application;

    public AdPreloadListener(AdManager adManager, BaseApplication application) {
        this.adManager = adManager;
        this.application = application;
    }

    @Override
    public void onPreload(List<PreloadItem> images, List<PreloadItem> videos) {
        AdManager.accessStartPrefetch(adManager, images, videos, application);
    }
}
