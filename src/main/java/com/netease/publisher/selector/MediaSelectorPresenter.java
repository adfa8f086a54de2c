/*
 * Holds the media paths of the selector and the ordered choice among them. The constructor reads
 * the select type from the activity's intent (2 when absent) and sets the shared
 * PublisherConfig.maxSelectedNumber from PublisherManager. loadMedia fills allPaths from
 * MediaStore, and toggle adds or removes a path by grid position. Both lists are returned as they
 * are, so the activity's adapter reads the live choice.
 */
package com.netease.publisher.selector;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.netease.publisher.PublisherManager;
import com.netease.publisher.base.BasePresenter;
import com.netease.publisher.config.PublisherConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The media of the selector (pictures for select type 2, videos for 3, newest first) and the
 * choice among them, up to PublisherManager's most for that type.
 */
public class MediaSelectorPresenter extends BasePresenter {

    private final List<String> allPaths = new ArrayList<>();
    private final ArrayList<String> selectedPaths = new ArrayList<>();
    private final int selectType;

    public MediaSelectorPresenter(Activity activity) {
        super(activity);
        selectType = activity.getIntent().getIntExtra(MediaSelectorActivity.EXTRA_SELECT_TYPE, 2);
        // The limit is a static shared by all screens; each new presenter overwrites it for its
        // type, so the last one made decides.
        PublisherConfig.maxSelectedNumber = selectType == 3 ? PublisherManager.INSTANCE.getMaxVideoSelectedNumber()
                : PublisherManager.INSTANCE.getMaxImageSelectedNumber();
    }

    public int getSelectType() {
        return selectType;
    }

    public void loadMedia() {
        Uri uri = selectType == 3 ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // Only the file path column is read, sorted by date added descending, so the newest items
        // come first.
        Cursor cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC");
        // Clearing first means a second load replaces the list rather than appending to it; a null
        // cursor leaves it empty.
        allPaths.clear();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                allPaths.add(cursor.getString(0));
            }
            cursor.close();
        }
    }

    public List<String> getAllPaths() {
        return allPaths;
    }

    public ArrayList<String> getSelectedPaths() {
        return selectedPaths;
    }

    /**
     * Chooses or drops the medium; a full choice takes no more and the screen is told.
     */
    public void toggle(int position) {
        String path = allPaths.get(position);
        // Paths are compared as strings, and the list keeps picking order, which the grid shows as
        // numbers; at the limit nothing is added and the activity shows its message.
        if (selectedPaths.contains(path)) {
            selectedPaths.remove(path);
        } else if (selectedPaths.size() >= PublisherConfig.maxSelectedNumber) {
            ((MediaSelectorActivity<?>) activity).indexOutOfMaxSelectedNumber(selectType);
        } else {
            selectedPaths.add(path);
        }
    }
}
