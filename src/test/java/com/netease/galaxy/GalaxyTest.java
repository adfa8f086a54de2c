/*
 * Exercises the analytics SDK end to end against a local GalaxyCollector, whose URL is stored in
 * the SDK's preferences before init so every report goes there. The SDK does its work on a
 * SessionExecutor worker looper that the tests advance by simulated seconds. They cover session
 * start and end around screen visibility, recovery of a session left open by a killed process,
 * batching by report interval, the tracker and app event helpers, resending after connectivity
 * returns, and the device id, app key and encryption helpers. tearDown clears pending worker tasks
 * and resets the SDK so no delayed task crosses into the next test.
 */
package com.netease.galaxy;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;

import com.netease.galaxy.server.GalaxyCollector;
import com.netease.newsreader.activity.R;
import com.netease.newsreader.newarch.constant.UrlConstants;
import com.netease.newsreader.newarch.base.galaxy.NewsListItemData;
import com.netease.newsreader.newarch.galaxy.GalaxyEvents;
import com.netease.newsreader.newarch.galaxy.GalaxyTracker;
import com.netease.newsreader.newarch.galaxy.util.DurationCell;
import com.netease.newsreader.newarch.news.column.NewsColumnHelper;
import com.netease.newsreader.server.ContentServer;
import com.netease.nr.base.activity.MainActivity;
import com.netease.util.sysinfo.SystemUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.security.MessageDigest;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
// The SDK's own clock (System.currentTimeMillis) follows Robolectric's clock only in instrumented code.
@Config(instrumentedPackages = "com.netease.galaxy")
public class GalaxyTest {

    private GalaxyCollector collector;
    private Context context;

    @Before
    public void setUp() throws Exception {
        collector = new GalaxyCollector();
        collector.start();
        context = RuntimeEnvironment.getApplication();
        // Written before init, so the SDK reads this report URL instead of its default.
        context.getSharedPreferences("galaxy_pref", 0).edit().putString("report_url", collector.url()).commit();
        init("key1");
    }

    @After
    public void tearDown() {
        // Drops delayed work such as a pending session-finish task, which would otherwise run
        // during a later test.
        SessionExecutor.getWorker().getHandler().removeCallbacksAndMessages(null);
        Galaxy.reset();
        collector.stop();
    }

    /**
     * Resets first so init runs from scratch; only the APPKEY metadata is overridden and every
     * other key falls back to the default lookup.
     */
    private void init(final String appKey) {
        Galaxy.reset();
        Galaxy.init(context, new AppConfig() {
            @Override
            public String getMetaData(Context context, String key) {
                return "APPKEY".equals(key) ? appKey : super.getMetaData(context, key);
            }
        });
    }

    /**
     * Advances the worker looper's clock by the given seconds, running each task that falls due;
     * idle(0) runs only what is already due.
     */
    private void idle(long seconds) {
        shadowOf(SessionExecutor.getWorker().getLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static JSONArray events(JSONObject session) {
        return session.optJSONArray("e");
    }

    /**
     * The only test of this class that launches the app: GalaxyTracker registers with the
     * lifecycle manager of the first application only.
     */
    @Test
    public void shownScreenStartsSessionAndHiddenScreenEndsItAfter30s() throws Exception {
        // MainActivity fetches device info at startup, so a content server answers that request
        // and BASE_URL points the app at it.
        ContentServer server = new ContentServer();
        server.put("/device/info", "application/json", "{\"code\":0}".getBytes("UTF-8"));
        UrlConstants.BASE_URL = server.url();
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_MAIN)).setup();
        idle(10);
        List<JSONObject> sessions = collector.sessions();
        // After 10 s the app's own start report has arrived, carrying the app key from resources
        // rather than the test's "key1".
        assertEquals(1, sessions.size());
        JSONObject first = sessions.get(0);
        assertEquals(context.getString(R.string.galaxy_app_key), first.getJSONObject("i").getString("ak"));
        assertEquals("^", events(first).getJSONObject(0).getString("n"));
        long start = events(first).getJSONObject(0).getLong("ts");

        GalaxyTracker.send("TABX", "news");
        screen.pause().stop();
        // The main looper is drained so the lifecycle callbacks reach the SDK before the worker
        // clock moves.
        shadowOf(Looper.getMainLooper()).idle();
        // The session ends 30 s after the screen is hidden: not at 29 s, only after one more
        // second.
        idle(29);
        assertFalse(Galaxy.isSessionEnded());
        idle(1);
        server.stop();
        assertEquals(2, sessions.size());
        JSONObject second = sessions.get(1);
        // The end report belongs to the same session id as the start report.
        assertEquals(first.getString("s"), second.getString("s"));
        JSONObject tab = events(second).getJSONObject(0);
        assertEquals("TABX", tab.getString("n"));
        assertEquals("news", tab.getString("g"));
        // The app's own pause event (APP_PAUSE) comes with the hidden screen too.
        JSONObject end = events(second).getJSONObject(events(second).length() - 1);
        assertEquals("$", end.getString("n"));
        // The end event's time is the pause time, not the moment the 30 s timer fires: the screen
        // was shown for about 10 s, so du is between 10000 and 11000 ms.
        assertEquals(end.getLong("ts") - start, end.getLong("du"));
        assertTrue(end.getLong("du") >= 10000L && end.getLong("du") < 11000L);
        assertTrue(Galaxy.isSessionEnded());
    }

