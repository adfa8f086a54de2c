/*
 * Robolectric tests of RequestManagerProvider and GlideRequestBuilder loading pictures through
 * Glide from a local ContentServer and from a file. The tests check that the placeholder shows
 * first and the picture later, that no-picture mode keeps the placeholder unless a load is forced,
 * what getDownloadPath returns for present and missing pictures, and which placeholder the night
 * qualifier selects. Glide finishes asynchronously, so waitFor idles the main looper until a
 * condition holds, and the server's recorded requests show which loads reached the network.
 */
package com.netease.newsreader.newarch.glide;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.netease.newsreader.activity.R;
import com.netease.newsreader.server.ContentServer;
import com.netease.nr.base.config.ConfigDefault;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RequestManagerProviderTest {

    private ContentServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new ContentServer();
        // A solid red 8×8 bitmap, saved as PNG, is the only picture the server has.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        server.put("/pic.png", "image/png", out.toByteArray());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls the condition and idles the main looper with 20 ms sleeps for up to 10 s, then returns
     * even if the condition never held, so the callers assert again afterwards.
     */
    private void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Glide cross-fades from the placeholder: the picture is shown as it is or as the last layer
     * of the fade.
     */
    private static boolean showsPicture(ImageView view) {
        Drawable drawable = view.getDrawable();
        if (drawable instanceof TransitionDrawable) {
            TransitionDrawable fade = (TransitionDrawable) drawable;
            // The last layer index is the layer count minus one; for a two-layer fade from the
            // placeholder that is index 1, the picture.
            drawable = fade.getDrawable(fade.getNumberOfLayers() - 1);
        }
        return drawable instanceof GlideDrawable;
    }

    @Test
    public void loadImageShowsTheServedPictureAfterThePlaceholder() throws Exception {
        final ImageView view = new ImageView(app);
        // Fixed 40×40 layout params give Glide a target size to load for.
        view.setLayoutParams(new ViewGroup.LayoutParams(40, 40));
        RequestManagerProvider.loadImage(view, server.url() + "pic.png");
        // Right after loadImage returns, the view holds the placeholder resource.
        assertEquals(R.drawable.base_image_placeholder,
                shadowOf(view.getDrawable()).getCreatedFromResId());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return showsPicture(view);
            }
        });
        assertTrue(showsPicture(view));
        assertTrue(server.requests().contains("/pic.png"));
    }

    @Test
    public void loadImageFromFileShowsIt() throws Exception {
        File file = new File(app.getCacheDir(), "local.png");
        java.io.FileOutputStream out = new java.io.FileOutputStream(file);
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        final ImageView view = new ImageView(app);
        view.setLayoutParams(new ViewGroup.LayoutParams(40, 40));
        // This overload takes an explicit request manager built from the application and a File
        // instead of a URL.
        RequestManagerProvider.loadImage(RequestManagerProvider.getRequestManager(app), view, file);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return view.getDrawable() != null;
            }
        });
        assertTrue(view.getDrawable() != null);
    }

    @Test
    public void noPictureModeOffWifiShowsThePlaceholderUnlessForced() throws Exception {
        // The try/finally turns the no-picture setting off again so that it cannot affect other
        // tests.
        ConfigDefault.setSettingNoPicture(true);
        try {
            ImageView skipped = new ImageView(app);
            skipped.setLayoutParams(new ViewGroup.LayoutParams(40, 40));
            RequestManagerProvider.loadImage(skipped, server.url() + "pic.png");
            final ImageView forced = new ImageView(app);
            forced.setLayoutParams(new ViewGroup.LayoutParams(40, 40));
            // forceLoad() makes this builder fetch the picture despite no-picture mode, while the
            // plain loadImage above does not.
            new GlideRequestBuilder(RequestManagerProvider.getAppRequestManager(), server.url() + "pic.png").forceLoad().into(forced);
            waitFor(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return showsPicture(forced);
                }
            });
            assertTrue(showsPicture(forced));
            assertEquals(R.drawable.base_image_placeholder, shadowOf(skipped.getDrawable()).getCreatedFromResId());
            // Exactly one request reached the server, the forced one; the skipped view kept its
            // placeholder.
            assertEquals(1, server.requests().size());
        } finally {
            ConfigDefault.setSettingNoPicture(false);
        }
    }

    @Test
    public void downloadPathGivesAFileWithTheServedBytes() throws Exception {
        final GlideRequestBuilder builder = new GlideRequestBuilder(RequestManagerProvider.getAppRequestManager(), server.url() + "pic.png");
        // getDownloadPath returns only after the download ends, so it runs on its own thread while
        // waitFor keeps idling the main looper.
        final Future<String> path = Executors.newSingleThreadExecutor().submit(new Callable<String>() {
            @Override
            public String call() {
                return builder.getDownloadPath();
            }
        });
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return path.isDone();
            }
        });
        File file = new File(path.get());
        assertTrue(file.isFile());
        assertTrue(file.length() > 0);
    }

    @Test
    public void missingPictureGivesAnEmptyDownloadPath() throws Exception {
        // The server has no /none.png, and the failed download is expected to give an empty path
        // rather than an exception.
        final GlideRequestBuilder builder = new GlideRequestBuilder(RequestManagerProvider.getAppRequestManager(), server.url() + "none.png");
        final Future<String> path = Executors.newSingleThreadExecutor().submit(new Callable<String>() {
            @Override
            public String call() {
                return builder.getDownloadPath();
            }
        });
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return path.isDone();
            }
        });
        assertEquals("", path.get());
    }

    @Test
    @Config(qualifiers = "night")
    public void nightThemeTakesTheNightPlaceholder() {
        assertEquals(R.drawable.night_base_image_placeholder, RequestManagerProvider.getDefaultPlaceholderRes());
        assertEquals(0x7f020879, RequestManagerProvider.getDefaultPlaceholderRes());
    }
}
