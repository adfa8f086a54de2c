/*
 * Boots the application under Robolectric against a local ContentServer and checks the start-up
 * path: framework and database set up in onCreate, the connectivity receiver, the launcher's
 * second stage and the device-info report. setUp points UrlConstants.BASE_URL at the server. It
 * also resets the two ConfigDefault values that decide whether a report is due, so every test
 * starts as a new install. tearDown stops the server. waitForRequests lets tests see reports that
 * arrive after the launch call returns.
 */
package com.netease.nr.base.activity;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.netease.galaxy.Galaxy;
import com.netease.newsreader.activity.R;
import com.netease.newsreader.framework.FrameworkManager;
import com.netease.newsreader.framework.change.ChangeListenerManager;
import com.netease.newsreader.newarch.constant.UrlConstants;
import com.netease.newsreader.server.ContentServer;
import com.netease.nr.base.config.ConfigDefault;
import com.netease.nr.base.db.DbHelper;
import com.netease.nr.base.receiver.NetReceiver;
import com.netease.nr.biz.setting.SettingFragment;
import com.netease.util.fragment.FragmentActivity;
import com.netease.util.sysinfo.SystemUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    private ContentServer server;
    private BaseApplication app;

    @Before
    public void setUp() throws Exception {
        server = new ContentServer();
        // Any report gets code 0 back.
        server.put("/device/info", "application/json", "{\"code\":0}".getBytes("UTF-8"));
        UrlConstants.BASE_URL = server.url();
        app = (BaseApplication) RuntimeEnvironment.getApplication();
        // A new install: first start, device info never sent.
        ConfigDefault.setNewUserFirstStart(true);
        ConfigDefault.setRegistInfoTime(0L);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls up to 100 times, 50 ms apart, about 5 seconds in all, for requests whose line starts
     * with path. It returns what it found even when that is fewer than count.
     */
    static List<String> waitForRequests(ContentServer server, String path, int count) throws InterruptedException {
        List<String> hits = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            Thread.sleep(50);
            // Runs callbacks posted to the main looper, so start-up work queued there can go on
            // between polls.
            shadowOf(Looper.getMainLooper()).idle();
            // server.requests() lists every request so far, so the hits are rebuilt each round
            // rather than added to.
            hits.clear();
            for (String request : server.requests()) {
                if (request.startsWith(path)) {
                    hits.add(request);
                }
            }
            // With count 0 this stops after the first 50 ms round, so a zero result only means no
            // report came in within that window.
            if (hits.size() >= count) {
                break;
            }
        }
        return hits;
    }

    @Test
    public void onCreateSetsUpFrameworkDatabaseAndReceivers() throws Exception {
        assertSame(app, BaseApplication.getInstance());
        assertSame(app, FrameworkManager.getInstance().getApplication());
        // The resolver is expected to add "_req_" plus the device id to the key.
        assertTrue(FrameworkManager.getInstance().getUrlResolver().resolve("req").contains("_req_" + SystemUtils.getDeviceId()));
        // The database may not exist yet when onCreate returns; this waits up to 100 × 20 ms, two
        // seconds.
        for (int i = 0; i < 100 && app.getDB() == null; i++) {
            Thread.sleep(20);
        }
        assertNotNull(app.getDB());
        app.getDB().getWritableDatabase().execSQL("CREATE TABLE String (v TEXT)");
        app.getDB().getWritableDatabase().execSQL("INSERT INTO String VALUES ('a'), ('b')");
        // remove(String.class) empties the table named after the class, here two rows; a class
        // with no table removes nothing.
        assertEquals(2, app.getDB().remove(String.class));
        assertEquals(0, app.getDB().remove(DbHelper.class));
        boolean netReceiver = false;
        for (ShadowApplication.Wrapper wrapper : shadowOf(app).getRegisteredReceivers()) {
            netReceiver |= wrapper.broadcastReceiver instanceof NetReceiver
                    && wrapper.intentFilter.hasAction(ConnectivityManager.CONNECTIVITY_ACTION);
        }
        assertTrue(netReceiver);
    }

    @Test
    public void connectivityBroadcastReachesChangeListeners() {
        final List<String> heard = new ArrayList<>();
        ChangeListenerManager.ChangeListener<Object> listener = new ChangeListenerManager.ChangeListener<Object>() {
            @Override
            public void onChanged(String key, int type, int code, Object data) {
                heard.add(key);
            }
        };
        ChangeListenerManager.getInstance().registerChangedListener("key_connectivity_change", listener);
        // Only the connectivity action should reach the listener; the other broadcast is sent to
        // show that it is filtered out.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        app.sendBroadcast(new Intent("other.action"));
        // The broadcasts are delivered on the main looper, so it is idled before the check.
        shadowOf(Looper.getMainLooper()).idle();
        // The listener is unregistered before asserting because ChangeListenerManager is shared
        // through getInstance, and the listener would otherwise outlive the test.
        ChangeListenerManager.getInstance().unregisterChangedListener("key_connectivity_change", listener);
        assertEquals("[key_connectivity_change]", heard.toString());
    }

    @Test
    public void launcherRunsSecondStageOnceAndReportsDeviceOncePerDay() throws Exception {
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        // Launching MainActivity is expected to start the settings screen, named through
        // FragmentActivity's fragment-name extra.
        Intent settings = shadowOf(launcher).getNextStartedActivity();
        assertEquals(SettingFragment.class.getName(), settings.getStringExtra(FragmentActivity.PARAM_FRAGMENT_NAME));

        assertEquals(app.getString(R.string.galaxy_app_key), Galaxy.getAppKey());
        assertNotNull(app.getDataManager());
        // The application keeps the first-start flag for this process, while the stored flag is
        // cleared for the next start.
        assertTrue(app.isNewUserFirstStart());
        assertFalse(ConfigDefault.getNewUserFirstStart());
        assertNotNull(app.getNetMonitor());
        List<String> reports = waitForRequests(server, "/device/info", 1);
        assertEquals(1, reports.size());
        assertTrue(reports.get(0).contains("deviceId="));
        // A successful report stamps the send time, which the once-a-day check reads.
        assertTrue(ConfigDefault.getRegistInfoTime(0) > 0);

        // A later launch in the same process repeats only the Galaxy and ad manager part.
        app.releaseDataManager();
        Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        // This is non-null only because the second launch rebuilt what releaseDataManager dropped.
        assertNotNull(app.getDataManager());
        Thread.sleep(300);
        // After 300 ms plus polling, the report count is still 1: the stamped time stops a second
        // report.
        assertEquals(1, waitForRequests(server, "/device/info", 1).size());
    }

    @Test
    public void deviceInfoIsNotSentAgainWithinADay() throws Exception {
        // 23 hours ago is 82,800,000 ms, inside the one-day window.
        long sent = System.currentTimeMillis() - 23 * 3600 * 1000L;
        ConfigDefault.setRegistInfoTime(sent);
        Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        Thread.sleep(300);
        assertEquals(0, waitForRequests(server, "/device/info", 0).size());
        // With nothing sent, the stored time must stay as it was set.
        assertEquals(sent, ConfigDefault.getRegistInfoTime(0));
    }
}
