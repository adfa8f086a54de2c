package com.netease.nr.biz.pics.bean;

/**
 * The size an image is saved at and whether it is a GIF.
 */
public class ImageSizeSpec {

    private int width;
    private int height;
    private boolean gif;

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setGif(boolean gif) {
        this.gif = gif;
    }

    public boolean isGif() {
        return gif;
    }
}
