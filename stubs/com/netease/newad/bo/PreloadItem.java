// Stands in for the ad SDK's preload item: one ad's id and the urls of its images or videos.
package com.netease.newad.bo;

import java.util.List;

public class PreloadItem {

    private final String id;
    private final List<String> urls;

    public PreloadItem(String id, List<String> urls) {
        this.id = id;
        this.urls = urls;
    }

    public String getId() {
        return id;
    }

    public List<String> getUrls() {
        return urls;
    }
}
