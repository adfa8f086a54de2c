/*
 * Runs the picture-set screen under Robolectric against a local ContentServer. In setUp the server
 * is given a three-photo set, its comment count and the photo files, and the base URL is pointed
 * at it; tearDown restores the URL. Most tests open the screen through openSet, which starts
 * FragmentActivity hosting PicShowFragment with the set's channel and id, then waits until page
 * one is shown. Set loading and image fetching answer on other threads, so checks poll with await
 * while the main looper runs. Tests then page, tap, press back, pick menu items or call fragment
 * methods directly, and check views, started Intents, toasts, dialogs and the server's request
 * log.
 */
package com.netease.nr.biz.pics;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.netease.newad.AdSdk;
import com.netease.newsreader.newarch.bean.AdItemBean;
import com.netease.newsreader.activity.R;
import com.netease.newsreader.newarch.ad.AdConstants;
import com.netease.newsreader.newarch.constant.UrlConstants;
import com.netease.newsreader.server.ContentServer;
import com.netease.nr.base.activity.BaseApplication;
import com.netease.nr.biz.tie.comment.common.CommentBar;
import com.netease.util.fragment.FragmentActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PicShowFragmentTest {

    private ContentServer server;
    /**
     * Base URL from before setUp changed it; tearDown puts it back.
     */
    private String oldBaseUrl;

    @Before
    public void setUp() throws Exception {
        // FileProvider keeps the folders of the first test's files; each test has its own.
        ((java.util.Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // A fresh server for each test; tests may add or replace paths before opening the set, as
        // the ad, panorama and related tests do.
        server = new ContentServer();
        oldBaseUrl = UrlConstants.BASE_URL;
        // Requests built from the base URL now reach the local server; URLs are formed as
        // server.url() plus "img/1.png" while paths are registered with a leading slash, so url()
        // ends in a slash.
        UrlConstants.BASE_URL = server.url();
        JSONArray photos = new JSONArray();
        // Photos 1 to 3 each get a PNG at /img/i.png and an entry with a title and a note;
        // expected captions such as "title 1。note 1" come from these.
        for (int i = 1; i <= 3; i++) {
            server.put("/img/" + i + ".png", "image/png", png());
            photos.put(new JSONObject().put("imgurl", server.url() + "img/" + i + ".png")
                    .put("imgtitle", "title " + i).put("note", "note " + i));
        }
        // boardid and postid name the set on the comment and related endpoints, for example
        // /comment/count/photoview_bbs/P1.json.
        JSONObject set = new JSONObject().put("boardid", "photoview_bbs").put("postid", "P1")
                .put("setname", "Harbour").put("url", "http://set/1").put("photos", photos);
        // The path joins the channel and setid that openSet passes, "0096" and "54321".
        server.put("/photo/api/set/0096/54321.json", "application/json", set.toString().getBytes("UTF-8"));
        // The comment bar's "count" view must come to show this 12.
        server.put("/comment/count/photoview_bbs/P1.json", "application/json",
                new JSONObject().put("code", "1").put("count", 12).toString().getBytes("UTF-8"));
    }

    @After
    public void tearDown() {
        UrlConstants.BASE_URL = oldBaseUrl;
        server.stop();
    }

    /**
     * Encodes a 4x4 bitmap as PNG, so the image loader gets real bytes to decode; the gif-share
     * test compares a shared file against a fresh call of this.
     */
    private static byte[] png() {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** Runs the main looper until the check holds, letting the loader and image threads answer. */
    private static boolean await(Check check) throws Exception {
        // 250 rounds of idle plus a 20 ms sleep give about 5 seconds. Idling before the check lets
        // a check that already holds return without sleeping. On timeout it returns false, so
        // callers wrap it in assertTrue.
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (check.holds()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    private interface Check {
        /**
         * Returns a primitive and may throw, so checks can touch views or files without wrapping
         * exceptions.
         */
        boolean holds() throws Exception;
    }

    /**
     * Both helpers assume the id names a TextView and return its text as a String.
     */
    private static String text(FragmentActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(android.app.Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private FragmentActivity openSet() throws Exception {
        return openSet(R.id.pic_detail_index);
    }

    /**
     * indexId picks which bar's index to wait on; the ad test passes the simple bar's index.
     */
    private FragmentActivity openSet(final int indexId) throws Exception {
        Bundle args = new Bundle();
        args.putString("channel", "0096");
        args.putString("setid", "54321");
        // PARAM_FRAGMENT_NAME and PARAM_FRAGMENT_ARGS make FragmentActivity host PicShowFragment
        // with the set's channel and setid.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentActivity.class);
        intent.putExtra(FragmentActivity.PARAM_FRAGMENT_NAME, PicShowFragment.class.getName());
        intent.putExtra(FragmentActivity.PARAM_FRAGMENT_ARGS, args);
        final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class, intent).setup().get();
        // Waiting for the index to read "1" is the sign that the set has loaded and page one is
        // shown.
        assertTrue(await(new Check() {
            @Override
            public boolean holds() {
                return "1".equals(text(activity, indexId));
            }
        }));
        return activity;
    }

    private static PicShowFragment fragment(FragmentActivity activity) {
        // Takes the first fragment in the activity's manager, which in these tests is the hosted
        // PicShowFragment.
        return (PicShowFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void setOpensWithCaptionCounterAndPictures() throws Exception {
        final FragmentActivity activity = openSet();
        // The total shows as "/3" beside the index, so the counter reads 1 of 3.
        assertEquals("/3", text(activity, R.id.pic_detail_total));
        // The caption joins the title and the note with "。".
        assertEquals("title 1。note 1", text(activity, R.id.pic_detail_desc));
        assertEquals("Harbour", text(activity, R.id.pic_detail_title));
        // The server logs request paths, which shows the set came from the channel/setid path.
        assertTrue(server.requests().contains("/photo/api/set/0096/54321.json"));
        final View commentBar = activity.findViewById(R.id.pic_comment_container);
        // The count comes from a separate request, so the bar's "count" view is polled until it
        // shows 12.
        assertTrue(await(new Check() {
            @Override
            public boolean holds() {
                View count = commentBar.findViewWithTag("count");
                return count != null && "12".equals(((TextView) count).getText().toString());
            }
        }));
        assertEquals("说两句", ((TextView) commentBar.findViewWithTag("hint")).getText().toString());
        final ViewPager pager = (ViewPager) activity.findViewById(R.id.pic_pager);
        assertTrue(await(new Check() {
            @Override
            public boolean holds() {
                // The pager's first child is page one, whose photo is fetched on another thread.
                View photo = pager.getChildAt(0).findViewById(R.id.pic_photo_view);
                return ((android.widget.ImageView) photo).getDrawable() != null;
            }
        }));
    }

    @Test
    public void pagingUpdatesIndexAndTapTogglesFullScreen() throws Exception {
        final FragmentActivity activity = openSet();
        ((ViewPager) activity.findViewById(R.id.pic_pager)).setCurrentItem(2);
        // Idling runs the page-change callbacks that update the index and the caption.
        shadowOf(Looper.getMainLooper()).idle();
        // The index is one-based: item 2 shows "3".
        assertEquals("3", text(activity, R.id.pic_detail_index));
        assertEquals("title 3。note 3", text(activity, R.id.pic_detail_desc));

        // Photo pages are tagged with their zero-based position.
        View photo = ((ViewPager) activity.findViewById(R.id.pic_pager)).findViewWithTag(2);
        // The first tap hides the caption bar and shows the simple bar; the second tap restores
        // both.
        fragment(activity).onPhotoTap(photo, 0.5f, 0.5f);
        assertEquals(View.GONE, activity.findViewById(R.id.pic_detail_bar).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pic_simple_bar).getVisibility());
        fragment(activity).onPhotoTap(photo, 0.5f, 0.5f);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pic_detail_bar).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.pic_simple_bar).getVisibility());
    }

    @Test
    public void adFromTheAdControllerBecomesTheLastPage() throws Exception {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        // Starts the application's data manager before any ad is queued.
        app.initDataManager(false);
        server.put("/ad.png", "image/png", png());
        // One ad with id "41" is queued for the category the screen asks for, and its image is
        // served locally.
        AdSdk.getInstance().putAds(AdConstants.getCategory(), "41",
                Arrays.asList(new AdItemBean("41", "Ad one", server.url() + "ad.png")));
        final FragmentActivity activity = openSet(R.id.pic_simple_index);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pic_pager);
        // Four pages, the three photos plus the ad at the end, while the total still reads "/3"
        // because the ad is not counted.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("/3", text(activity, R.id.pic_simple_total));
        // the photo pages keep their caption bar
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pic_detail_bar).getVisibility());
        // Page 3 (zero-based) is the ad, tagged "ad", and its title view shows the ad's title.
        pager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Ad one", ((TextView) pager.findViewWithTag("ad").findViewById(R.id.pic_detail_title)).getText());
        // The caption bar is hidden while the ad page is shown.
        assertEquals(View.GONE, activity.findViewById(R.id.pic_detail_bar).getVisibility());
        // Showing the ad records its id once in AdActions.
        assertEquals(Collections.singletonList("41"), com.netease.newsreader.newarch.ad.AdActions.getShown());
    }

    @Test
    public void newsPageImageShowsOneImageAndTapLeaves() throws Exception {
        // A plain activity acts as the caller, so the Intent that startPicShow builds can be
        // captured.
        FragmentActivity caller = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        server.put("/news.png", "image/png", png());
        // Opens one news picture with a description instead of a whole set.
        PicShowFragment.startPicShow(server.url() + "news.png", "a harbour", caller);
        Intent started = shadowOf(caller).getNextStartedActivity();
        assertNotNull(started);
        // The captured Intent is replayed into a new activity, as the system would start it.
        final FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class, started).setup().get();
        final ViewPager pager = (ViewPager) activity.findViewById(R.id.pic_pager);
        // A single picture gives a one-page pager.
        assertEquals(1, pager.getAdapter().getCount());
        fragment(activity).onPhotoTap(pager.findViewWithTag(0), 0.5f, 0.5f);
        // In this mode a tap leaves the screen instead of toggling the bars.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void saveWritesTheShownPictureOnceStorageIsGranted() throws Exception {
        final FragmentActivity activity = openSet();
        final ViewPager pager = (ViewPager) activity.findViewById(R.id.pic_pager);
        // Saving needs the shown picture, so the test first waits for page 0's drawable.
        assertTrue(await(new Check() {
            @Override
            public boolean holds() {
                return ((android.widget.ImageView) pager.findViewWithTag(0)).getDrawable() != null;
            }
        }));
        // Both storage permissions are granted up front, so the save button writes at once without
        // a request.
        shadowOf(activity).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.findViewById(R.id.pic_save).performClick();
        // The picture lands as a single .jpg in the app's external Pictures folder.
        final File dir = activity.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);
        assertTrue(await(new Check() {
            @Override
            public boolean holds() {
                File[] files = dir.listFiles();
                return files != null && files.length == 1 && files[0].getName().endsWith(".jpg");
            }
        }));
    }

    @Test
    public void refusedStorageShowsThePermissionDialog() throws Exception {
        FragmentActivity activity = openSet();
        // Calls the permission callback directly with request code 3 and a denial, as the storage
        // request would get back.
        fragment(activity).onRequestPermissionsResult(3, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{android.content.pm.PackageManager.PERMISSION_DENIED});
        // Commits the pending dialog transaction, so the fragment can be found by the tag
        // "storage_permission".
        activity.getSupportFragmentManager().executePendingTransactions();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("storage_permission"));
    }

    @Test
    public void collectMenuSendsASignedOutUserToLoginAndRefreshLoadsAgain() throws Exception {
        FragmentActivity activity = openSet();
        // With no signed-in account, the more menu asks the user to sign in instead of collecting.
        fragment(activity).onOptionsItemSelected(new RoboMenuItem(R.id.top_pic_show_menu_more));
        shadowOf(Looper.getMainLooper()).idle();
        // Nothing starts until the dialog is answered.
        assertNull(shadowOf(activity).getNextStartedActivity());
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("登录后才能收藏图集", text(dialog, R.id.simple_dialog_message));
        // The positive button starts the login screen, with the collect hint type in its args.
        dialog.findViewById(R.id.simple_dialog_positive).performClick();
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertNotNull(login);
        Bundle args = login.getBundleExtra(FragmentActivity.PARAM_FRAGMENT_ARGS);
        assertEquals("param_login_hint_type_collect", args.getString("param_login_hint_type"));

        // Refresh fetches the set again, so its path appears twice in the server log.
        fragment(activity).onOptionsItemSelected(new RoboMenuItem(R.id.top_pic_show_menu_refresh));
        assertTrue(await(new Check() {
            @Override
            public boolean holds() {
                return Collections.frequency(server.requests(), "/photo/api/set/0096/54321.json") == 2;
            }
        }));
    }

    @Test
    public void backCollapsesTheExpandedCommentBarBeforeLeaving() throws Exception {
        FragmentActivity activity = openSet();
        // Gets the fragment's comment bar and expands it.
        CommentBar bar = PicShowFragment.access$9000(fragment(activity));
        bar.setCollapsed(false);
        // The first back only collapses the bar; the second back finishes the activity.
        activity.onBackPressed();
        assertFalse(bar.isExpanded());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aTapOnTheCommentBarOpensTheSetsComments() throws Exception {
        // Serves one comment, so the comments list ends with exactly one row.
        server.put("/comment/photoview_bbs/P1.json", "application/json", new JSONObject().put("comments",
                new JSONArray().put(new JSONObject().put("content", "Lovely light"))).toString().getBytes("UTF-8"));
        final FragmentActivity activity = openSet();
        // A tap on the comment bar shows the "pics_comment" fragment at once, while its list fills
        // later from the server.
        activity.findViewById(R.id.pic_comment_container).performClick();
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("pics_comment").isVisible());
        assertTrue(await(new Check() {
            @Override
            public boolean holds() {
                android.widget.ListView list = (android.widget.ListView) activity.findViewById(android.R.id.list);
                // The list holds the comment text, so its one item equals "Lovely light".
                return list.getCount() == 1 && "Lovely light".equals(list.getItemAtPosition(0));
            }
        }));
    }

    @Test
    public void backFromTheCommentsShowsTheCommentBarAgain() throws Exception {
        FragmentActivity activity = openSet();
        // The related menu item also opens the comments and hides the comment bar.
        fragment(activity).onOptionsItemSelected(new RoboMenuItem(R.id.pic_menu_related));
        View commentBar = activity.findViewById(R.id.pic_comment_container);
        assertEquals(View.GONE, commentBar.getVisibility());
        // Back closes the comments rather than the screen and brings the bar back.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.getSupportFragmentManager().findFragmentByTag("pics_comment").isVisible());
        assertEquals(View.VISIBLE, commentBar.getVisibility());
    }

    @Test
    public void aTapOnTheRelatedActionViewOpensTheComments() throws Exception {
        FragmentActivity activity = openSet();
        View action = new View(activity);
        // A bare View carrying the related id is enough, because onClick is called directly with
        // it.
        action.setId(R.id.pic_menu_related);
        fragment(activity).onClick(action);
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("pics_comment").isVisible());
    }

    @Test
    public void reportOpensTheReportScreenForTheSet() throws Exception {
        FragmentActivity activity = openSet();
        // doReport starts ReportFragment with the set name as the title and "channel|setid", here
        // "0096|54321", as the id.
        fragment(activity).doReport();
        Intent report = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.netease.nr.biz.fb.ReportFragment.class.getName(),
                report.getStringExtra(FragmentActivity.PARAM_FRAGMENT_NAME));
        Bundle args = report.getBundleExtra(FragmentActivity.PARAM_FRAGMENT_ARGS);
        assertEquals("Harbour", args.getString("report_title"));
        assertEquals("0096|54321", args.getString("report_id"));
    }

    @Test
    public void shareArgsCarryTheSetAndItsLink() throws Exception {
        FragmentActivity activity = openSet();
        // Share args are built per target name; "weixin" and "sina" get different keys.
        Bundle weixin = fragment(activity).buildSnsArgs(null, "weixin");
        // The title wraps the set name, the content is the first photo's note, and the picture is
        // the first photo's URL.
        assertEquals("推荐图集 《Harbour》", weixin.getString("share_title"));
        assertEquals("note 1", weixin.getString("share_content"));
        assertEquals(server.url() + "img/1.png", weixin.getString("share_pic"));
        // The web link fills PHOTO_SET_SHARE_URL_FORMAT with the setid first, then the channel.
        assertEquals(String.format(UrlConstants.PHOTO_SET_SHARE_URL_FORMAT, "54321", "0096"),
                weixin.getBundle("share_other").getString("weixin_web_url"));
        // The share id orders them setid|channel, the reverse of the report id.
        assertEquals("54321|0096", weixin.getString("share_url_id"));
        Bundle sina = fragment(activity).buildSnsArgs(null, "sina");
        assertEquals(server.url() + "img/1.png", sina.getString("imageUrl"));
        assertEquals("Harbour", sina.getString("share_title"));
    }

    @Test
    public void relatedSetsBecomeTheLastPageAndOpenTheirSet() throws Exception {
        // One related set, id 777, served at the related path built from boardid and postid.
        JSONArray related = new JSONArray().put(new JSONObject().put("channel", "0096").put("setid", "777")
                .put("setname", "Lighthouse").put("cover", "c"));
        server.put("/photo/api/related/photoview_bbs/P1.json", "application/json",
                new JSONObject().put("related", related).toString().getBytes("UTF-8"));
        FragmentActivity activity = openSet();
        final ViewPager pager = (ViewPager) activity.findViewById(R.id.pic_pager);
        // Related sets come from a separate request, which adds a fourth page after the three
        // photos.
        assertTrue(await(new Check() {
            @Override
            public boolean holds() {
                return pager.getAdapter().getCount() == 4;
            }
        }));
        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        // On a photo page the total still reads "/3", because the related page is not counted.
        assertEquals("/3", text(activity, R.id.pic_detail_total));
        pager.setCurrentItem(3);
        shadowOf(Looper.getMainLooper()).idle();
        // The related page is tagged "related", and its first child is the row for the related
        // set.
        TextView item = (TextView) ((android.view.ViewGroup) pager.findViewWithTag("related")).getChildAt(0);
        assertEquals("Lighthouse", item.getText().toString());
        // A tap opens that set in a new screen, with setid 777 and the picture-show theme.
        item.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("777", opened.getBundleExtra(FragmentActivity.PARAM_FRAGMENT_ARGS).getString("setid"));
        assertEquals(R.style.PicShowTheme, opened.getIntExtra(FragmentActivity.PARAM_THEME, 0));
    }

    @Test
    public void panoramaPhotoShowsInItsPanoramaView() throws Exception {
        server.put("/pano.png", "image/png", png());
        // Replaces the set with a single photo that also has a panoImgurl, whose picture goes into
        // the panorama container.
        JSONObject set = new JSONObject().put("boardid", "b").put("postid", "P2").put("setname", "Pano")
                .put("photos", new JSONArray().put(new JSONObject().put("imgurl", server.url() + "img/1.png")
                        .put("panoImgurl", server.url() + "pano.png").put("imgtitle", "wide")));
        server.put("/photo/api/set/0096/54321.json", "application/json", set.toString().getBytes("UTF-8"));
        FragmentActivity activity = openSet();
        final android.view.ViewGroup container = (android.view.ViewGroup) activity.findViewById(R.id.pic_pano_container);
        // The container gets exactly one PanoImgView, which is polled until its picture arrives.
        assertTrue(await(new Check() {
            @Override
            public boolean holds() {
                return container.getChildCount() == 1
                        && ((PanoImgView) container.getChildAt(0)).getDrawable() != null;
            }
        }));
        // The progress view is hidden once the panorama is shown.
        assertEquals(View.GONE, activity.findViewById(R.id.pic_gif_progress).getVisibility());
    }

    @Test
    public void gifShareFromThePictureMenuNeedsTheMessenger() throws Exception {
        // Item 1 of the picture menu shares the picture; without the messenger package installed,
        // it only shows a toast.
        pictureMenu(openSet()).getListView().performItemClick(null, 1, 1);
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gifShareWithTheMessengerSendsThePictureAndCloses() throws Exception {
        final FragmentActivity activity = openSetWithTheMessenger();
        pictureMenu(activity).getListView().performItemClick(null, 1, 1);
        final org.robolectric.shadows.ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // The send Intent is started through the application, so it is read from the application's
        // shadow once the picture fetch is done.
        assertTrue(await(new Check() {
            @Override
            public boolean holds() {
                return app.peekNextStartedActivity() != null;
            }
        }));
        Intent sent = app.getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // The send goes to the messenger package, with the picture as EXTRA_STREAM.
        assertEquals("com.tencent.mm", sent.getPackage());
        android.net.Uri picture = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        // 51 is the length of the expected provider authority plus "/cache/", so the Uri must
        // point into the provider's cache path.
        assertEquals("content://com.netease.publisher.fileprovider/cache/", picture.toString().substring(0, 51));
        // the provider's "cache" path is the app's cache folder, where the picture was fetched
        byte[] read = java.nio.file.Files.readAllBytes(new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(),
                picture.getPath().substring("/cache/".length())).toPath());
        // The shared file holds the same bytes the server sent for the first picture.
        assertTrue(Arrays.equals(png(), read));
        // Sending closes the picture menu.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void gifShareOfAPictureThatCantBeFetchedClosesWithAToast() throws Exception {
        android.app.AlertDialog menu = pictureMenu(openSetWithTheMessenger());
        // Deleting the cached copy and stopping the server leaves no way to fetch the picture.
        com.netease.newsreader.newarch.glide.GlideCacheUtils.getCachedFile(server.url() + "img/1.png").delete();
        server.stop();
        menu.getListView().performItemClick(null, 1, 1);
        assertTrue(await(new Check() {
            @Override
            public boolean holds() {
                return "网络不给力，请稍后再试".equals(ShadowToast.getTextOfLatestToast());
            }
        }));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Nothing is sent when the fetch fails.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private FragmentActivity openSetWithTheMessenger() throws Exception {
        android.content.pm.PackageInfo messenger = new android.content.pm.PackageInfo();
        messenger.packageName = "com.tencent.mm";
        // Registers a package under the messenger's name, so the app sees it as installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(messenger);
        return openSet();
    }

    /** A long press on the first picture, as PhotoView's gesture detector sees it, opens its menu. */
    private static android.app.AlertDialog pictureMenu(FragmentActivity activity) throws Exception {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pic_pager);
        final android.widget.ImageView photo = (android.widget.ImageView) pager.findViewWithTag(0);
        assertTrue(await(new Check() {
            @Override
            public boolean holds() {
                return photo.getDrawable() != null;
            }
        }));
        // A DOWN with no UP, followed by 2 seconds of main-looper time, lets the long-press
        // timeout fire.
        long now = android.os.SystemClock.uptimeMillis();
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        android.app.AlertDialog menu = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The menu has two items, and item 1 is the share that the gif tests tap.
        assertEquals(2, menu.getListView().getCount());
        return menu;
    }
}
