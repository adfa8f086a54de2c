/*
 * Tests of ad preloading: a local ContentServer serves a PNG and two videos and records every
 * requested path, and AdSdk.putPreloadItems hands image and video lists to the manager, which
 * downloads into the paths from AdUtils.getVideoCachePath. The tests check which URLs are fetched
 * and how many times, which cached video files are kept, and which are deleted. setUp grants
 * storage write permission, and one test revokes it to show that no video is downloaded without
 * it. tearDown stops the server and destroys any manager left behind.
 */
package com.netease.newsreader.newarch.ad;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Looper;

import com.netease.newad.AdSdk;
import com.netease.newad.bo.PreloadItem;
import com.netease.newsreader.server.ContentServer;
import com.netease.nr.base.storage.StoragePaths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdPrefetchTest {

    private ContentServer server;

    @Before
    public void setUp() throws Exception {
        server = new ContentServer();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real 4×4 bitmap compressed to PNG gives the server image bytes that can be decoded.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        server.put("/ad.png", "image/png", png.toByteArray());
        server.put("/new.mp4", "video/mp4", "new video".getBytes("UTF-8"));
        server.put("/kept.mp4", "video/mp4", "kept video".getBytes("UTF-8"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        server.stop();
        AdManager manager = AdManager.initAdManager(true);
        if (manager != null) {
            manager.destroyAdManager();
        }
    }

    private static void write(String path, String text) throws Exception {
        new File(path).getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(path);
        out.write(text.getBytes("UTF-8"));
        out.close();
    }

    /**
     * Counts every request for the path, repeats included, so the tests can prove that a URL was
     * fetched exactly once or not at all.
     */
    private int count(String path) {
        return Collections.frequency(server.requests(), path);
    }

    @Test
    public void startupPreloadFetchesImagesAndNewVideosAndDropsExpiredOnes() throws Exception {
        String kept = server.url() + "kept.mp4";
        String fresh = server.url() + "new.mp4";
        // The kept video already sits at its cache path and should not be downloaded again, while
        // expired.mp4 lies in the ad video directory but belongs to no preload item.
        write(AdUtils.getVideoCachePath(kept), "kept video");
        String expired = StoragePaths.getAdVideoDir() + File.separator + "expired.mp4";
        write(expired, "old");

        AdManager.initAdManager(true);
        List<PreloadItem> images = Arrays.asList(new PreloadItem("i1", new ArrayList<>(Arrays.asList(server.url() + "ad.png"))));
        // new.mp4 appears in two items, v1 also holds an .flv URL and an empty string, and the
        // third item has an empty id; the assertions below expect new.mp4 fetched once and nothing
        // fetched for the .flv, the empty URL or the item without an id.
        List<PreloadItem> videos = Arrays.asList(
                new PreloadItem("v1", new ArrayList<>(Arrays.asList(fresh, server.url() + "clip.flv", ""))),
                new PreloadItem("v2", new ArrayList<>(Arrays.asList(kept, fresh))),
                new PreloadItem("", new ArrayList<>(Arrays.asList(server.url() + "noid.mp4"))));
        AdSdk.getInstance().putPreloadItems(images, videos);

        File downloaded = new File(AdUtils.getVideoCachePath(fresh));
        // Downloads finish asynchronously, so the loop idles the main looper and sleeps 20 ms for
        // up to 200 rounds (about 4 s of sleep), stopping once the video file exists and the image
        // has been requested.
        for (int i = 0; i < 200 && !(downloaded.isFile() && count("/ad.png") > 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(downloaded.isFile());
        assertEquals(1, count("/ad.png"));
        assertEquals(1, count("/new.mp4"));
        assertEquals(0, count("/kept.mp4"));
        assertEquals(0, count("/clip.flv"));
        assertEquals(0, count("/noid.mp4"));
        assertTrue(new File(AdUtils.getVideoCachePath(kept)).isFile());
        // A cached video that no preload item names is deleted.
        assertFalse(new File(expired).exists());
    }

    @Test
    public void emptyPreloadDeletesEveryCachedVideo() throws Exception {
        String cached = AdUtils.getVideoCachePath(server.url() + "kept.mp4");
        write(cached, "kept video");
        AdManager.initAdManager(true);
        // Null image and video lists count as an empty preload, and every cached video is removed.
        AdSdk.getInstance().putPreloadItems(null, null);
        assertFalse(new File(cached).exists());
    }

    @Test
    public void withoutStoragePermissionNoVideoIsDownloaded() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AdManager.initAdManager(true);
        AdSdk.getInstance().putPreloadItems(null, Arrays.asList(new PreloadItem("v1", new ArrayList<>(Arrays.asList(server.url() + "new.mp4")))));
        // There is no event to wait for when nothing should happen, so the test sleeps a fixed 300
        // ms before checking that new.mp4 was never requested.
        Thread.sleep(300);
        assertEquals(0, count("/new.mp4"));
    }
}
