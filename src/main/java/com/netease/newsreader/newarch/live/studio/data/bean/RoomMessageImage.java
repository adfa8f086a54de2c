/*
 * Holds one image attached to a live-room message, read from JSON or filled in through its
 * setters. Each getter returns its stored field unchanged, and fields whose keys are absent stay
 * null or false.
 */
package com.netease.newsreader.newarch.live.studio.data.bean;

import com.google.gson.annotations.SerializedName;
import com.netease.newsreader.newarch.bean.IGsonBean;
import com.netease.newsreader.newarch.bean.IPatchBean;

public class RoomMessageImage implements IGsonBean, IPatchBean {
    /**
     * The JSON key fullSizeSrc fills url, while the similar key fullSrcSize fills size, so
     * swapping the two annotation values would put the size text into url.
     */
    @SerializedName("fullSizeSrc")
    private String url;
    /**
     * 该图片的尺寸
     */
    @SerializedName("fullSrcSize")
    private String size;
    private String outerUrl;
    private String innerUrl;

    private boolean expression;

    public String getInnerUrl() {
        return innerUrl;
    }

    public String getOuterUrl() {
        return outerUrl;
    }

    public String getSize() {
        return size;
    }

    public String getUrl() {
        return url;
    }

    public boolean isExpression() {
        return expression;
    }

    public void setExpression(boolean expression) {
        this.expression = expression;
    }

    public void setInnerUrl(String innerUrl) {
        this.innerUrl = innerUrl;
    }

    public void setOuterUrl(String outerUrl) {
        this.outerUrl = outerUrl;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
