/*
 * Runs uploads against a local UploadServer and checks both the callbacks and the bytes the server
 * stores. Callbacks append strings to the events list, waitFor polls until the newest event starts
 * with a prefix, and uploaded maps a returned URL back to the stored file. One test uploads two
 * files through the provider's manager. The other pauses a large upload and starts a second
 * manager on the same file, to check that it goes on from the saved offset.
 */
package com.netease.eggshell.upload;

import android.app.Application;

import com.netease.eggshell.upload.server.UploadServer;
import com.netease.luoboapi.Waits;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class UploadManagerTest {

    private UploadServer server;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new UploadServer();
        // Each test gets a new server, and the static server URL is pointed at it before any
        // uploader is made.
        DefaultUploader.setServerUrl(server.getUrl());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Writes the bytes into the app cache directory and returns the absolute path the upload calls
     * take.
     */
    private String write(String name, byte[] bytes) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        FileOutputStream out = new FileOutputStream(file);
        out.write(bytes);
        out.close();
        return file.getAbsolutePath();
    }

    private static byte[] bytes(int size) {
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) {
            // The cast wraps, so each byte holds its index modulo 256 (index 256 gives 0);
            // misplaced or reordered parts therefore change the content.
            bytes[i] = (byte) i;
        }
        return bytes;
    }

    private byte[] uploaded(String url) throws Exception {
        // Takes what follows /files/ (7 characters) and URL-decodes it to get the name the server
        // stored the file under.
        return server.getFile(URLDecoder.decode(url.substring(url.indexOf("/files/") + 7), "UTF-8"));
    }

    private void waitFor(final String prefix) throws Exception {
        Waits.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Only the newest event counts, so a matching event followed by later ones does
                // not end the wait.
                return !events.isEmpty() && events.get(events.size() - 1).startsWith(prefix);
            }
        });
    }

    @Test
    public void filesAreUploadedInPartsAndTheirUrlsReturned() throws Exception {
        // 150 KiB is 153600 bytes.
        byte[] big = bytes(150 * 1024);
        UploadManagerProvider.getUploadManager(RuntimeEnvironment.getApplication()).upload("post-1",
                Arrays.asList(write("big.bin", big), write("small.bin", bytes(3))), new OnUploadListener() {
                    @Override
                    public void onFailure(String message) {
                        events.add("failure:" + message);
                    }

                    @Override
                    public void onProgress(long progress, long total) {
                        events.add("progress:" + progress + "/" + total);
                    }

                    @Override
                    public void onSuccess(String result) {
                        events.add("success:" + result);
                    }
                });
        waitFor("success:");
        // The expected values fit each file counting 1000 of the 2000 total and parts of 64 KiB:
        // 65536 of 153600 bytes gives 426.7, 131072 gives 853.3, both truncated, and the 3-byte
        // file jumps from 1000 to 2000 in one step.
        assertEquals(Arrays.asList("progress:426/2000", "progress:853/2000", "progress:1000/2000", "progress:2000/2000"),
                events.subList(0, 4));
        // The success result joins the URLs with commas, in the order the paths were given.
        String[] urls = events.get(4).substring("success:".length()).split(",");
        assertArrayEquals(big, uploaded(urls[0]));
        assertArrayEquals(bytes(3), uploaded(urls[1]));
    }

    @Test
    public void pausedUploadGoesOnFromItsOffsetAfterRestart() throws Exception {
        final byte[] data = bytes(4 * 1024 * 1024);
        String path = write("video.mp4", data);
        UploadListener listener = new UploadListener() {
            @Override
            public void onStart(String key) {
            }

            @Override
            public void onProgress(String key, long current, long total) {
                events.add("progress:" + current);
            }

            @Override
            public void onComplete(String key, List<String> urls) {
                events.add("complete:" + urls.get(0));
            }

            @Override
            public void onError(String key, String error) {
                events.add("error:" + error);
            }

            @Override
            public void onPause(String key) {
                events.add("pause");
            }

            @Override
            public void onStop(String key) {
            }
        };
        Application app = RuntimeEnvironment.getApplication();
        // Both managers are built on the same application with their own UploadCache, so the
        // second can pick up what the first saved.
        final UploadManager first = new UploadManager(new DefaultUploader(app), new UploadCache(app));
        first.start("video", Arrays.asList(path), listener);
        Waits.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                if (!events.isEmpty()) {
                    // Pauses once any progress has been reported, calling pause again on each poll
                    // until the pause event arrives.
                    first.pause();
                }
                return events.contains("pause");
            }
        });

        // A new manager (as after a restart) takes the saved request up at its offset.
        new UploadManager(new DefaultUploader(app), new UploadCache(app)).start("video", Arrays.asList(path), listener);
        waitFor("complete:");
        // The events on either side of the pause are the last progress of the first run and the
        // first progress of the resumed one; a restart from zero would report less than before.
        int pause = events.indexOf("pause");
        long before = Long.parseLong(events.get(pause - 1).substring("progress:".length()));
        long after = Long.parseLong(events.get(pause + 1).substring("progress:".length()));
        assertEquals(true, after > before);
        String url = events.get(events.size() - 1).substring("complete:".length());
        // The stored file must equal the source, so the parts from both runs must join without a
        // gap or an overlap.
        assertArrayEquals(data, uploaded(url));
    }
}
