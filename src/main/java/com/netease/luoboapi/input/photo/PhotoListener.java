package com.netease.luoboapi.input.photo;

public interface PhotoListener {

    /**
     * @param position the picker grid position of the picture whose selection changed
     */
    void onSelectChanged(int position);

    /**
     * @param url the saved picture; empty when nothing was taken (the selection is full)
     */
    void onDownloadFinished(String url);
}
