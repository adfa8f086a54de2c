/*
 * Checks that PhotoDownloader, once attached to a recording host, shows an empty list at first,
 * then downloads a zip or a single picture from the live server and shows it grouped. A second
 * download of the same address uses what was stored, and a failed download shows an empty list.
 * The host's showImages appends each call to shown, so waitForShows counts calls, and
 * requestPermission logs each request code and returns true. setUp points AppHelper at the live
 * server's address before each test.
 */
package com.netease.luoboapi.download;

import android.content.Context;
import android.graphics.Bitmap;

import com.netease.luoboapi.AppHelper;
import com.netease.luoboapi.Waits;
import com.netease.luoboapi.server.ImServer;
import com.netease.luoboapi.server.LiveServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PhotoDownloaderTest {

    private LiveServer server;
    private ImServer im;
    /**
     * One entry per showImages call; each Bitmap[] inside it is one group of pictures.
     */
    private final List<List<Bitmap[]>> shown = new ArrayList<>();
    private final List<Integer> permissionRequests = new ArrayList<>();

    private final DownloadHost host = new DownloadHost() {
        @Override
        public Context getContext() {
            return RuntimeEnvironment.getApplication();
        }

        // Returns true for every request, which lets the download go on without a permission
        // result.
        @Override
        public boolean requestPermission(int requestCode, String permission) {
            permissionRequests.add(requestCode);
            return true;
        }

        @Override
        public void showImages(List<Bitmap[]> images) {
            shown.add(images);
        }
    };

    @Before
    public void setUp() throws Exception {
        im = new ImServer();
        server = new LiveServer(im);
        AppHelper.init(RuntimeEnvironment.getApplication(), server.getUrl());
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
        im.stop();
    }

    /**
     * Encodes a 4×4 bitmap of one colour as PNG bytes, small enough to decode quickly.
     */
    private static byte[] png(int color) {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * Waits for an exact call count, so a missing call fails by timeout.
     */
    private void waitForShows(final int count) throws Exception {
        Waits.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shown.size() == count;
            }
        });
    }

    @Test
    public void zipIsDownloadedUnpackedAndShownThenReused() throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        ZipOutputStream out = new ZipOutputStream(zip);
        // Three entries in two folders give two groups; the test expects cry's single picture
        // first, then smile's two.
        for (String name : new String[]{"smile/1.png", "smile/2.png", "cry/1.png"}) {
            out.putNextEntry(new ZipEntry(name));
            out.write(png(0xFF00FF00));
            out.closeEntry();
        }
        out.close();
        String url = server.putFile("stickers.zip", zip.toByteArray());

        PhotoDownloader downloader = new PhotoDownloader();
        downloader.attach(host);
        // No default pack is stored yet.
        waitForShows(1);
        assertEquals(0, shown.get(0).size());

        downloader.download(url);
        waitForShows(2);
        assertEquals(2, shown.get(1).size());
        assertEquals(1, shown.get(1).get(0).length);
        assertEquals(2, shown.get(1).get(1).length);
        // The first download asks for a permission with request code 11.
        assertEquals(11, (int) permissionRequests.get(0));

        // The second time the stored folder is used, with no download.
        server.stop();
        downloader.download(url);
        waitForShows(3);
        assertEquals(2, shown.get(2).size());
        assertEquals(1, permissionRequests.size());
    }

    @Test
    public void singlePictureAndFailedDownload() throws Exception {
        PhotoDownloader downloader = new PhotoDownloader();
        downloader.attach(host);
        waitForShows(1);
        // A single PNG is shown as one group.
        downloader.download(server.putFile("one.png", png(0xFFFF0000)));
        waitForShows(2);
        assertEquals(1, shown.get(1).size());

        // A file the server does not hold still yields a call, with no groups.
        downloader.download(server.getUrl() + "/files/missing.zip");
        waitForShows(3);
        assertEquals(0, shown.get(2).size());
    }
}