    @Test
    public void sessionLeftOpenByKilledProcessIsClosedAtNextStart() throws Exception {
        Galaxy.onResume();
        idle(1);
        Galaxy.onPause();
        idle(5);
        // The pause time the SDK saved, which the recovered end event must reuse.
        long pauseTime = context.getSharedPreferences("galaxy_pref", 0).getLong(Constant.PAUSE_TIME, 0);
        String killed = collector.sessions().get(0).getString("s");
        // The process dies before the finish task runs.
        SessionExecutor.getWorker().getHandler().removeCallbacksAndMessages(null);
        init("key1");

        // A first event other than "^" starts the new session through a synthetic "^"; the killed
        // session is still closed once only.
        Galaxy.trackEvent("A", "1");
        idle(0);
        List<JSONObject> sessions = collector.sessions();
        // Two reports: the killed session's first report and the report that closes it.
        assertEquals(2, sessions.size());
        JSONObject closed = sessions.get(1);
        assertEquals(killed, closed.getString("s"));
        JSONArray e = events(closed);
        assertEquals(1, e.length());
        assertEquals("$", e.getJSONObject(0).getString("n"));
        assertEquals(pauseTime, e.getJSONObject(0).getLong("ts"));
        // du is the one second between resume and pause, not the time until the restart.
        assertEquals(1000L, e.getJSONObject(0).getLong("du"));
        assertFalse(Galaxy.isSessionEnded());
    }

    @Test
    public void eventsWaitForTheReportInterval() throws Exception {
        Galaxy.onResume();
        Galaxy.trackEvent("A", "1");
        // The first event goes out at once as the session's first report.
        idle(0);
        assertEquals(1, collector.sessions().size());

        // After 200 s a new event is still held back.
        idle(200);
        Galaxy.trackEvent("B", "2");
        idle(0);
        assertEquals(1, collector.sessions().size());

        // At 301 s the interval has passed and the held events go out in one batch, A first and C
        // last.
        idle(101);
        Galaxy.trackEvent("C", "3");
        idle(0);
        assertEquals(2, collector.sessions().size());
        JSONArray e = events(collector.sessions().get(1));
        assertEquals(3, e.length());
        assertEquals("A", e.getJSONObject(0).getString("n"));
        assertEquals("C", e.getJSONObject(2).getString("n"));
    }

    @Test
    public void anEventWithoutSessionStartsOneAndNothingIsTrackedBeforeInit() throws Exception {
        Galaxy.reset();
        // Before init the event is dropped and no session is opened.
        Galaxy.trackEvent("X", "1");
        assertTrue(Galaxy.isSessionEnded());
        init("key1");
        Galaxy.trackEvent("Y", "1");
        idle(0);
        JSONArray e = events(collector.sessions().get(0));
        assertEquals(2, e.length());
        assertEquals("^", e.getJSONObject(0).getString("n"));
        assertEquals("Y", e.getJSONObject(1).getString("n"));
        assertEquals(1, e.getJSONObject(1).getInt("t"));
    }

