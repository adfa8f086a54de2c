package com.netease.luoboapi.input.photo;

/**
 * A picture of the picker or of a post being written. selectNum is the picture's place in the
 * selection (from 1; 0 when not selected) and adapterPosition its place in the picker grid.
 */
public class TuwenImageBean {

    public enum Thumb_Status {
        Normal, PlusMark, Uploading, Uploaded, Failed
    }

    public Thumb_Status status = Thumb_Status.Normal;
    /**
     * The address of the uploaded picture.
     */
    public String nosPath;

    private String path;
    private int selectNum;
    private int adapterPosition;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getSelectNum() {
        return selectNum;
    }

    public void setSelectNum(int selectNum) {
        this.selectNum = selectNum;
    }

    public int getAdapterPosition() {
        return adapterPosition;
    }

    void setAdapterPosition(int adapterPosition) {
        this.adapterPosition = adapterPosition;
    }
}
