/*
 * A post that exposes only its text and image list. The id is stored but has no getter, and the
 * class has no setters or constructor arguments.
 */
package com.netease.luoboapi.socket.entity;

import java.util.List;

/**
 * A picture-and-text post of the room.
 */
public class ImageTextMsg {

    private long id;
    private String text;
    private List<String> images;

    public String getText() {
        return text;
    }

    public List<String> getImages() {
        return images;
    }
}