    @Test
    public void eventApiWritesItsEntries() throws Exception {
        Map<String, Object> tags = new HashMap<String, Object>();
        tags.put("id", "doc1");
        Galaxy.onResume();
        idle(0);
        // A page event with its type, duration, progress and tags.
        GalaxyTracker.sendDuration("_pvX", tags, "ui", 1500L, 0.5F);
        // Stopping a duration that was never started adds nothing, which is why only five events
        // are expected.
        GalaxyTracker.doStopDuration("VVX", tags, null);
        GalaxyTracker.doStartDuration("VVX", tags);
        // Four simulated seconds between start and stop give du 4000 ms, and the stop's extras
        // merge into kv.
        idle(4);
        Map<String, Object> extras = new HashMap<String, Object>();
        extras.put("loaddu", 7);
        GalaxyTracker.doStopDuration("VVX", tags, extras);
        // The two same-group calls 2 s apart give one "news" entry of 2000 ms, and the switch to
        // another group adds a "video" entry.
        GalaxyTracker.doDurationChange("DU", "news");
        idle(2);
        GalaxyTracker.doDurationChange("DU", "news");
        GalaxyTracker.doDurationChange("DU", "video");
        Map<String, Object> user = new HashMap<String, Object>();
        user.put("pt", "1");
        // A special event lands on the session object under its own key rather than in the event
        // list.
        GalaxyTracker.sendSpecialEvent("user", user);
        Galaxy.endSession();
        idle(0);

        // Index 1 because the resume at idle(0) already sent the first report.
        JSONObject session = collector.sessions().get(1);
        JSONArray e = events(session);
        assertEquals(5, e.length());
        JSONObject page = e.getJSONObject(0);
        assertEquals("ui", page.getString("tp"));
        assertEquals(1500L, page.getLong("du"));
        assertEquals(0.5, page.getDouble("pg"), 0.001);
        assertEquals("doc1", page.getJSONObject("kv").getString("id"));
        JSONObject video = e.getJSONObject(1);
        assertEquals("VVX", video.getString("n"));
        assertEquals(4000L, video.getLong("du"));
        assertEquals(7, video.getJSONObject("kv").getInt("loaddu"));
        JSONObject once = e.getJSONObject(2);
        assertEquals("news", once.getString("g"));
        assertEquals(2000L, once.getLong("du"));
        assertEquals("video", e.getJSONObject(3).getString("g"));
        assertEquals("$", e.getJSONObject(4).getString("n"));
        assertEquals("1", session.getJSONObject("user").getString("pt"));
    }

    /**
     * Returns the nth match, counting from 0, of events with this name: nth is decremented only
     * when the name matches, so nth 1 skips the first match. Returns null if there are fewer
     * matches.
     */
    private static JSONObject find(JSONArray events, String name, int nth) throws Exception {
        for (int i = 0; i < events.length(); i++) {
            if (name.equals(events.getJSONObject(i).getString("n")) && nth-- == 0) {
                return events.getJSONObject(i);
            }
        }
        return null;
    }

    @Test
    public void appEventsReachCollectorThroughTheAspect() throws Exception {
        // Tab, column and column stack are set first, since the app events read them to fill their
        // group and kv fields.
        NewsColumnHelper.setCurrentMainTab(context.getString(R.string.main_tab_news));
        NewsColumnHelper.setCurrentColumn("头条");
        GalaxyTracker.clearColumnDStack();
        GalaxyTracker.pushColumnDName("要闻");
        Galaxy.onResume();
        GalaxyEvents.sendBottomTabChangeEvent("video");
        GalaxyEvents.sendColumnEvent();
        GalaxyEvents.sendVideoBannerEntranceEvent("banner");
        DurationCell cell = new DurationCell();
        // The cell is started 3 s in the past, so the page durations fall between 3000 and 4000
        // ms.
        cell.start(System.currentTimeMillis() - 3000L);
        cell.pause();
        GalaxyEvents.sendNewsPageDurationEvent("北京", cell, 0.8F, false, null, "T1348654085632", "doc1", 120L, "");
        // The push case replaces the column with the push label and leaves out referer and loaddu.
        GalaxyEvents.sendNewsPageDurationEvent("北京", cell, 0.8F, true, null, "T1", "doc2", 0L, "");
        // Only the spss query parameter is kept; other parameters and the raw uri are left out.
        GalaxyEvents.sendSchemeOpenEvent("set1", null, Uri.parse("nr://open?spss=1&x=2"));
        List<NewsListItemData> items = new ArrayList<NewsListItemData>();
        items.add(new NewsListItemData("a", "ra", "doc", 1, 500L));
        items.add(new NewsListItemData("b", "rb", "video", 2, 700L));
        GalaxyEvents.P0sendNewsListItemShowEvent("头条", "北京", "r1", items);
        GalaxyEvents.sendPushOpenEvent("p1", 0, "news");
        // Each of these has an empty id, tag or referer and is dropped.
        GalaxyEvents.sendPushOpenEvent("", 1, "news");
        GalaxyEvents.sendEntranceEvent("", "北京");
        GalaxyEvents.sendVideoListRelativeVideoShowEvent("", 3, "头条");
        Galaxy.endSession();
        idle(0);

        JSONArray e = events(collector.sessions().get(1));
        // The open event's name depends on SystemUtils.shouldStartMain().
        String open = SystemUtils.shouldStartMain() ? "OPEN" : "OPEN_CH";
        String names = "";
        for (int i = 0; i < e.length(); i++) {
            names += e.getJSONObject(i).getString("n") + " ";
        }
        assertEquals("TABX COLUMNX COLUMND VIDEO_BANNER _pvX _pvX " + open + " EV PUSH $ ", names);
        assertEquals("video", find(e, "TABX", 0).getString("g"));
        // The group joins the main tab's name and the current column with "::".
        assertEquals("新闻::头条", find(e, "COLUMNX", 0).getString("g"));
        assertEquals("要闻", find(e, "COLUMND", 0).getString("g"));
        assertEquals("banner", find(e, "VIDEO_BANNER", 0).getJSONObject("kv").getString("title"));
        JSONObject page = find(e, "_pvX", 0);
        assertEquals("ui", page.getString("tp"));
        assertTrue(page.getLong("du") >= 3000L && page.getLong("du") < 4000L);
        assertEquals(0.8, page.getDouble("pg"), 0.001);
        JSONObject kv = page.getJSONObject("kv");
        assertEquals("新闻::头条", kv.getString("column"));
        assertEquals("北京", kv.getString("referer"));
        assertEquals("doc1", kv.getString("id"));
        assertEquals(120, kv.getInt("loaddu"));
        assertEquals("要闻", kv.getString("columnd"));
        assertFalse(kv.has("isFromPush") || kv.has("columnid") || kv.has("source") || kv.has("skiptype"));
        JSONObject push = find(e, "_pvX", 1).getJSONObject("kv");
        assertEquals("消息推送", push.getString("column"));
        assertFalse(push.has("referer") || push.has("loaddu"));
        JSONObject scheme = find(e, open, 0).getJSONObject("kv");
        assertEquals("set1", scheme.getString("path"));
        assertEquals("默认", scheme.getString("source"));
        assertEquals("1", scheme.getString("spss"));
        assertFalse(scheme.has("x") || scheme.has("uri"));
        JSONObject shown = find(e, "EV", 0).getJSONObject("kv");
        assertEquals("r1", shown.getString("id"));
        // The list-show event joins each item's id, type, duration and offset with commas in list
        // order, and marks each item as shown.
        assertEquals("a,b", shown.getString("ids"));
        assertEquals("doc,video", shown.getString("types"));
        assertEquals("500,700", shown.getString("dus"));
        assertEquals("1,2", shown.getString("offsets"));
        assertTrue(items.get(0).isShown() && items.get(1).isShown());
        assertEquals(0, find(e, "PUSH", 0).getJSONObject("kv").getInt("status"));
    }

