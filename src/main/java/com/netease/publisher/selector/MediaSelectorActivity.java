/*
 * Abstract grid screen for choosing media. onCreate restores a pending capture file, sets the
 * layout, takes the presenter from the subclass, loads the media and shows them in a 4-column
 * grid. Tapping a cell toggles it in the presenter and redraws the grid with 1-based order
 * numbers. "Next", or a finished camera capture, sends the paths and select type to the subclass's
 * detail activity and finishes this screen. Subclasses supply the presenter, the layout, the
 * detail class, the camera handling and the full-choice message.
 */
package com.netease.publisher.selector;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.netease.newsreader.activity.R;
import com.netease.publisher.PublisherManager;
import com.netease.publisher.base.BasePresenter;

import java.io.File;
import java.util.ArrayList;

/**
 * Chooses the pictures or the video of a post, from the device or the camera, and hands them to
 * the detail screen (T). A content view of 0 means the default one.
 */
public abstract class MediaSelectorActivity<T extends Activity> extends FragmentActivity implements View.OnClickListener {

    /**
     * The presenter reads the select type from this screen's intent, and gotoDetail puts both
     * extras on the detail screen's intent.
     */
    public static final String EXTRA_SELECT_TYPE = "select_type";
    public static final String EXTRA_PATHS = "media_paths";

    private static final int REQUEST_CAPTURE = 1;
    /**
     * The camera app may run while this activity is destroyed, so the target path is saved under
     * this key and restored in onCreate.
     */
    private static final String STATE_CAPTURE_FILE = "capture_file";

    private MediaSelectorPresenter presenter;
    private MediaAdapter adapter;
    private File captureFile;

    /**
     * Must return a MediaSelectorPresenter, because onCreate casts to it.
     */
    public abstract BasePresenter getPresenter();

    public abstract int getContentViewResource();

    /**
     * The choice is full: tell the user.
     */
    public abstract void indexOutOfMaxSelectedNumber(int selectType);

    public abstract Class<T> getDetailActivityClass();

    /**
     * The subclass chooses what to start, for example gotoCamera or gotoVideoRecord.
     */
    public abstract void onCameraClick();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The file is restored before anything else, so an onActivityResult after recreation still
        // finds the capture.
        String savedCapture = savedInstanceState != null ? savedInstanceState.getString(STATE_CAPTURE_FILE) : null;
        if (savedCapture != null) {
            captureFile = new File(savedCapture);
        }
        int layout = getContentViewResource();
        // A custom layout must hold publisher_media_grid, publisher_camera and publisher_next,
        // since they are looked up without null checks.
        setContentView(layout != 0 ? layout : R.layout.publisher_media_selector);
        presenter = (MediaSelectorPresenter) getPresenter();
        // Media is loaded before the adapter exists, so its first getItemCount already sees the
        // full list.
        presenter.loadMedia();
        RecyclerView grid = (RecyclerView) findViewById(R.id.publisher_media_grid);
        grid.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new MediaAdapter();
        grid.setAdapter(adapter);
        findViewById(R.id.publisher_camera).setOnClickListener(this);
        findViewById(R.id.publisher_next).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.publisher_camera) {
            onCameraClick();
        } else if (v.getId() == R.id.publisher_next) {
            // The presenter's own selected list is passed, in the order the user picked the items.
            gotoDetail(presenter.getSelectedPaths(), presenter.getSelectType());
        }
    }

    protected void gotoCamera() {
        capture(MediaStore.ACTION_IMAGE_CAPTURE, ".jpg");
    }

    protected void gotoVideoRecord() {
        capture(MediaStore.ACTION_VIDEO_CAPTURE, ".mp4");
    }

    /**
     * App-specific external DCIM is used, with internal files as the fallback when external
     * storage is unavailable and getExternalFilesDir returns null.
     */
    private void capture(String action, String suffix) {
        File dir = getExternalFilesDir(Environment.DIRECTORY_DCIM);
        if (dir == null) {
            dir = getFilesDir();
        }
        dir.mkdirs();
        // A millisecond time stamp keeps names apart, and the suffix later tells onActivityResult
        // whether it was a photo or a video.
        captureFile = new File(dir, "publisher_" + System.currentTimeMillis() + suffix);
        Intent intent = new Intent(action);
        // The camera app writes through a FileProvider URI with a write grant; the authority from
        // PublisherManager must match a declared provider.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, PublisherManager.INSTANCE.getFileAuthority(), captureFile));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_CAPTURE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only a pending capture is saved; with none, onCreate restores nothing.
        if (captureFile != null) {
            outState.putString(STATE_CAPTURE_FILE, captureFile.getAbsolutePath());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A photo or video just taken is posted alone.
        if (requestCode == REQUEST_CAPTURE && resultCode == RESULT_OK && captureFile != null) {
            ArrayList<String> paths = new ArrayList<>();
            paths.add(captureFile.getAbsolutePath());
            // The suffix chooses the type: "publisher_123.mp4" gives 3 (video),
            // "publisher_123.jpg" gives 2 (pictures).
            gotoDetail(paths, captureFile.getName().endsWith(".mp4") ? 3 : 2);
        }
    }

    /**
     * finish() removes the selector, so back from the detail screen skips it.
     */
    private void gotoDetail(ArrayList<String> paths, int selectType) {
        Intent intent = new Intent(this, getDetailActivityClass());
        intent.putStringArrayListExtra(EXTRA_PATHS, paths);
        intent.putExtra(EXTRA_SELECT_TYPE, selectType);
        startActivity(intent);
        finish();
    }

    private class MediaAdapter extends RecyclerView.Adapter<MediaHolder> {

        @Override
        public MediaHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MediaHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.publisher_item_media, parent, false));
        }

        @Override
        public void onBindViewHolder(final MediaHolder holder, int position) {
            String path = presenter.getAllPaths().get(position);
            Glide.with(MediaSelectorActivity.this).load(new File(path)).into(holder.thumb);
            // The number shown is the position in the choice plus one: the third item picked shows
            // "3"; an unpicked item gets no text and the normal background.
            int index = presenter.getSelectedPaths().indexOf(path);
            holder.num.setText(index >= 0 ? String.valueOf(index + 1) : null);
            holder.num.setBackgroundResource(index >= 0 ? R.drawable.luobo_bg_photo_selected : R.drawable.luobo_bg_photo_normal);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives the current position rather than the one captured
                    // at bind time. The whole grid is redrawn because dropping one item renumbers
                    // every item picked after it.
                    presenter.toggle(holder.getAdapterPosition());
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return presenter.getAllPaths().size();
        }
    }

    private static class MediaHolder extends RecyclerView.ViewHolder {
        final ImageView thumb;
        final TextView num;

        MediaHolder(View itemView) {
            super(itemView);
            thumb = (ImageView) itemView.findViewById(R.id.publisher_media_thumb);
            num = (TextView) itemView.findViewById(R.id.publisher_media_num);
        }
    }
}
