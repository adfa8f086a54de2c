/*
 * Drives the viewer activity under Robolectric against an ImServer and a LiveServer built fresh
 * for each test. The tests cover which page the room state picks, how IM messages change the room,
 * how refusals and device or permission problems are shown, and how a picture post is picked,
 * uploaded and sent. setUp points the live URL setting at the live server before any activity
 * opens, so every room request in a test reaches it. Each test opens the activity through open,
 * then polls with Waits.until, which idles the main looper between checks while the servers answer
 * on their own threads.
 */
package com.netease.luoboapi.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.luoboapi.Waits;
import com.netease.luoboapi.fragment.LiveEndFragment;
import com.netease.luoboapi.fragment.LivePreviewEmceeFragment;
import com.netease.luoboapi.fragment.ReplayFragment;
import com.netease.luoboapi.fragment.WatchLiveFragment;
import com.netease.luoboapi.input.photo.LuoboImageActivity;
import com.netease.luoboapi.input.photo.PhotoManager;
import com.netease.luoboapi.input.photo.TuwenImageBean;
import com.netease.luoboapi.server.ImServer;
import com.netease.luoboapi.server.LiveServer;
import com.netease.luoboapi.socket.ImMessageHandler;
import com.netease.newsreader.activity.R;
import com.netease.newsreader.newarch.constant.UrlConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ViewerActivityTest {

    /**
     * Passed to the LiveServer constructor; the tests read online counts and push room messages
     * through this instance.
     */
    private ImServer im;
    private LiveServer live;
    private Application app;

    @Before
    public void setUp() throws Exception {
        im = new ImServer();
        // Built after im because its constructor takes it.
        live = new LiveServer(im);
        // The app's start sets the live SDK up with this setting: the rooms open from the app.
        UrlConstants.LIVE_URL = live.getUrl();
        app = RuntimeEnvironment.getApplication();
        // Every test starts on an arm64 ABI; x86DeviceGetsTheCpuNotice switches it to x86_64 to
        // reach the CPU notice.
        ShadowBuild.setSupportedAbis(new String[]{"arm64-v8a"});
        // Granted up front so opening the activity goes past the phone-state check;
        // refusedPhoneStateAsksAgain denies it again.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void tearDown() throws Exception {
        // Stopped in the reverse order of creation.
        live.stop();
        im.stop();
    }

    /**
     * Controller of the latest open, kept so a test can drive later lifecycle steps; a second open
     * in the same test replaces it.
     */
    private ActivityController<ViewerActivity> controller;

    /**
     * Robolectric's setup runs create, start, postCreate, resume and visible, so the returned
     * activity is already resumed and has begun loading the room.
     */
    private ViewerActivity open(String videoId, String ursId, String ursToken) {
        controller = Robolectric.buildActivity(ViewerActivity.class, ViewerActivity.newIntent(app, videoId, ursId, ursToken));
        return controller.setup().get();
    }

    /**
     * Null until a page is added; instanceof on null is false, so polled checks simply read it as
     * not yet.
     */
    private static Fragment page(ViewerActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Throws when the fragment has no view yet or the view is missing; inside Waits.until that
     * RuntimeException counts as not yet.
     */
    private static String text(Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    /**
     * Throws a NullPointerException when no dialog has been shown, which a polled check also
     * treats as not yet.
     */
    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void liveRoomJoinsImAndShowsItsMessages() throws Exception {
        // With the third argument 1 the room opens on WatchLiveFragment, as the first wait checks;
        // one post is stored in advance.
        live.putVideo("v1", "晚间直播", 1, 1, 1, "rtmp://127.0.0.1/live/v1");
        live.addPost("v1", "开播了");
        final ViewerActivity activity = open("v1", null, null);

        // The page, the IM online count and the online label are each updated at different times,
        // so one poll checks all three together.
        Waits.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return page(activity) instanceof WatchLiveFragment && im.getOnline("v1") == 1
                        && text(page(activity), R.id.luobo_room_online).equals("1人在线");
            }
        });
        // The post stored before opening is the first child of the message list.
        LinearLayout posts = (LinearLayout) page(activity).getView().findViewById(R.id.luobo_room_messages);
        assertEquals("开播了", ((TextView) posts.getChildAt(0)).getText().toString());

        // A system notice shows its text in the page's notice view.
        im.send("v1", ImMessageHandler.Message.TYPE_SYSTEM_NOTICE, "欢迎来到直播间");
        Waits.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(page(activity), R.id.luobo_room_notice).equals("欢迎来到直播间");
            }
        });

        // A WebRTC-type message with no body sets the tip text on the activity's own view, not
        // inside the fragment.
        im.send("v1", ImMessageHandler.Message.TYPE_WEBRTC_TYPE_IM, null);
        Waits.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((TextView) activity.findViewById(R.id.video_tip_tv)).getText().toString().equals("主播暂时离开了");
            }
        });

        // A kick-out shows its text in the same tip view and the viewer leaves IM, so the online
        // count falls from 1 to 0.
        im.send("v1", ImMessageHandler.Message.TYPE_KICK_OUT, "你已被移出直播间");
        Waits.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((TextView) activity.findViewById(R.id.video_tip_tv)).getText().toString().equals("你已被移出直播间")
                        && im.getOnline("v1") == 0;
            }
        });

        // Leaving reports how long the room was watched.
        controller.pause().stop().destroy();
        // Exactly one report, prefixed with the room id and a colon; the part after the colon is
        // not checked.
        Waits.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return live.getWatchReports().size() == 1 && live.getWatchReports().get(0).startsWith("v1:");
            }
        });
    }

    @Test
    public void roomStateChoosesThePage() throws Exception {
        // State 0 opens ReplayFragment with the stored post listed; state 2, with an empty stream
        // address, opens LiveEndFragment.
        live.putVideo("replay", "回看", 0, 1, 1, "http://127.0.0.1/vod.mp4");
        live.addPost("replay", "第一条");
        live.putVideo("ended", "已结束", 2, 1, 1, "");
        // Both activities are opened in one test, so controller ends up holding the second.
        final ViewerActivity replay = open("replay", null, null);
        Waits.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Also waits for the post, since the list can fill after the page appears.
                return page(replay) instanceof ReplayFragment
                        && ((LinearLayout) page(replay).getView().findViewById(R.id.luobo_room_messages)).getChildCount() == 1;
            }
        });
        assertEquals("回看", text(page(replay), R.id.luobo_room_title));

        final ViewerActivity ended = open("ended", null, null);
        Waits.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return page(ended) instanceof LiveEndFragment;
            }
        });
        assertEquals("直播已结束", text(page(ended), R.id.luobo_room_notice));
    }

    @Test
    public void ownRoomAndRefusedAccountShowTheirMessage() throws Exception {
        // The room's fifth argument is the user id of account anchor, so opening it as anchor
        // should bring up the own-room dialog.
        live.putVideo("mine", "我的直播", 1, 1, live.userIdOf("anchor"), "rtmp://127.0.0.1/live/mine");
        open("mine", "anchor", "token-a");
        Waits.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Checks for a dialog first so the message is not read before any dialog exists.
                return ShadowDialog.getLatestDialog() != null && dialogMessage().equals("不能观看自己的直播");
            }
        });

        // The server now turns down account frozen with this text; the latest dialog still holds
        // the own-room text until the new one shows, so the poll waits for the text to change.
        live.refuse("frozen", "账号已被冻结");
        open("mine", "frozen", "token-f");
        Waits.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return dialogMessage().equals("账号已被冻结");
            }
        });
    }

    @Test
    public void x86DeviceGetsTheCpuNotice() {
        ShadowBuild.setSupportedAbis(new String[]{"x86_64"});
        ViewerActivity activity = open("v1", null, null);
        assertEquals("当前设备暂不支持观看直播", dialogMessage());
        // button1 is the positive button; idling the looper lets the click's finish take effect.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void refusedPhoneStateAsksAgain() {
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        ViewerActivity activity = open("v1", null, null);
        activity.onRequestPermissionsResult(101, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("需要电话权限才能进入直播间", dialogMessage());
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(101, request.requestCode);
    }

    @Test
    public void picturePostIsUploadedAndSent() throws Exception {
        // State 6 opens the preview page, where the picture-post button lives.
        live.putVideo("pre", "预告", 6, 1, 1, "");
        final ViewerActivity activity = open("pre", null, null);
        Waits.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The fragment can be in the container before its view exists, so both are
                // checked.
                return page(activity) instanceof LivePreviewEmceeFragment && page(activity).getView() != null;
            }
        });
        // The picture button starts LuoboImageActivity for a result.
        page(activity).getView().findViewById(R.id.luobo_room_tuwen).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(LuoboImageActivity.class.getName(), pick.getComponent().getClassName());

        // Writes a four-byte file as the picked picture; only its upload is checked, never its
        // content.
        File picture = new File(app.getCacheDir(), "pick.jpg");
        FileOutputStream out = new FileOutputStream(picture);
        out.write(new byte[]{1, 2, 3, 4});
        out.close();
        TuwenImageBean bean = new TuwenImageBean();
        bean.setPath(picture.getAbsolutePath());
        // The pick is read from PhotoManager's shared selection, not from the result intent, which
        // is null, so the bean is added before the result is delivered.
        PhotoManager.getInstance().getSelectedImages().add(bean);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, null);
        // Taken right after the result; its status is then polled until the upload thread marks it
        // Uploaded.
        final TuwenImageBean uploaded = activity.getEditTuwenView().getSelectedImages().get(0);
        Waits.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return uploaded.status == TuwenImageBean.Thumb_Status.Uploaded;
            }
        });

        ((EditText) activity.findViewById(R.id.luobo_tuwen_text)).setText("现场图");
        activity.findViewById(R.id.luobo_tuwen_send).performClick();
        Waits.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                LinearLayout posts = (LinearLayout) page(activity).getView().findViewById(R.id.luobo_room_messages);
                // The sent post lists its text followed by a count of its images, here one.
                return posts.getChildCount() == 1 && ((TextView) posts.getChildAt(0)).getText().toString().equals("现场图 [1图]");
            }
        });
        // Sending hides the editor.
        assertEquals(View.GONE, activity.getEditTuwenView().getVisibility());
        // The server stored the image as an address under its files path, so the upload went to
        // the live server.
        String url = live.getPosts("pre").getJSONObject(0).getJSONArray("images").getString(0);
        assertTrue(url.startsWith(live.getUrl() + "/files/"));
    }

    @Test
    public void emptyPickKeepsOrClosesTheEditor() throws Exception {
        // State 7 also opens the preview page.
        live.putVideo("pre2", "预告", 7, 1, 1, "");
        final ViewerActivity activity = open("pre2", null, null);
        Waits.until(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return page(activity) instanceof LivePreviewEmceeFragment && page(activity).getView() != null;
            }
        });
        // PhotoManager is a singleton, so a bean left by another test would otherwise count as
        // picked.
        PhotoManager.getInstance().getSelectedImages().clear();
        View tuwen = page(activity).getView().findViewById(R.id.luobo_room_tuwen);
        tuwen.performClick();
        // A cancelled pick leaves the editor hidden.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals(View.GONE, activity.getEditTuwenView().getVisibility());

        // Done with nothing picked: only the plus tile is shown, and it opens the picker again.
        tuwen.performClick();
        // OK with nothing selected opens the editor holding a single tile.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        LinearLayout images = (LinearLayout) activity.findViewById(R.id.luobo_tuwen_images);
        assertEquals(View.VISIBLE, activity.getEditTuwenView().getVisibility());
        assertEquals(1, images.getChildCount());
        images.getChildAt(0).performClick();
        assertEquals(LuoboImageActivity.class.getName(), shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
