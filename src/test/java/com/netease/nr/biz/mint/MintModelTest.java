/*
 * Tests MintModel with the Mint live SDK under Robolectric: SDK setup with the app's adapters,
 * opening live rooms from ids and schemes, the server setting that shows a dialog in place of a
 * room, the guide dialog with its callback, and forwarding of events and share types. Each test
 * sets server config from JSON through ServerConfigManager. setUp clears the guide flag and
 * tearDown loads an empty config object, so no test sees another's state.
 */
package com.netease.nr.biz.mint;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.netease.mint.platform.callback.MintCallbacks;
import com.netease.mint.platform.control.InvokerNotifyRouter;
import com.netease.mint.platform.core.MintPlatform;
import com.netease.mint.platform.data.bean.common.ChannelType;
import com.netease.mint.platform.mvp.audience.LiveRoomActivity;
import com.netease.mint.platform.network.EnvironmentType;
import com.netease.mint.platform.nim.core.NIMUtil;
import com.netease.newsreader.activity.R;
import com.netease.newsreader.framework.util.JsonUtils;
import com.netease.newsreader.newarch.base.dialog.NRGuideDialog;
import com.netease.newsreader.newarch.base.dialog.simple.NRSimpleDialog;
import com.netease.newsreader.newarch.news.column.NewsColumnHelper;
import com.netease.nr.base.activity.BaseApplication;
import com.netease.nr.base.config.ConfigDefault;
import com.netease.nr.base.config.serverconfig.ServerConfigData;
import com.netease.nr.base.config.serverconfig.ServerConfigManager;
import com.netease.util.fragment.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MintModelTest {

    @Before
    public void setUp() {
        // Starts every test with the guide marked as not yet shown.
        ConfigDefault.setKeyMintGuideDialog(false);
    }

    @After
    public void tearDown() {
        setConfig("{}");
    }

    /**
     * Parses the JSON into ServerConfigData and adds it to the shared ServerConfigManager
     * instance.
     */
    private static void setConfig(String json) {
        ServerConfigManager.getInstance().addServerConfig(JsonUtils.fromJson(json, ServerConfigData.class));
    }

    @Test
    public void initEnvironmentSetsUpTheSdkWithTheAppsAdapters() {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        // After initEnvironment the SDK reports its setup complete, runs in the online environment
        // and has NIM initialised.
        MintModel.initEnvironment(app, ChannelType.MINT_NEWS_SDK);
        assertTrue(MintPlatform.isInitComplete());
        assertEquals(EnvironmentType.online, MintPlatform.getEnvironment());
        assertTrue(NIMUtil.isInited());
        // With no user logged in the adapters return defaults: the default nickname, an empty
        // session id and a gift count of zero.
        assertTrue(MintCallbacks.getCommonAdapter().validateShareSns());
        assertEquals(app.getString(R.string.user_default_name), MintCallbacks.getLoginAdapter().getNickName());
        assertEquals("", MintCallbacks.getLoginAdapter().getSessionId());
        assertEquals(0, MintCallbacks.getLiveInterface().getGiftCount());
        // The login activity is started from the application rather than an activity, so its
        // intent must carry FLAG_ACTIVITY_NEW_TASK.
        MintCallbacks.getLoginAdapter().beginLogin();
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(VerifyCodeLoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void openMintStartsTheLiveRoomOfTheSchemesFirstSegment() {
        android.support.v4.app.FragmentActivity activity = Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup().get();
        assertEquals("1024", MintModel.openMintFromSchema(activity, Uri.parse("newsapp://mint/1024/extra")));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(LiveRoomActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1024, intent.getIntExtra("roomId", 0));

        // A room id of "0" and a non-numeric id both start no activity.
        MintModel.openMint(activity, "0");
        MintModel.openMint(activity, "abc");
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Intents built for an application context also get FLAG_ACTIVITY_NEW_TASK.
        assertTrue((MintModel.getMintIntent(RuntimeEnvironment.getApplication(), "7").getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void filteredRoomShowsTheNotArrivedDialogInstead() {
        // Setting mint_all to "0" turns room opening off, which the rest of this test relies on.
        setConfig("{\"mint_all\":{\"value\":\"0\"}}");
        android.support.v4.app.FragmentActivity activity = Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup().get();
        MintModel.openMint(activity, "1024");
        // The dialog is shown through work posted to the main looper, so the looper is idled
        // before fragments are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        NRSimpleDialog dialog = null;
        // Scans the support fragments for the simple dialog; if several matched, the last one
        // would be kept.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof NRSimpleDialog) {
                dialog = (NRSimpleDialog) fragment;
            }
        }
        assertNotNull(dialog);
        TextView message = (TextView) dialog.getView().findViewById(R.id.simple_dialog_message);
        assertEquals(activity.getString(R.string.mint_live_room_not_arrive), message.getText().toString());
        // While rooms are filtered, getMintIntent gives no intent at all.
        assertNull(MintModel.getMintIntent(RuntimeEnvironment.getApplication(), "1024"));
    }

    @Test
    public void guideDialogShowsOnceAndItsButtonOpensTheLiveColumn() {
        // A "mint" value of "1" turns the live column on, which the guide dialog requires.
        setConfig("{\"mint\":{\"value\":\"1\"}}");
        // A one-element array serves as a counter that the anonymous callback can change.
        final int[] shown = {0};
        GuideDialogCallback callback = new GuideDialogCallback() {
            @Override
            public void onGuideDialogShow() {
                shown[0]++;
            }
        };
        MintModel.registerShowMintGuideDialogCallback(callback);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Called twice, yet the callback runs once and one dialog is added, because the first call
        // sets the guide flag.
        MintModel.showMintGuideDialog(activity);
        MintModel.showMintGuideDialog(activity);
        MintModel.unregisterShowMintGuideDialogCallback(callback);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shown[0]);
        assertTrue(ConfigDefault.getKeyMintGuideDialog());
        // The only fragment is the guide dialog, and its button opens MintColumnActivity with the
        // live column id as EXTRA_COLUMN_ID.
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        assertEquals(1, fragments.size());
        View button = fragments.get(0).getView().findViewById(R.id.guide_dialog_button);
        assertTrue(fragments.get(0) instanceof NRGuideDialog);
        button.performClick();
        Intent column = shadowOf(activity).getNextStartedActivity();
        assertEquals(MintColumnActivity.class.getName(), column.getComponent().getClassName());
        assertEquals("T1493374039495", column.getStringExtra(MintColumnActivity.EXTRA_COLUMN_ID));
    }

    @Test
    public void guideIsNotShownOnTheLiveColumnItselfNorWhenTheColumnIsOff() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The first call comes before any config, with the column off, and must not show the
        // guide.
        MintModel.showMintGuideDialog(activity);
        setConfig("{\"mint\":{\"value\":\"1\"}}");
        // The second call is made while the live column itself is current, which also suppresses
        // the guide.
        NewsColumnHelper.setCurrentColumn("T1493374039495");
        MintModel.showMintGuideDialog(activity);
        // The current column is reset so later tests do not run with the live column selected.
        NewsColumnHelper.setCurrentColumn(null);
        shadowOf(Looper.getMainLooper()).idle();
        // Neither call set the guide flag or added a guide dialog.
        assertFalse(ConfigDefault.getKeyMintGuideDialog());
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            assertFalse(fragment instanceof NRGuideDialog);
        }
    }

    @Test
    public void eventsReachTheSdkAndShareTypesAreStoredAsCodes() {
        Object info = new Object();
        // loginComplete and stopPlay each add one SDK event: login_complete carrying the same
        // object, then share_begin, as the last two entries.
        MintModel.loginComplete(info);
        MintModel.stopPlay(null);
        List<Object[]> events = MintPlatform.getEvents();
        Object[] login = events.get(events.size() - 2);
        assertEquals(InvokerNotifyRouter.NotifyType.login_complete, login[0]);
        assertEquals(info, login[1]);
        assertEquals(InvokerNotifyRouter.NotifyType.share_begin, events.get(events.size() - 1)[0]);

        // "weixin_timeline" is stored as code 3, an empty string leaves the stored code unchanged,
        // and "email" stores 0.
        MintModel.checkShareType("weixin_timeline");
        assertEquals(3, ConfigDefault.getKeyMintShareType());
        MintModel.checkShareType("");
        assertEquals(3, ConfigDefault.getKeyMintShareType());
        MintModel.checkShareType("email");
        assertEquals(0, ConfigDefault.getKeyMintShareType());
    }
}
