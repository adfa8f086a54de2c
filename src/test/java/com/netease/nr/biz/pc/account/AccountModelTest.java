/*
 * Exercises AccountModel against two local servers started in setUp: a UrsServer for login, token
 * and ticket calls, and a ContentServer for the profile. Their URLs replace UrlConstants.URS_URL
 * and BASE_URL for the test and are put back in tearDown. Requests go through NetworkInit,
 * callbacks collect their results into lists, and waitFor polls until a result appears. A
 * registered listener records login, logout and profile events as strings. The tests also drive
 * the settings and sign-in screens, logout clean-up, login intents and profile navigation.
 */
package com.netease.nr.biz.pc.account;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.netease.newsreader.activity.R;
import com.netease.newsreader.framework.net.NetworkInit;
import com.netease.newsreader.framework.net.request.IResponseListener;
import com.netease.newsreader.newarch.constant.UrlConstants;
import com.netease.newsreader.newarch.request.NosUploadTask;
import com.netease.newsreader.newarch.utils.ProcessCallBack;
import com.netease.newsreader.server.ContentServer;
import com.netease.nr.base.config.ConfigDefault;
import com.netease.nr.base.db.DbHelper;
import com.netease.nr.biz.pc.account.bean.ThirdLoginInfoBean;
import com.netease.nr.biz.pc.account.bean.TokenToTicketBean;
import com.netease.nr.biz.pc.account.server.UrsServer;
import com.netease.nr.biz.pc.main.bean.BeanProfile;
import com.netease.nr.biz.setting.SettingFragment;
import com.netease.nr.biz.sns.util.SnsAccountUtil;
import com.netease.util.data.ResultData;
import com.netease.util.fragment.FragmentActivity;
import com.netease.util.fragment.FragmentIntentUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import static com.netease.nr.biz.pc.account.AccountTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountModelTest {

    private static final String ACCOUNT = "tester@mail.example";

    /**
     * Values in place before the test, captured when the instance is built so tearDown can restore
     * the static URL fields.
     */
    private final String baseUrl = UrlConstants.BASE_URL;
    private final String ursUrl = UrlConstants.URS_URL;
    private Application app;
    private UrsServer urs;
    private ContentServer api;
    /**
     * Event log for assertions; only onLogin, onLogout and onProfileUpdated append to it.
     */
    private final List<String> events = new ArrayList<String>();
    private final AccountChangedListener listener = new AccountChangedListener() {
        @Override
        public void onLogin(String account) {
            events.add("login " + account);
        }

        @Override
        public void onLogout() {
            events.add("logout");
        }

        @Override
        public void onProfileUpdated(BeanProfile profile) {
            events.add("profile " + profile.getNick());
        }

        @Override
        public void onNicknameChanged(String nickname) {
        }

        @Override
        public void onHeadImgChanged(String headImg) {
        }
    };

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Clears login state left by an earlier test before the servers are set up.
        AccountTestSupport.resetAccount();
        urs = new UrsServer();
        urs.addAccount(ACCOUNT, "secret");
        api = new ContentServer();
        // Served for the profile request made after login; the nick, level and vip asserted later
        // come from this body.
        api.put("/uc/api/profile.json", "application/json",
                "{\"userId\":\"u1\",\"nick\":\"Tester\",\"level\":\"3\",\"vip\":\"1\"}".getBytes("utf-8"));
        UrlConstants.URS_URL = urs.url();
        UrlConstants.BASE_URL = api.url();
        AccountModel.registerAccountChangedListener(listener);
    }

    @After
    public void tearDown() {
        // Undoes setUp: listener removed, static URLs restored, account state cleared, servers
        // stopped.
        AccountModel.unregisterAccountChangedListener(listener);
        UrlConstants.BASE_URL = baseUrl;
        UrlConstants.URS_URL = ursUrl;
        AccountTestSupport.resetAccount();
        urs.stop();
        api.stop();
    }

    /**
     * A null task is not queued; either way the helper waits until the callback has delivered a
     * result and returns the first one.
     */
    private ResultData<Map<String, Object>> login(String user, String password) throws Exception {
        final List<ResultData<Map<String, Object>>> results = new ArrayList<ResultData<Map<String, Object>>>();
        NosUploadTask<String> init = AccountModel.NeteaseAccountLogin(app, user, password, new ProcessCallBack.UICallBack<Map<String, Object>>() {
            @Override
            public void onResponse(ResultData<Map<String, Object>> response, String tag) {
                results.add(response);
            }
        });
        if (init != null) {
            NetworkInit.addRequest(init);
        }
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !results.isEmpty();
            }
        });
        return results.get(0);
    }

    @Test
    public void loginSavesAccountAndTokenAndLoadsTheProfile() throws Exception {
        ResultData<Map<String, Object>> result = login(ACCOUNT, "secret");

        // Code 0 means success, and the data map carries the account and the token, which the URS
        // server still accepts.
        assertEquals(0, result.getCode());
        assertEquals(ACCOUNT, result.getData().get("account"));
        assertTrue(AccountModel.isLogged());
        assertEquals(result.getData().get("token"), AccountModel.getToken());
        assertTrue(urs.isTokenValid(AccountModel.getToken()));
        // The profile fields Tester, "3" and vip "1" come from the profile JSON, and the listener
        // saw the profile event.
        assertEquals("Tester", AccountModel.getNickname(app));
        assertEquals("3", AccountModel.getLevel());
        assertTrue(AccountModel.isVip());
        assertTrue(events.contains("profile Tester"));
    }

    @Test
    public void loginErrorsComeBackAsTheirCodesAndShowTheirToasts() throws Exception {
        ResultData<Map<String, Object>> wrongPassword = login(ACCOUNT, "wrong");
        // A refused login returns code 1 with the server's error code as data: 460 for a wrong
        // password, 420 for an unknown account.
        assertEquals(1, wrongPassword.getCode());
        assertEquals("460", wrongPassword.getData());
        assertEquals("420", login("nobody@mail.example", "secret").getData());
        assertFalse(AccountModel.isLogged());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Error code "460" shows the login_err_422_2 toast and "no_network" shows login_tip_net;
        // on an error the activity is not finished.
        AccountModel.dealPostLogin(activity, null, "460", null, null, "", true);
        assertEquals(app.getString(R.string.login_err_422_2), ShadowToast.getTextOfLatestToast());
        AccountModel.dealPostLogin(activity, null, "no_network", null, null, "", true);
        assertEquals(app.getString(R.string.login_tip_net), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theSettingsRowOpensASignInScreenThatAnswersEveryLogin() throws Exception {
        Intent settings = FragmentIntentUtils.createIntent(app, SettingFragment.class.getName(), "SettingFragment", null);
        FragmentActivity setting = Robolectric.buildActivity(FragmentActivity.class, settings).setup().get();
        // Clicking the login row starts the sign-in screen; its intent is captured and launched as
        // a real activity.
        setting.findViewById(R.id.select_login).performClick();
        Intent intent = shadowOf(setting).getNextStartedActivity();
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class, intent).setup().get();

        // An empty password gives the login_err_server toast, and no login request reaches the
        // server.
        assertEquals(app.getString(R.string.login_err_server), signIn(screen, ""));
        assertFalse(urs.requests().contains("/services/safeUserLoginForMob"));
        // A wrong password gives login_err_422_2. The right one finishes the screen with
        // RESULT_OK, saves the account and returns the settings click position.
        assertEquals(app.getString(R.string.login_err_422_2), signIn(screen, "wrong"));
        signIn(screen, "secret");
        assertTrue(screen.isFinishing());
        assertEquals(ACCOUNT, AccountModel.getAccount());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("设置", shadowOf(screen).getResultIntent().getStringExtra("params_login_from_click_position"));

        // offline: the login request fails, then the init request too
        urs.stop();
        // A fresh screen from the same intent, since the previous one has finished.
        screen = Robolectric.buildActivity(FragmentActivity.class, intent).setup().get();
        assertEquals(app.getString(R.string.login_tip_net), signIn(screen, "secret"));
        AccountTestSupport.resetAccount();
        // With the saved account state reset, the second attempt also shows the network toast and
        // the screen stays open.
        assertEquals(app.getString(R.string.login_tip_net), signIn(screen, "secret"));
        assertFalse(screen.isFinishing());
    }

    /**
     * Fills in the form, notes the toast count, clicks login and waits until a new toast appears
     * or the screen finishes. On success the returned text may be an older toast, so callers
     * ignore it in that case.
     */
    private static String signIn(final FragmentActivity screen, String password) throws Exception {
        ((TextView) screen.findViewById(R.id.login_account)).setText(ACCOUNT);
        ((TextView) screen.findViewById(R.id.login_password)).setText(password);
        final int toasts = ShadowToast.shownToastCount();
        screen.findViewById(R.id.login_button).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.shownToastCount() > toasts || screen.isFinishing();
            }
        });
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void dealPostLoginSavesTheLoginAndReturnsTheArguments() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Bundle args = new Bundle();
        args.putString("from", "comment");

        // The account is saved in lower case, while the listener gets it as passed. The arguments
        // come back as result extras with RESULT_OK, and the activity finishes.
        AccountModel.dealPostLogin(activity, args, null, "Tester@Mail.Example", "t1", "", true);

        assertEquals("tester@mail.example", AccountModel.getAccount());
        assertTrue(events.contains("login Tester@Mail.Example"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("comment", shadowOf(activity).getResultIntent().getStringExtra("from"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void checkTokenTellsWhetherTheServerStillKnowsTheToken() throws Exception {
        login(ACCOUNT, "secret");
        // checkToken sends a request to /services/checkToken; the test waits until the server has
        // received it.
        AccountModel.checkToken();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return urs.requests().contains("/services/checkToken");
            }
        });
        assertTrue(checkToken());

        // A token the server never issued is reported as no longer valid.
        ConfigDefault.setAccountToken("forged");
        assertFalse(checkToken());
    }

    /**
     * Queues a token check and returns the boolean from its first callback.
     */
    private boolean checkToken() throws Exception {
        final List<Boolean> results = new ArrayList<Boolean>();
        NosUploadTask<String> task = AccountModel.NeteaseAccountCheckToken(new ProcessCallBack.CallBack<Boolean>() {
            @Override
            public void onResponse(ResultData<Boolean> response, String tag) {
                results.add(response.getData());
            }
        });
        NetworkInit.addRequest(task);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !results.isEmpty();
            }
        });
        return results.get(0);
    }

    @Test
    public void exchangeTokenTradesTheBoundSnsAccountForAnAccount() throws Exception {
        login(ACCOUNT, "secret");
        // Logs out without the full clean-up, then saves a sina token locally and binds the same
        // token to ACCOUNT on the URS side.
        AccountModel.logout(false);
        Map<String, Object> sina = new HashMap<String, Object>();
        sina.put("access_token", "sina-token");
        SnsAccountUtil.saveSnsInfo(app, "sina", sina);
        urs.addSnsAccount("sina", "sina-token", ACCOUNT);

        final List<ResultData<ThirdLoginInfoBean>> results = new ArrayList<ResultData<ThirdLoginInfoBean>>();
        NetworkInit.addRequest(AccountModel.NeteaseExchangeToken(app, SnsAccountUtil.TYPE_SINA, new ProcessCallBack.CallBack<ThirdLoginInfoBean>() {
            @Override
            public void onResponse(ResultData<ThirdLoginInfoBean> response, String tag) {
                results.add(response);
            }
        }));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !results.isEmpty();
            }
        });

        // The exchange returns the bound username and leaves the app logged in with a token the
        // server accepts.
        assertEquals(ACCOUNT, results.get(0).getData().getUsername());
        assertEquals(ACCOUNT, AccountModel.getAccount());
        assertTrue(urs.isTokenValid(AccountModel.getToken()));
    }

    @Test
    public void tokenToTicketGivesTheDecryptedTicketAndReferer() throws Exception {
        login(ACCOUNT, "secret");
        final List<TokenToTicketBean> tickets = new ArrayList<TokenToTicketBean>();
        NetworkInit.addRequest(AccountModel.NeteaseAccountTokenToTicket("https://page.example/x", false, new IResponseListener<TokenToTicketBean>() {
            @Override
            public void onResponse(int requestId, TokenToTicketBean response) {
                tickets.add(response);
            }

            @Override
            public void onErrorResponse(int requestId, VolleyError error) {
            }
        }));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !tickets.isEmpty();
            }
        });

        // The ticket is checked only by its "ticket-" prefix; the referer must equal
        // HTTPS_REFERER_URL.
        assertTrue(tickets.get(0).getTicket().startsWith("ticket-"));
        assertEquals(UrlConstants.HTTPS_REFERER_URL, tickets.get(0).getReferer());
    }

    @Test
    public void logoutClearsTheAccountCookiesAndTablesAndTellsListeners() throws Exception {
        login(ACCOUNT, "secret");
        final String token = AccountModel.getToken();
        CookieManager.getInstance().setCookie("http://page.example", "s=1");
        // The app's database file, which the application also opens on a background thread.
        SQLiteDatabase db = DbHelper.initDatabase(app, "feedback.db").getWritableDatabase();
        db.execSQL("CREATE TABLE IF NOT EXISTS LYEntity (id TEXT)");
        ContentValues row = new ContentValues();
        row.put("id", "1");
        db.insert("LYEntity", null, row);

        // logout(true) clears the login, nickname and cookies at once and tells listeners. Token
        // invalidation on the server and emptying of LYEntity finish later, hence the wait below.
        AccountModel.logout(true);

        assertFalse(AccountModel.isLogged());
        assertEquals("", AccountModel.getNickname(app));
        assertTrue(events.contains("logout"));
        assertFalse(CookieManager.getInstance().hasCookies());
        // A final copy, so the anonymous Callable can capture the database.
        final SQLiteDatabase database = db;
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !urs.isTokenValid(token) && android.database.DatabaseUtils.queryNumEntries(database, "LYEntity") == 0;
            }
        });
    }

    @Test
    public void loginScreensOpenTheBindScreenOnlyWhenSinaIsBound() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // gotoLogin opens FragmentActivity hosting AccountLoginFragment, with the click position
        // in the fragment arguments.
        AccountModel.gotoLogin(activity, "comment");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(FragmentActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(AccountLoginFragment.class.getName(), intent.getStringExtra(FragmentActivity.PARAM_FRAGMENT_NAME));
        assertEquals("comment", intent.getBundleExtra(FragmentActivity.PARAM_FRAGMENT_ARGS).getString("params_login_from_click_position"));

        Map<String, Object> sina = new HashMap<String, Object>();
        sina.put("access_token", "sina-token");
        // Once a sina token is saved, the default login intent hosts AccountBindLoginFragment;
        // passing false as the third argument still gives AccountLoginFragment.
        SnsAccountUtil.saveSnsInfo(app, "sina", sina);
        assertEquals(AccountBindLoginFragment.class.getName(),
                AccountModel.getAccountLoginIntent(activity, null).getStringExtra(FragmentActivity.PARAM_FRAGMENT_NAME));
        assertEquals(AccountLoginFragment.class.getName(),
                AccountModel.getAccountLoginIntent(activity, null, false).getStringExtra(FragmentActivity.PARAM_FRAGMENT_NAME));
    }

    @Test
    public void showProfileFragmentOpensOwnProfileOnlyForOwnId() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The saved id "U1" matches "u1", so the user's own profile opens; the id "u2" opens
        // ProfileFragment with that id in its arguments.
        AccountModel.saveUserId("U1");

        AccountModel.showProfileFragment(activity, "u1", "", false);
        assertEquals(MyProfileFragment.class.getName(), shadowOf(activity).getNextStartedActivity().getStringExtra(FragmentActivity.PARAM_FRAGMENT_NAME));

        AccountModel.showProfileFragment(activity, "u2", "", true);
        Intent other = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProfileFragment.class.getName(), other.getStringExtra(FragmentActivity.PARAM_FRAGMENT_NAME));
        assertEquals("u2", other.getBundleExtra(FragmentActivity.PARAM_FRAGMENT_ARGS).getString("profile_user_id_key"));
        // This intent also carries the no-animation theme as PARAM_THEME.
        assertEquals(R.style.Theme_News_NoAnimation, other.getIntExtra(FragmentActivity.PARAM_THEME, 0));
    }

    @Test
    public void nicknameFallsBackToTheAccountOrAPlaceholder() {
        // With no nickname set, the nickname is the part of the account before "@". For an account
        // with no "@", getNickname(app, true) returns the placeholder name.
        AccountModel.login(app, "m13800000000@163.com", "t", "");
        assertEquals("m13800000000", AccountModel.getNickname(app));
        AccountModel.login(app, "m13800000000", "t", "");
        assertEquals("火星网友", AccountModel.getNickname(app, true));
    }
}
