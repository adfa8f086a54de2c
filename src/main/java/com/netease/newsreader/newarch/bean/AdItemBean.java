/*
 * Holds an ad's id, title and image url, set only through the constructor and read back by
 * getters; it carries the IGsonBean and IPatchBean markers like the other beans.
 */
package com.netease.newsreader.newarch.bean;

/**
 * One ad as the pages show it.
 */
public class AdItemBean implements IGsonBean, IPatchBean {

    private String adId;
    private String title;
    private String imgUrl;

    public AdItemBean(String adId, String title, String imgUrl) {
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
