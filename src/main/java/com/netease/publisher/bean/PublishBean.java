/*
 * Mutable holder of one publish: its id, select type, text, picture and video paths, state and
 * upload progress. LocalListener changes a publish's state through
 * PublisherManager.updatePublishBean when it starts and when it finishes, and it tells listeners
 * by the same id.
 */
package com.netease.publisher.bean;

import java.util.List;

/**
 * A publish of PublisherManager, stored until it went through. Select type: 1 text, 2 pictures,
 * 3 video.
 */
public class PublishBean {

    /**
     * LocalListener sets STATE_PUBLISHING when a publish starts, then STATE_SUCCESS or
     * STATE_FAILED when it finishes.
     */
    public static final int STATE_PUBLISHING = 1;
    public static final int STATE_FAILED = 4;
    /**
     * Published; the bean leaves the stored list.
     */
    public static final int STATE_SUCCESS = 8;

    /**
     * The id ties the bean to listener callbacks and to updatePublishBean calls.
     */
    private String id;
    private int selectType;
    private String contentText;
    private List<String> imagePaths;
    private List<String> videoPaths;
    /**
     * Holds one of the STATE_ values, or 0 until one is set.
     */
    private int state;
    /**
     * progress counts toward total; both are 0 until set.
     */
    private long progress;
    private long total;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getSelectType() {
        return selectType;
    }

    public void setSelectType(int selectType) {
        this.selectType = selectType;
    }

    public String getContentText() {
        return contentText;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public List<String> getImagePaths() {
        return imagePaths;
    }

    public void setImagePaths(List<String> imagePaths) {
        this.imagePaths = imagePaths;
    }

    public List<String> getVideoPaths() {
        return videoPaths;
    }

    public void setVideoPaths(List<String> videoPaths) {
        this.videoPaths = videoPaths;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}
