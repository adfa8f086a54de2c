/*
 * Drives BaseWebFragment inside a FragmentActivity under Robolectric. A URL that another activity
 * can handle is handed off, and any other URL loads in the WebView. An uploadimage link runs pick,
 * crop and upload to a local NosServer, then tells the page the result through a javascript URL.
 * setUp starts a fresh NosServer and points UrlConstants.NOS_UPLOAD_URL at it; tearDown puts the
 * saved URL back and stops the server.
 */
package com.netease.nr.base.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.webkit.WebView;

import com.netease.newsreader.activity.R;
import com.netease.newsreader.newarch.constant.UrlConstants;
import com.netease.nr.biz.input.nos.server.NosServer;
import com.netease.util.fragment.FragmentActivity;
import com.netease.util.fragment.FragmentIntentUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.netease.nr.biz.pc.account.AccountTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BaseWebFragmentTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The URL is saved per test instance so tearDown can restore the shared static.
     */
    private final String nosUrl = UrlConstants.NOS_UPLOAD_URL;
    private NosServer nos;

    @Before
    public void setUp() throws Exception {
        // FileProvider keeps the folders of the first test's files; each test has its own.
        ((java.util.Map<?, ?>) org.robolectric.util.ReflectionHelpers.getStaticField(
                android.support.v4.content.FileProvider.class, "sCache")).clear();
        nos = new NosServer();
        UrlConstants.NOS_UPLOAD_URL = nos.url() + "upload";
    }

    @After
    public void tearDown() {
        UrlConstants.NOS_UPLOAD_URL = nosUrl;
        nos.stop();
    }

    /**
     * Opens the page the way the app does: the fragment class name, the tag "web" and the URL
     * under param_url go into the intent.
     */
    private FragmentActivity open(String url) {
        Bundle args = new Bundle();
        args.putString("param_url", url);
        return Robolectric.buildActivity(FragmentActivity.class,
                FragmentIntentUtils.createIntent(app, BaseWebFragment.class.getName(), "web", args)).setup().get();
    }

    private static WebView webView(FragmentActivity activity) {
        // Looks the fragment up by the "web" tag given in open.
        return ((BaseWebFragment) activity.getSupportFragmentManager().findFragmentByTag("web")).getWebView();
    }

    @Test
    public void urlWithANativeScreenOpensItAndClosesThePage() {
        ComponentName nativeScreen = new ComponentName(app, "com.example.NativeArticle");
        // Registers an activity with an https filter for article.example, so the package manager
        // can resolve that URL.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(nativeScreen);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        filter.addDataAuthority("article.example", null);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(nativeScreen, filter);

        FragmentActivity activity = open("https://article.example/123.html");

        assertEquals("https://article.example/123.html", shadowOf(activity).getNextStartedActivity().getDataString());
        // The fragment passes the URL on and finishes its host instead of loading it.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void otherUrlLoadsInThePage() {
        FragmentActivity activity = open("https://page.example/a.html");

        assertFalse(activity.isFinishing());
        // With no handler, the URL goes to the WebView unchanged.
        assertEquals("https://page.example/a.html", shadowOf(webView(activity)).getLastLoadedUrl());
    }

    @Test
    public void uploadImageLinkPicksCropsUploadsAndTellsThePage() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        final FragmentActivity activity = open("https://page.example/a.html");
        WebView webView = webView(activity);

        // Returning true means the fragment took the link itself rather than letting the WebView
        // load it.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "uploadimage://album/200_100"));
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/3")));
        ShadowActivity.IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        // 200 and 100 come from the 200_100 part of the link.
        assertEquals(200, crop.intent.getIntExtra("outputX", 0));
        assertEquals(100, crop.intent.getIntExtra("outputY", 0));
        // The test writes the cropped image itself to the EXTRA_OUTPUT location, as a crop
        // activity would.
        Uri output = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        byte[] image = {(byte) 0xff, (byte) 0xd8, 4, 5};
        java.io.OutputStream out = app.getContentResolver().openOutputStream(output);
        out.write(image);
        out.close();
        // The crop result carries no data; the fragment has to read the image from the output it
        // chose.
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, null);

        // Captures the argument the page receives in __newsapp_upload_image_done.
        final Pattern done = Pattern.compile("javascript:\\(function\\(\\)\\{__newsapp_upload_image_done\\('(.*)'\\);\\}\\)\\(\\)");
        // The result is waited for rather than checked at once; the condition re-reads the last
        // loaded URL on each call.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return done.matcher(shadowOf(webView(activity)).getLastLoadedUrl()).matches();
            }
        });
        Matcher matcher = done.matcher(shadowOf(webView).getLastLoadedUrl());
        assertTrue(matcher.matches());
        // The captured argument names the uploaded file on NosServer, and its bytes must match
        // what was written.
        assertArrayEquals(image, nos.file(matcher.group(1)));
    }

    @Test
    public void failedUploadTellsThePageNullAndShowsAToast() throws Exception {
        // The server is stopped before use, so the upload cannot connect.
        NosServer stopped = new NosServer();
        UrlConstants.NOS_UPLOAD_URL = stopped.url() + "upload";
        stopped.stop();
        final FragmentActivity activity = open("https://page.example/a.html");
        // A two-byte file in the cache dir is passed straight to startResult below, skipping pick
        // and crop.
        File file = new File(app.getCacheDir(), "page.jpg");
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[]{1, 2});
        out.close();

        ((BaseWebFragment) activity.getSupportFragmentManager().findFragmentByTag("web")).startResult(Uri.fromFile(file));

        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // On failure the page gets the text 'null' as its argument.
                return "javascript:(function(){__newsapp_upload_image_done('null');})()".equals(shadowOf(webView(activity)).getLastLoadedUrl());
            }
        });
        // The failure also shows the upload-failed string as a toast.
        assertEquals(app.getString(R.string.base_web_upload_image_failed), ShadowToast.getTextOfLatestToast());
    }
}
