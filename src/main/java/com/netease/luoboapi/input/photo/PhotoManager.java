/*
 * Keeps one process-wide list of the device's pictures and the ordered selection, and tells
 * registered PhotoListeners whenever a selection number changes. init must run before
 * toggleSelect, because positions index the list that init fills. Positions are 1-based grid
 * positions, since slot 0 of the grid is the camera tile. takePhoto remembers the camera file's
 * path, which the fragment reads back through getCameraPath when result 101 arrives.
 */
package com.netease.luoboapi.input.photo;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The device's pictures and the selection (at most 6), shared by the picker, the preview and the
 * post being written.
 */
public class PhotoManager {

    public static final int MAX_SELECTED = 6;
    /**
     * The app's file provider, through which the camera writes the photo.
     */
    public static final String FILE_AUTHORITY = "com.netease.publisher.fileprovider";

    /**
     * Created lazily by the synchronized getInstance; the other methods have no locking.
     */
    private static PhotoManager instance;

    /**
     * Both lists are returned as they are by the getters, so callers see and can change the live
     * contents.
     */
    private final List<TuwenImageBean> allImages = new ArrayList<>();
    private final List<TuwenImageBean> selectedImages = new ArrayList<>();
    private final List<PhotoListener> listeners = new ArrayList<>();
    private String cameraPath;

    public static synchronized PhotoManager getInstance() {
        if (instance == null) {
            instance = new PhotoManager();
        }
        return instance;
    }

    /**
     * Reads the pictures, newest first; pictures already selected stay selected.
     */
    public void init(Context context) {
        // Only the file path column is queried, so getString(0) below is that path.
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            throw new IllegalStateException("no media store");
        }
        // Clearing first makes a repeated init rebuild the list instead of appending duplicates.
        allImages.clear();
        try {
            while (cursor.moveToNext()) {
                TuwenImageBean bean = new TuwenImageBean();
                bean.setPath(cursor.getString(0));
                // 1-based to match the grid position of the picture's tile: the first picture sits
                // at 1, after the camera tile at 0.
                bean.setAdapterPosition(allImages.size() + 1);
                // A path already selected keeps its number, and the fresh bean replaces the old
                // one in the selection. toggleSelect's remove relies on the two lists sharing
                // objects, because TuwenImageBean compares by identity.
                for (int i = 0; i < selectedImages.size(); i++) {
                    if (bean.getPath().equals(selectedImages.get(i).getPath())) {
                        bean.setSelectNum(i + 1);
                        selectedImages.set(i, bean);
                    }
                }
                allImages.add(bean);
            }
        } finally {
            cursor.close();
        }
    }

    public List<TuwenImageBean> getAllImages() {
        return allImages;
    }

    public List<TuwenImageBean> getSelectedImages() {
        return selectedImages;
    }

    public void addListener(PhotoListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(PhotoListener listener) {
        listeners.remove(listener);
    }

    /**
     * Selects or unselects the picture at the grid position; the rest of the selection is
     * numbered again from 1. A full selection takes no more, and listeners hear an empty download.
     */
    public void toggleSelect(int position) {
        // Position 0, the camera tile, and anything outside the list are ignored.
        if (position < 1 || position > allImages.size()) {
            return;
        }
        TuwenImageBean bean = allImages.get(position - 1);
        // Unselecting number 2 of A(1), B(2), C(3): B drops to 0 and leaves the list, B's tile is
        // told, then A is renumbered 1 and C becomes 2, and each of their tiles is told too.
        if (bean.getSelectNum() > 0) {
            bean.setSelectNum(0);
            selectedImages.remove(bean);
            notifySelectChanged(position);
            for (int i = 0; i < selectedImages.size(); i++) {
                TuwenImageBean item = selectedImages.get(i);
                item.setSelectNum(i + 1);
                notifySelectChanged(item.getAdapterPosition());
            }
        } else if (selectedImages.size() >= MAX_SELECTED) {
            // A full selection of 6 adds nothing. The empty string sent to onDownloadFinished is
            // how listeners learn of it.
            for (PhotoListener listener : new ArrayList<>(listeners)) {
                listener.onDownloadFinished("");
            }
        } else {
            // The new pick is numbered by its place at the end, so with 2 already picked it
            // becomes 3.
            selectedImages.add(bean);
            bean.setSelectNum(selectedImages.size());
            notifySelectChanged(position);
        }
    }

    private void notifySelectChanged(int position) {
        // Iterating a copy lets a listener add or remove listeners during the callback without a
        // ConcurrentModificationException.
        for (PhotoListener listener : new ArrayList<>(listeners)) {
            listener.onSelectChanged(position);
        }
    }

    /**
     * Opens the camera for a new photo; the fragment gets the result with request code 101.
     */
    public void takePhoto(Fragment fragment) {
        Context context = fragment.getContext();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        dir.mkdirs();
        File file = new File(dir, "luobo_" + System.currentTimeMillis() + ".jpg");
        // Remembered before the camera starts, so the fragment can find the file when result 101
        // comes back.
        cameraPath = file.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app is given a content Uri from FILE_AUTHORITY rather than a file path, and
        // the flag grants it write access to that Uri.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context, FILE_AUTHORITY, file));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        fragment.startActivityForResult(intent, 101);
    }

    public String getCameraPath() {
        return cameraPath;
    }
}
