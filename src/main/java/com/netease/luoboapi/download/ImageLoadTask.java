/*
 * Runs in the background and turns a file path into lists of picture sets from ResourceStore. When
 * the path is a zip, the zip is unpacked into its parent folder and then deleted. With an unzip
 * listener, that listener is handed the folder instead of pictures. Otherwise the folder's
 * pictures are loaded and given to the store listener on the main thread. Errors while unpacking
 * give an empty list.
 */
package com.netease.luoboapi.download;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.netease.luoboapi.utils.LogUtils;
import com.netease.luoboapi.utils.ResourceStore;
import com.netease.luoboapi.utils.StoreListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads the picture sets of a folder. A zip file is unpacked into its own folder first: then the
 * unzip listener hears the folder, or, without one, the folder is loaded here.
 */
public class ImageLoadTask extends AsyncTask<String, Void, List<Bitmap[]>> {

    private final UnzipListener unzipListener;
    private final StoreListener storeListener;
    /**
     * Set in the background only when an unzip listener is waiting, and it switches onPostExecute
     * over to that listener.
     */
    private String unzipped;

    public ImageLoadTask(UnzipListener unzipListener, StoreListener storeListener) {
        this.unzipListener = unzipListener;
        this.storeListener = storeListener;
    }

    @Override
    protected List<Bitmap[]> doInBackground(String... params) {
        // A missing path gives an empty list rather than null, so the store listener still gets an
        // answer.
        if (params.length == 0 || params[0] == null) {
            return new ArrayList<>();
        }
        File file = new File(params[0]);
        try {
            // Example: a zip at "dir/download" is unpacked into "dir", the zip is deleted, and
            // "dir" is then loaded.
            if (file.isFile() && ResourceStore.isZip(file)) {
                File dir = file.getParentFile();
                ResourceStore.unzip(file, dir);
                file.delete();
                if (unzipListener != null) {
                    unzipped = dir.getAbsolutePath();
                    // null here means the pictures are not loaded; the unzip listener decides what
                    // to do with the folder.
                    return null;
                }
                file = dir;
            }
        } catch (Exception e) {
            LogUtils.warn("unzip failed : " + e);
            // A failed unpack gives an empty list, and the zip may stay on disk.
            return new ArrayList<>();
        }
        // A plain file, one that is not a zip, is treated as a pointer to its folder, and the
        // pictures come from that folder.
        return ResourceStore.loadImages(file.isDirectory() ? file : file.getParentFile());
    }

    @Override
    protected void onPostExecute(List<Bitmap[]> images) {
        // A recorded unzip result takes priority, so the store listener is not called in that
        // case.
        if (unzipped != null) {
            unzipListener.onUnzipCompleted(unzipped);
        } else if (storeListener != null) {
            storeListener.onImagesReady(images);
        }
    }
}
