package com.netease.luoboapi.input.photo;

/**
 * What the picker grid's tiles do; positions are grid positions, 0 being the camera tile.
 */
public interface SelectListener {

    void togglePhotoSelect(int position);

    void openPreview(int position);

    void openCamera();
}
