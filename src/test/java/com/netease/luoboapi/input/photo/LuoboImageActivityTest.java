/*
 * Exercises the picture picker activity under Robolectric: the grid of pictures served by
 * FakeMediaProvider, the cap on selections, the camera tile, preview modes for local and network
 * pictures, a refused storage permission and saving a network picture. setUp resets state that
 * outlives a test, namely FileProvider's static cache, the fake media list and PhotoManager's
 * selection, and grants storage and camera permissions. Every activity is started through start
 * and recorded so tearDown can destroy them all.
 */
package com.netease.luoboapi.input.photo;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.netease.luoboapi.AppHelper;
import com.netease.luoboapi.FakeMediaProvider;
import com.netease.luoboapi.Waits;
import com.netease.luoboapi.server.ImServer;
import com.netease.luoboapi.server.LiveServer;
import com.netease.newsreader.activity.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LuoboImageActivityTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // FileProvider keeps the folders of the first test's files; each test has its own.
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // Registers the fake provider under the MediaStore authority so the picker's queries reach
        // it.
        Robolectric.setupContentProvider(FakeMediaProvider.class, MediaStore.AUTHORITY);
        FakeMediaProvider.pictures.clear();
        // Eight paths p0 to p7 in the cache folder; the grid shows them after a camera tile, for
        // nine items.
        for (int i = 0; i < 8; i++) {
            FakeMediaProvider.pictures.add(new File(app.getCacheDir(), "p" + i + ".jpg"));
        }
        PhotoManager.getInstance().getSelectedImages().clear();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    private final List<ActivityController<LuoboImageActivity>> started = new ArrayList<>();

    @After
    public void tearDown() {
        // The pickers leave PhotoManager's listeners, as on the device.
        for (ActivityController<LuoboImageActivity> controller : started) {
            controller.destroy();
        }
    }

    /**
     * createIntent is given a plain built Activity as its context; the picker is then taken
     * through setup.
     */
    private Activity start(Bundle args) {
        ActivityController<LuoboImageActivity> controller = Robolectric.buildActivity(LuoboImageActivity.class,
                LuoboImageActivity.createIntent(Robolectric.buildActivity(Activity.class).get(), args)).setup();
        started.add(controller);
        return controller.get();
    }

    /**
     * A RecyclerView creates no view holders until measured and laid out; 1080 by 4000 leaves room
     * for all nine items, so any position can be looked up.
     */
    private static RecyclerView grid(Activity activity) {
        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.grid_photo_select);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 4000);
        return grid;
    }

    /**
     * Clicks the number badge of an item, which toggles its selection.
     */
    private static void clickNumber(RecyclerView grid, int position) {
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.luobo_photo_num).performClick();
    }

    @Test
    public void gridSelectsAtMostSixNewestFirst() {
        Activity activity = start(new Bundle());
        RecyclerView grid = grid(activity);
        assertEquals(9, grid.getAdapter().getItemCount());
        // Positions 1 to 7 are seven pictures; the seventh click passes the cap of six, shows a
        // toast and is not added.
        for (int position = 1; position <= 7; position++) {
            clickNumber(grid, position);
        }
        assertEquals("最多选择6张图片", ShadowToast.getTextOfLatestToast());
        assertEquals(6, PhotoManager.getInstance().getSelectedImages().size());
        // Position 1 holds p7, the last file added, so the grid lists newest first.
        assertTrue(PhotoManager.getInstance().getSelectedImages().get(0).getPath().endsWith("p7.jpg"));

        // Dropping the second renumbers the rest from 1.
        clickNumber(grid, 2);
        // Laid out again so the holders are rebound with the new numbers.
        grid = grid(activity);
        // Position 3 was the third pick; with the second dropped it now shows 2.
        assertEquals("2", ((TextView) grid.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.luobo_photo_num)).getText().toString());

        activity.findViewById(R.id.btnDone).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void cameraTileTakesAPhotoAndItsPreviewUsesIt() {
        Activity activity = start(new Bundle());
        RecyclerView grid = grid(activity);
        // Position 0 is the camera tile; clicking its thumbnail starts the capture action.
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.luobo_photo_thumb).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());

        Bundle args = new Bundle();
        // Mode 2 previews the photo at the camera path; its use button returns result code 11 and
        // selects that path as number 1.
        args.putInt("preview_mode", 2);
        args.putString("camera_path", PhotoManager.getInstance().getCameraPath());
        Activity preview = start(args);
        preview.findViewById(R.id.bt_preview_use).performClick();
        assertEquals(11, shadowOf(preview).getResultCode());
        assertEquals(PhotoManager.getInstance().getCameraPath(), PhotoManager.getInstance().getSelectedImages().get(0).getPath());
        assertEquals(1, PhotoManager.getInstance().getSelectedImages().get(0).getSelectNum());
    }

    @Test
    public void previewTogglesThePageShownAndCountsPages() {
        // Mode 0 at index 2; toggling the page records adapter position 3, one more than the page
        // index, and shows number 1.
        PhotoManager.getInstance().init(app);
        Bundle args = new Bundle();
        args.putInt("preview_mode", 0);
        args.putInt("index", 2);
        Activity preview = start(args);
        preview.findViewById(R.id.select_rect).performClick();
        assertEquals(3, PhotoManager.getInstance().getSelectedImages().get(0).getAdapterPosition());
        assertEquals("1", ((TextView) preview.findViewById(R.id.tv_photo_select)).getText().toString());

        AppHelper.setThumbnailUrl("http://127.0.0.1:1/");
        Bundle network = new Bundle();
        // Two comma-separated addresses give two pages, so the counter reads 1/2.
        network.putString("MULTI_NET_IMAGE", "http://127.0.0.1/a.jpg,http://127.0.0.1/b.jpg");
        Activity netPreview = start(network);
        TextView index = (TextView) netPreview.findViewById(R.id.bt_preview_network_index);
        assertEquals("1/2", index.getText().toString());
        ((android.support.v4.view.ViewPager) netPreview.findViewById(R.id.vp_image_preview)).setCurrentItem(1);
        // Idling lets the page change reach the counter, which then reads 2/2.
        ShadowLooper.idleMainLooper();
        assertEquals("2/2", index.getText().toString());
    }

    @Test
    public void deniedStorageClosesThePicker() {
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity activity = start(new Bundle());
        // The picker's first fragment handles the permission result; 103 with -1, the
        // PERMISSION_DENIED value, is delivered by hand.
        Fragment fragment = ((android.support.v4.app.FragmentActivity) activity).getSupportFragmentManager().getFragments().get(0);
        fragment.onRequestPermissionsResult(103, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{-1});
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("存储权限已关闭，无法读取图片", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // button2 is the negative button; after it the activity finishes and the grid never gets
        // an adapter.
        dialog.findViewById(android.R.id.button2).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        assertNull(((RecyclerView) activity.findViewById(R.id.grid_photo_select)).getAdapter());
    }

    @Test
    public void networkPictureIsSavedFromItsOriginalAddress() throws Exception {
        // This test alone needs servers, so they are made here and stopped in finally.
        ImServer im = new ImServer();
        LiveServer server = new LiveServer(im);
        try {
            String url = server.putFile("big.jpg", new byte[]{9, 8, 7});
            Bundle network = new Bundle();
            network.putString("MULTI_NET_IMAGE", url);
            AppHelper.setThumbnailUrl("http://127.0.0.1:1/");
            Activity preview = start(network);
            preview.findViewById(R.id.bt_preview_network_download).performClick();
            Waits.until(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    // String.valueOf turns a missing toast into the text null, so the check gives
                    // false instead of throwing.
                    return String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("图片已保存到");
                }
            });
            // The toast text after the prefix is the saved path; its three bytes match what the
            // server held.
            File saved = new File(ShadowToast.getTextOfLatestToast().substring("图片已保存到".length()));
            assertEquals(3, saved.length());
        } finally {
            server.stop();
            im.stop();
        }
    }
}
