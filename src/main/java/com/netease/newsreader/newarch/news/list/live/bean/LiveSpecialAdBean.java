/*
 * Holds one special-topic ad banner in the live list, with separate image addresses for day and
 * night display and the collection it links to. All values come straight from JSON and are
 * returned unchanged.
 */
package com.netease.newsreader.newarch.news.list.live.bean;

import com.google.gson.annotations.SerializedName;
import com.netease.newsreader.newarch.bean.IListBean;

public class LiveSpecialAdBean implements IListBean {
    @SerializedName("advDayImage")
    private String dayImageUrl;

    @SerializedName("advNightImage")
    private String nightImageUrl;

    /**
     * Read from the key notOverCount; an absent key leaves it at 0.
     */
    @SerializedName("notOverCount")
    private int count;

    /**
     * collectionId and collectionName have no annotation and are read from keys with the same
     * names.
     */
    private int collectionId;
    private String collectionName;

    public int getCollectionId() {
        return collectionId;
    }

    public String getCollectionName() {
        return collectionName;
    }

    public int getCount() {
        return count;
    }

    public String getDayImageUrl() {
        return dayImageUrl;
    }

    public String getNightImageUrl() {
        return nightImageUrl;
    }

    public void setCollectionId(int collectionId) {
        this.collectionId = collectionId;
    }

    public void setCollectionName(String collectionName) {
        this.collectionName = collectionName;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDayImageUrl(String dayImageUrl) {
        this.dayImageUrl = dayImageUrl;
    }

    public void setNightImageUrl(String nightImageUrl) {
        this.nightImageUrl = nightImageUrl;
    }
}
