/*
 * Builds paths under the app's internal files folder: "ad", and "ad/video" inside it. Neither
 * method creates the folders.
 */
package com.netease.nr.base.storage;

import com.netease.nr.base.activity.BaseApplication;

import java.io.File;

/**
 * Folders of the app's files.
 */
public class StoragePaths {

    public static String getAdRootDir() {
        return new File(BaseApplication.getInstance().getFilesDir(), "ad").getAbsolutePath();
    }

    public static String getAdVideoDir() {
        return getAdRootDir() + File.separator + "video";
    }
}
