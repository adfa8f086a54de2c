// Stands in for the live SDK's share data of a live room.
package com.netease.mint.platform.mvp.share;

public class MintShareBean {

    private int roomId;
    private String title;
    private String content;
    private String imageUrl;
    private String shareUrlId;

    public int getRoomId() {
        return roomId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getShareUrlId() {
        return shareUrlId;
    }
}
