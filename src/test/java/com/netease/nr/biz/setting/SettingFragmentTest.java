/*
 * Robolectric tests open SettingFragment inside FragmentActivity and check that rows show saved
 * settings, that switches save at once while push is refreshed on stop, that turning push off asks
 * once, and that the cache, text size, update, login, rating and QR rows behave. setUp starts a
 * fresh UpdateServer and points the static UrlConstants.BASE_URL at it, and tearDown stops it, so
 * the screen's update requests reach that server. open keeps the host's controller for lifecycle
 * steps; background results are awaited with waitFor, and dialogs are found by class among the
 * support fragment manager's fragments.
 */
package com.netease.nr.biz.setting;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.netease.newsreader.activity.R;
import com.netease.newsreader.newarch.constant.UrlConstants;
import com.netease.nr.base.config.ConfigDefault;
import com.netease.nr.biz.news.detailpage.TextSizeManager;
import com.netease.nr.biz.plugin.scan.ScanPluginLauncher;
import com.netease.nr.biz.push.newpush.NewPushHelper;
import com.netease.nr.biz.push.newpush.PushManager;
import com.netease.nr.biz.update.server.UpdateServer;
import com.netease.nr.biz.update.view.AppUpdateDialog;
import com.netease.pushservice.core.PushServiceNews_V1;
import com.netease.util.fragment.FragmentActivity;
import com.netease.util.fragment.FragmentIntentUtils;
import com.netease.util.sysinfo.SystemUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    /**
     * release sets the version and APK bytes this server offers, and checkedVersions lists the
     * versions clients sent when checking.
     */
    private UpdateServer server;
    private Application app;
    /**
     * Assigned by open, so it refers to the most recently opened host.
     */
    private ActivityController<FragmentActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = new UpdateServer();
        // BASE_URL is static and must be set before open, since requests built afterwards take
        // their host from it.
        UrlConstants.BASE_URL = server.url();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private FragmentActivity open() {
        // FragmentActivity instantiates the fragment named in the intent; setup() brings it to
        // resumed so its rows can be found and clicked.
        Intent intent = FragmentIntentUtils.createIntent(app, SettingFragment.class.getName(), "SettingFragment", null);
        controller = Robolectric.buildActivity(FragmentActivity.class, intent).setup();
        return controller.get();
    }

    /**
     * Checks once, then up to 200 more times: each round idles the main looper so results posted
     * from background threads reach the views, then sleeps 20 ms, about four seconds in all before
     * the timed out failure.
     */
    static void waitFor(Callable<Boolean> done) throws Exception {
        boolean ok = done.call();
        for (int i = 0; i < 200 && !ok; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            ok = done.call();
        }
        assertTrue("timed out", ok);
    }

    private static String text(FragmentActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns the first attached fragment of the given class, or null; DialogFragment.show commits
     * through the fragment manager, so callers idle the looper before looking.
     */
    private static DialogFragment dialog(FragmentActivity activity, Class<?> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (DialogFragment) fragment;
            }
        }
        return null;
    }

    @Test
    public void rowsShowTheSavedSettings() throws Exception {
        ConfigDefault.setSettingNoPicture(true);
        NewPushHelper.setNewsPushEnabled(false, false);
        NewPushHelper.setGenTiePushEnabled(true, false);
        // Stored sizes index the chooser list: 2 shows the third label, and the text size test
        // below checks index 1 for value 1, then stores 3 by clicking index 3.
        TextSizeManager.setTextSize(2);
        // Refresh active type 1 makes the active-signup row visible with its tip.
        ConfigDefault.setRefreshActiveType(1);
        FragmentActivity activity = open();
        assertEquals("设置", activity.getSupportActionBar().getTitle().toString());
        assertTrue(((CompoundButton) activity.findViewById(R.id.setting_no_picture_switch)).isChecked());
        assertFalse(((CompoundButton) activity.findViewById(R.id.news_push_switch)).isChecked());
        assertTrue(((CompoundButton) activity.findViewById(R.id.push_switch)).isChecked());
        assertEquals("大", text(activity, R.id.setting_text_size_value));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.active_signup).getVisibility());
        assertEquals("刷新砸金蛋", text(activity, R.id.active_signup_tip));
        assertEquals("当前版本 1.0", text(activity, R.id.setting_version_text));
    }

    @Test
    public void switchesSaveAtOnceAndPushIsRefreshedOnStop() throws Exception {
        ShadowBuild.setManufacturer("Google");
        NewPushHelper.setNewsPushEnabled(false, false);
        NewPushHelper.setGenTiePushEnabled(false, false);
        ConfigDefault.setSettingNoPicture(false);
        FragmentActivity activity = open();
        // Clicks go to the row containers, and each setting is saved at once, before any lifecycle
        // step.
        activity.findViewById(R.id.setting_no_picture_container).performClick();
        assertTrue(ConfigDefault.getSettingNoPicture(false));
        activity.findViewById(R.id.news_push_layout).performClick();
        assertTrue(NewPushHelper.isNewsPushEnabled());
        // Drains services started so far, so the poll below sees only what stopping the host
        // causes.
        while (shadowOf(app).getNextStartedService() != null) {
        }
        // Pausing and stopping the host triggers the push refresh; the poll drains started
        // services until PushServiceNews_V1 appears.
        controller.pause().stop();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (Intent service = shadowOf(app).getNextStartedService(); service != null; service = shadowOf(app).getNextStartedService()) {
                    if (PushServiceNews_V1.class.getName().equals(service.getComponent().getClassName())) {
                        return true;
                    }
                }
                return false;
            }
        });
        // the refresh runs to its end; the push channels are then let go for the next tests
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Same running state that PushManagerTest awaits after turning push on for this
                // manufacturer.
                return com.igexin.sdk.PushManager.getInstance().isPushTurnedOn(app) && !JPushInterface.isPushStopped(app);
            }
        });
        PushManager.getInstance().remove();
        // A new visit shows what was saved.
        activity = open();
        assertTrue(((CompoundButton) activity.findViewById(R.id.news_push_switch)).isChecked());
        assertTrue(((CompoundButton) activity.findViewById(R.id.setting_no_picture_switch)).isChecked());
    }

    @Test
    public void turningPushOffAsksOnce() throws Exception {
        NewPushHelper.setGenTiePushEnabled(true, false);
        // This flag makes the first turn-off of the gentie switch ask for confirmation.
        ConfigDefault.setShowPushAlterDialogGenTie(true);
        final FragmentActivity activity = open();
        activity.findViewById(R.id.gentie_push_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment alert = dialog(activity, com.netease.newsreader.newarch.base.dialog.standard.NRStandardDialog.class);
        assertNotNull(alert);
        // The tap only opened the dialog; the switch stays on until the positive button is
        // pressed.
        assertTrue(NewPushHelper.isGenTiePushEnabled());
        alert.getView().findViewById(R.id.standard_dialog_positive).performClick();
        assertFalse(NewPushHelper.isGenTiePushEnabled());
        // No second question: the next taps toggle at once.
        activity.findViewById(R.id.gentie_push_layout).performClick();
        assertTrue(NewPushHelper.isGenTiePushEnabled());
        activity.findViewById(R.id.gentie_push_layout).performClick();
        assertFalse(NewPushHelper.isGenTiePushEnabled());
    }

    @Test
    public void clearCacheShowsTheSizeThenClearsIt() throws Exception {
        // A 3000-byte file under the cache dir, after which the size line is expected to start
        // with 3.0.
        File file = new File(app.getCacheDir(), "images/a.jpg");
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[3000]);
        out.close();
        final FragmentActivity activity = open();
        // The size appears only after background work, so the row text is polled.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(activity, R.id.setting_text_clear_cache_size_tv).startsWith("3.0");
            }
        });
        activity.findViewById(R.id.setting_text_clear_cache_container).performClick();
        // Idling commits the confirmation dialog fragment so dialog() can find it.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = dialog(activity, com.netease.newsreader.newarch.base.dialog.simple.NRSimpleDialog.class);
        confirm.getView().findViewById(R.id.simple_dialog_positive).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(activity, R.id.setting_text_clear_cache_size_tv).startsWith("0");
            }
        });
        // The file is gone once the size line reads 0.
        assertFalse(file.exists());
    }

    @Test
    public void theClearingDialogStaysUntilTheClearIsDone() {
        FragmentActivity activity = open();
        // The progress dialog is shown directly with the clearing message, without starting a
        // clear, to check only that back does not dismiss it.
        DialogFragment progress = com.netease.newsreader.newarch.base.dialog.NRDialog.progress()
                .message(R.string.clearing).show(activity);
        shadowOf(Looper.getMainLooper()).idle();
        // onBackPressed on the dialog is the back-key path; it must leave the dialog showing.
        progress.getDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(progress.getDialog().isShowing());
    }

    @Test
    public void textSizeIsChosenFromTheList() {
        // Value 1 checks the second of four items; clicking the fourth stores 3 and updates the
        // row label.
        TextSizeManager.setTextSize(1);
        FragmentActivity activity = open();
        activity.findViewById(R.id.setting_text_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment chooser = dialog(activity, com.netease.newsreader.newarch.base.dialog.simple.NRSimpleDialog.class);
        // The choices sit in the first child of the custom area, one CompoundButton per size.
        ViewGroup items = (ViewGroup) ((ViewGroup) chooser.getView().findViewById(R.id.simple_dialog_custom)).getChildAt(0);
        assertEquals(4, items.getChildCount());
        assertTrue(((CompoundButton) items.getChildAt(1)).isChecked());
        items.getChildAt(3).performClick();
        assertEquals(3, TextSizeManager.getTextSize());
        assertEquals("特大", text(activity, R.id.setting_text_size_value));
    }

    @Test
    public void versionRowOffersANewerReleaseAndDownloadsIt() throws Exception {
        // The server offers version 99.1 with a three-byte APK body; the storage grant on the next
        // line lets the download go ahead.
        server.release("99.1", "APK".getBytes("UTF-8"));
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        final FragmentActivity activity = open();
        // The passive check marks the row.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.findViewById(R.id.setting_version_badge).getVisibility() == View.VISIBLE;
            }
        });
        assertEquals("新版本 99.1", text(activity, R.id.setting_version_text));
        // The passive check sent the running app version, read from SystemUtils rather than
        // written as a fixed string.
        assertEquals(SystemUtils.getAppVersion(), server.checkedVersions().get(0));
        activity.findViewById(R.id.setting_version_layout).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return dialog(activity, AppUpdateDialog.class) != null;
            }
        });
        // Opening the offer also saves the offered version through ConfigDefault.
        assertTrue(ConfigDefault.getNewVersionInfo("").contains("99.1"));
        DialogFragment offer = dialog(activity, AppUpdateDialog.class);
        assertEquals("新版本 99.1", ((TextView) offer.getView().findViewById(R.id.simple_dialog_message)).getText().toString());
        offer.getView().findViewById(R.id.simple_dialog_positive).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // peekNextStartedActivity leaves the intent queued, so repeated polls keep seeing
                // it; the APK MIME type marks it as the install request.
                Intent next = shadowOf(activity).peekNextStartedActivity();
                return next != null && "application/vnd.android.package-archive".equals(next.getType());
            }
        });
    }

    @Test
    public void versionRowSaysLatestWhenNoNewerRelease() throws Exception {
        // Offering the running version means no newer release, so a tap shows the latest-version
        // toast and the badge stays hidden.
        server.release(SystemUtils.getAppVersion(), new byte[1]);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FragmentActivity activity = open();
        activity.findViewById(R.id.setting_version_layout).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertEquals(View.GONE, activity.findViewById(R.id.setting_version_badge).getVisibility());
    }

    @Test
    public void loginRowsFollowTheLoginState() {
        // Starts logged out, so both rows below lead to login.
        ConfigDefault.removeAccount();
        FragmentActivity activity = open();
        activity.findViewById(R.id.select_login).performClick();
        assertNotNull(shadowOf(activity).getNextStartedActivity());
        activity.findViewById(R.id.defriend).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The null check turns a missing fragment args bundle into an assertion failure rather
        // than a NullPointerException; the value checked is the login-from position.
        assertEquals("跟贴屏蔽", next.getBundleExtra(FragmentActivity.PARAM_FRAGMENT_ARGS) == null ? null
                : next.getBundleExtra(FragmentActivity.PARAM_FRAGMENT_ARGS).getString("params_login_from_click_position"));
    }

    @Test
    public void ratingAndQrCodeRowsStartTheirIntents() {
        Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.getPackageName()));
        ResolveInfo store = new ResolveInfo();
        store.activityInfo = new ActivityInfo();
        store.activityInfo.packageName = "store.example";
        store.activityInfo.name = "Store";
        // Registering a ResolveInfo for the market details intent makes that intent resolve to one
        // activity in the shadow package manager.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(market, store);
        FragmentActivity activity = open();
        activity.findViewById(R.id.rating).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment guide = dialog(activity, com.netease.newsreader.newarch.base.dialog.standard.NRStandardDialog.class);
        // The guide dialog's positive button starts a chooser that wraps the market intent.
        guide.getView().findViewById(R.id.standard_dialog_positive).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(market.getData(), ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getData());

        // no scanner installed, then one
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        activity.findViewById(R.id.qrcode_container).performClick();
        // Without a resolver for ACTION_SCAN the tap only shows a toast; once the same ResolveInfo
        // is registered for it, the tap starts the scan intent.
        assertEquals("没有可用的扫一扫", ShadowToast.getTextOfLatestToast());
        Intent scan = new Intent(ScanPluginLauncher.ACTION_SCAN);
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(scan, store);
        activity.findViewById(R.id.qrcode_container).performClick();
        assertEquals(ScanPluginLauncher.ACTION_SCAN, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
