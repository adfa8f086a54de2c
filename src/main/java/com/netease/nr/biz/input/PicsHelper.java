package com.netease.nr.biz.input;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures of the pictures-to-send grid, its selection, and the sending: the picked pictures
 * go back to the screen that opened the grid as its result (RESULT_OK with the paths, the
 * select type and the emoji flag). The selection sent last is kept to be shown again.
 */
public class PicsHelper {

    public static final String RESULT_PATHS = "pics_paths";
    public static final String RESULT_FROM = "pics_from";
    public static final String RESULT_TYPE = "pics_type";
    public static final String RESULT_EMOJI = "pics_emoji";

    public interface Listener {
        void onPictureItemSelectedListener(PictureItem picture);

        /**
         * Loading found no pictures.
         */
        void handleFailuareResult();
    }

    private static final List<PictureItem> allPictures = new ArrayList<>();
    private static final List<PictureItem> selectedPictures = new ArrayList<>();
    private static final List<PictureItem> lastSelectedPictures = new ArrayList<>();
    private static final List<Listener> listeners = new ArrayList<>();

    public static List<PictureItem> getAllPictures() {
        return allPictures;
    }

    public static List<PictureItem> getSelectedPictures() {
        return selectedPictures;
    }

    public static List<PictureItem> getLastSelectedPictures() {
        return lastSelectedPictures;
    }

    /**
     * The start of each picture's uri; its media store id follows.
     */
    public static String getUriPrefix() {
        return MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString() + "/";
    }

    public static void register(Listener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * The last grid to go clears the pictures, which the next grid loads afresh.
     */
    public static void unregister(Listener listener) {
        listeners.remove(listener);
        if (listeners.isEmpty()) {
            allPictures.clear();
            selectedPictures.clear();
        }
    }

    /**
     * The camera plugin took and handed on the picture itself: the grids are done.
     */
    public static void handleCameraResult() {
        for (Listener listener : new ArrayList<>(listeners)) {
            if (listener instanceof Fragment && ((Fragment) listener).getActivity() != null) {
                ((Fragment) listener).getActivity().setResult(Activity.RESULT_OK);
                ((Fragment) listener).getActivity().finish();
            }
        }
    }

    /**
     * Sends one picture (as a camera picture is sent).
     */
    public static void sendPicture(Context context, int from, int type, String path, boolean emoji) {
        ArrayList<String> paths = new ArrayList<>();
        paths.add(path);
        send(context, from, type, paths, emoji);
    }

    /**
     * Sends the selection in its order.
     */
    public static void sendSelectedPictures(Context context, boolean emoji) {
        ArrayList<String> paths = new ArrayList<>();
        for (PictureItem item : selectedPictures) {
            paths.add(item.getPath());
        }
        lastSelectedPictures.clear();
        lastSelectedPictures.addAll(selectedPictures);
        send(context, 0, 2, paths, emoji);
    }

    private static void send(Context context, int from, int type, ArrayList<String> paths, boolean emoji) {
        if (!(context instanceof Activity)) {
            return;
        }
        Intent data = new Intent();
        data.putStringArrayListExtra(RESULT_PATHS, paths);
        data.putExtra(RESULT_FROM, from);
        data.putExtra(RESULT_TYPE, type);
        data.putExtra(RESULT_EMOJI, emoji);
        ((Activity) context).setResult(Activity.RESULT_OK, data);
        ((Activity) context).finish();
    }
}
