package com.netease.nr.biz.input;

/**
 * A picture of the device in the pictures-to-send grid. selectIndex is its place in the selection
 * (from 1; 0 when not selected) and position its place in the grid.
 */
public class PictureItem {

    private String path;
    private String uri;
    private int selectIndex;
    private int position;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
