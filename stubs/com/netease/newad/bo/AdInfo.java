// Stands in for the ad SDK's ad: its id, title and image url.
package com.netease.newad.bo;

public class AdInfo {

    private final String adId;
    private final String title;
    private final String imgUrl;

    public AdInfo(String adId, String title, String imgUrl) {
        this.adId = adId;
        this.title = title;
        this.imgUrl = imgUrl;
    }

    public String getAdId() {
        return adId;
    }

    public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