    @Test
    public void reportWaitsUntilCollectorTakesIt() throws Exception {
        String url = collector.url();
        // With the collector stopped the start report cannot be delivered and stays pending.
        collector.stop();
        Galaxy.onResume();
        idle(0);
        collector = new GalaxyCollector();
        collector.start();
        context.getSharedPreferences("galaxy_pref", 0).edit().putString("report_url", collector.url()).commit();
        // Ensures the new collector listens at a different URL, so delivery proves the SDK reread
        // the preference.
        assertFalse(url.equals(collector.url()));

        // A connectivity broadcast to the receiver triggers the resend of the pending report.
        new GalaxyReceiver().onReceive(context, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle(0);
        assertEquals(1, collector.sessions().size());
        assertEquals("^", events(collector.sessions().get(0)).getJSONObject(0).getString("n"));
    }

    @Test
    public void sdkUtilities() throws Exception {
        String deviceId = Galaxy.getDeviceId(context);
        assertFalse(deviceId.isEmpty());
        // The device id is stable across calls.
        assertEquals(deviceId, Galaxy.getDeviceId(context));
        assertEquals("key1", Galaxy.getAppKey());
        assertEquals("mobile", Galaxy.getDeviceInfo(context));

        String secret = Galaxy.encrypt("hello");
        // Decrypts with AES/ECB/PKCS5 using the MD5 digest of the app key as key, after Base64
        // NO_WRAP decoding, to confirm how encrypt builds its output.
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(
                MessageDigest.getInstance("MD5").digest("key1".getBytes("UTF-8")), "AES"));
        assertEquals("hello", new String(cipher.doFinal(Base64.decode(secret, Base64.NO_WRAP)), "UTF-8"));

        Galaxy.setUserId("u7");
        Galaxy.onResume();
        idle(0);
        // The user id set before the session appears in the report's "ui" object.
        assertEquals("u7", collector.sessions().get(0).getJSONObject("ui").getString("uid"));
        Galaxy.setUserId(null);

        Galaxy.reset();
        // After reset there is no app key, so encrypt returns its input unchanged and getAppKey
        // returns null.
        assertEquals("hello", Galaxy.encrypt("hello"));
        assertEquals(null, Galaxy.getAppKey());
    }
}
