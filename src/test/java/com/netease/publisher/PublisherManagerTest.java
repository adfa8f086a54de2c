/*
 * Exercises the PublisherManager singleton against a local PublishServer and UploadServer,
 * checking the state codes and progress values it reports and what each publish posts. setUp
 * points PublisherConfig and DefaultUploader at fresh servers and registers a listener that
 * records every state change and progress value. The tests then call publish, pause, stop or
 * restart and wait on the running count of recorded states. Because the manager is one shared
 * instance, tearDown removes the listener and stops both servers.
 */
package com.netease.publisher;


import com.netease.eggshell.upload.DefaultUploader;
import com.netease.eggshell.upload.UploadListener;
import com.netease.eggshell.upload.UploadManagerProvider;
import com.netease.eggshell.upload.server.UploadServer;
import com.netease.luoboapi.Waits;
import com.netease.publisher.bean.MediaInfo;
import com.netease.publisher.bean.PublishBean;
import com.netease.publisher.config.PublisherConfig;
import com.netease.publisher.server.PublishServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PublisherManagerTest {

    private PublishServer publishServer;
    private UploadServer uploadServer;
    /**
     * Gets one entry per onStateChanged call. waitForStates compares against its size, so the
     * counts given in a test add up over the whole test.
     */
    private final List<String> states = new ArrayList<>();
    /**
     * Keeps only the current value of each updateProgress call. The id and the total are ignored.
     */
    private final List<Long> progress = new ArrayList<>();

    private final PublisherListener listener = new PublisherListener() {
        @Override
        public void updateProgress(String id, long current, long total) {
            progress.add(current);
        }

        @Override
        public void onStateChanged(String id, int state, String message) {
            // A null message records the bare number, so state 8 becomes "8" while state 4 with a
            // message m becomes "4:m".
            states.add(state + (message == null ? "" : ":" + message));
        }
    };

    @Before
    public void setUp() throws Exception {
        publishServer = new PublishServer();
        uploadServer = new UploadServer();
        // These are static settings, so every publish that follows goes to the servers created for
        // the current test.
        PublisherConfig.publishUrl = publishServer.getUrl();
        DefaultUploader.setServerUrl(uploadServer.getUrl());
        // Added before any publish so the first state is recorded, and removed in tearDown so that
        // later tests do not append to this instance's lists.
        PublisherManager.INSTANCE.addPublisherListener(listener);
    }

    @After
    public void tearDown() {
        PublisherManager.INSTANCE.removePublisherListener(listener);
        publishServer.stop();
        uploadServer.stop();
    }

    /**
     * Waits for exactly count entries, so callers pass the total number of states expected so far,
     * not the number of new ones.
     */
    private void waitForStates(final int count) throws Exception {
        Waits.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return states.size() == count;
            }
        });
    }

    /**
     * Writes size zero bytes to name in the app cache directory and wraps the absolute path in a
     * MediaInfo. Reusing a name overwrites the earlier file.
     */
    private MediaInfo file(String name, int size) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[size]);
        out.close();
        return new MediaInfo(file.getAbsolutePath());
    }

    @Test
    public void appStartSetsUpThePublisherAndTextGoesOut() throws Exception {
        // Nothing in this test initialises the manager, so isInit must already hold once the test
        // application has been created.
        assertTrue(PublisherManager.INSTANCE.isInit());
        PublisherManager.INSTANCE.publish("今天天气不错", new ArrayList<MediaInfo>(), 1);
        waitForStates(2);
        // A text-only publish reports "1" and then "8", and afterwards no bean is left in
        // getPublishBeans.
        assertEquals(Arrays.asList("1", "8"), states);
        Map<String, String> post = publishServer.getPosts().get(0);
        assertEquals("今天天气不错", post.get("content"));
        assertEquals("tester@mail.example", post.get("userId"));
        // publish was given 1, but the post carries type "0". The posted type is derived rather
        // than copied: the video publish, given 3, later posts "1".
        assertEquals("0", post.get("type"));
        assertTrue(PublisherManager.INSTANCE.getPublishBeans().isEmpty());
    }

    @Test
    public void refusedPublishKeepsThePostWithTheServerMessage() throws Exception {
        PublisherManager.INSTANCE.publish("", new ArrayList<MediaInfo>(), 1);
        waitForStates(2);
        // The empty content is refused with a server message, which arrives as the second state.
        // The bean is kept with STATE_FAILED.
        assertEquals("4:内容为空", states.get(1));
        assertEquals(PublishBean.STATE_FAILED, PublisherManager.INSTANCE.getPublishBeans().values().iterator().next().getState());
    }

    @Test
    public void picturesAreUploadedThenPublished() throws Exception {
        PublisherManager.INSTANCE.publish("两张图", Arrays.asList(file("a.jpg", 100000), file("b.jpg", 10)), 2);
        waitForStates(1);
        // With pictures the first recorded state is already "8", unlike the text publish, which
        // reports "1" first.
        assertEquals("8", states.get(0));
        // picUrl joins the uploaded file URLs with commas. Two files give two URLs, each under the
        // upload server's /files/ path.
        String[] urls = publishServer.getPosts().get(0).get("picUrl").split(",");
        assertEquals(2, urls.length);
        assertTrue(urls[1].startsWith(uploadServer.getUrl() + "/files/"));
        // The files hold 100010 bytes between them, yet the last progress value must be 2000, so
        // progress is not counted in raw bytes.
        assertEquals((Long) 2000L, progress.get(progress.size() - 1));
    }

    @Test
    public void failedUploadIsKeptAndRestartedAfterRelaunch() throws Exception {
        // The upload server is told to refuse parts, so the video publish ends in a "4:" state
        // carrying a message.
        uploadServer.refuseParts(1);
        PublisherManager.INSTANCE.publish("视频", Arrays.asList(file("v.mp4", 1000)), 3);
        waitForStates(1);
        assertTrue(states.get(0).startsWith("4:"));

        // Calling onCreate again acts as a relaunch. Exactly one failed bean must survive it.
        RuntimeEnvironment.getApplication().onCreate();
        Map<String, PublishBean> pending = PublisherManager.INSTANCE.getPublishBeans();
        assertEquals(1, pending.size());
        PublisherManager.INSTANCE.restart(pending.values().iterator().next());
        // A count of 2 includes the earlier failure state, so only one new state, "8", comes from
        // the restart.
        waitForStates(2);
        assertEquals("8", states.get(1));
        assertEquals("1", publishServer.getPosts().get(0).get("type"));
        assertTrue(PublisherManager.INSTANCE.getPublishBeans().isEmpty());
    }

    // Pauses at the first progress and waits until the uploader has stopped.
    private void pauseAtFirstProgress() throws Exception {
        // Gets keys from onPause only. The other callbacks are left empty because this helper
        // needs nothing from them.
        final List<String> paused = new ArrayList<>();
        // Registers on the upload manager itself to observe its onPause, which the publisher
        // listener above does not record.
        UploadManagerProvider.getUploadManager(RuntimeEnvironment.getApplication()).addListener(new UploadListener() {
            @Override
            public void onStart(String key) {
            }

            @Override
            public void onProgress(String key, long current, long total) {
            }

            @Override
            public void onComplete(String key, List<String> urls) {
            }

            @Override
            public void onError(String key, String error) {
            }

            @Override
            public void onPause(String key) {
                paused.add(key);
            }

            @Override
            public void onStop(String key) {
            }
        });
        Waits.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // pause is called on every poll after the first progress value until onPause
                // arrives, so it may be called more than once.
                if (!progress.isEmpty()) {
                    PublisherManager.INSTANCE.pause();
                }
                return !paused.isEmpty();
            }
        });
    }

    @Test
    public void restartAfterPauseGoesOnFromTheOffsetAndLaterPostsGoThrough() throws Exception {
        PublisherManager.INSTANCE.publish("暂停的视频", Arrays.asList(file("p.mp4", 4 * 1024 * 1024)), 3);
        pauseAtFirstProgress();
        // The index that the first value after the restart will take. That value must exceed the
        // last one before the pause, showing that the upload resumes from its offset instead of
        // starting over.
        int paused = progress.size();
        PublisherManager.INSTANCE.restart(PublisherManager.INSTANCE.getPublishBeans().values().iterator().next());
        waitForStates(1);
        assertTrue(progress.get(paused) > progress.get(paused - 1));

        // A publish after the restarted one must also go through: two "8" states and two posts in
        // total.
        PublisherManager.INSTANCE.publish("一张图", Arrays.asList(file("c.jpg", 10)), 2);
        waitForStates(2);
        assertEquals(Arrays.asList("8", "8"), states);
        assertEquals(2, publishServer.getPosts().size());
    }

    @Test
    public void stopAfterPauseEndsTheUploadOnce() throws Exception {
        PublisherManager.INSTANCE.publish("停止的视频", Arrays.asList(file("s.mp4", 4 * 1024 * 1024)), 3);
        pauseAtFirstProgress();
        // Even after stop, restarting the paused bean ends in "8". The text publish after it adds
        // "1" and "8", and the server sees exactly two posts, so the stopped upload is not posted
        // twice.
        PublisherManager.INSTANCE.stop();
        PublisherManager.INSTANCE.restart(PublisherManager.INSTANCE.getPublishBeans().values().iterator().next());
        waitForStates(1);
        PublisherManager.INSTANCE.publish("再发一条", new ArrayList<MediaInfo>(), 1);
        waitForStates(3);
        assertEquals(Arrays.asList("8", "1", "8"), states);
        assertEquals(2, publishServer.getPosts().size());
    }
}
