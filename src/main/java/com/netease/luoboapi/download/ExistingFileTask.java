package com.netease.luoboapi.download;

import com.netease.luoboapi.utils.StoreListener;

/**
 * Loads a source that ResourceStore already holds.
 */
public class ExistingFileTask extends ImageLoadTask {

    public ExistingFileTask(UnzipListener unzipListener, StoreListener storeListener) {
        super(unzipListener, storeListener);
    }
}
