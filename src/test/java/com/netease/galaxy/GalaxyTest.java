package com.netease.galaxy;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.util.Base64;

import com.netease.galaxy.server.GalaxyCollector;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.security.MessageDigest;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, instrumentedPackages = "com.netease.galaxy") // until BaseApplication builds
public class GalaxyTest {

    private GalaxyCollector collector;
    private Context context;

    @Before
    public void setUp() throws Exception {
        collector = new GalaxyCollector();
        collector.start();
        context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("galaxy_pref", 0).edit().putString("report_url", collector.url()).commit();
        init("key1");
    }

    @After
    public void tearDown() {
        SessionExecutor.getWorker().getHandler().removeCallbacksAndMessages(null);
        Galaxy.reset();
        collector.stop();
    }

    private void init(final String appKey) {
        Galaxy.reset();
        Galaxy.init(context, new AppConfig() {
            @Override
            public String getMetaData(Context context, String key) {
                return "APPKEY".equals(key) ? appKey : super.getMetaData(context, key);
            }
        });
    }

    private void idle(long seconds) {
        shadowOf(SessionExecutor.getWorker().getLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static JSONArray events(JSONObject session) {
        return session.optJSONArray("e");
    }

    @Test
    public void sessionStartsPausesEndsAndReachesCollector() throws Exception {
        Galaxy.onResume();
        Galaxy.trackEvent("TABX", "news");
        Galaxy.onPause();
        idle(0);
        List<JSONObject> sessions = collector.sessions();
        assertEquals(1, sessions.size());
        JSONObject first = sessions.get(0);
        assertEquals("key1", first.getJSONObject("i").getString("ak"));
        assertEquals("^", events(first).getJSONObject(0).getString("n"));
        long start = events(first).getJSONObject(0).getLong("ts");
        assertFalse(Galaxy.isSessionEnded());

        idle(30);
        assertEquals(2, sessions.size());
        JSONObject second = sessions.get(1);
        assertEquals(first.getString("s"), second.getString("s"));
        JSONObject tab = events(second).getJSONObject(0);
        assertEquals("TABX", tab.getString("n"));
        assertEquals("news", tab.getString("g"));
        JSONObject end = events(second).getJSONObject(1);
        assertEquals("$", end.getString("n"));
        assertEquals(end.getLong("ts") - start, end.getLong("du"));
        assertTrue(Galaxy.isSessionEnded());
    }

    @Test
    public void sessionLeftOpenByKilledProcessIsClosedAtNextStart() throws Exception {
        Galaxy.onResume();
        idle(1);
        Galaxy.onPause();
        idle(5);
        long pauseTime = context.getSharedPreferences("galaxy_pref", 0).getLong(Constant.PAUSE_TIME, 0);
        String killed = collector.sessions().get(0).getString("s");
        // The process dies before the finish task runs.
        SessionExecutor.getWorker().getHandler().removeCallbacksAndMessages(null);
        init("key1");

        Galaxy.onResume();
        idle(0);
        List<JSONObject> sessions = collector.sessions();
        assertEquals(3, sessions.size());
        JSONObject closed = sessions.get(1);
        assertEquals(killed, closed.getString("s"));
        JSONArray e = events(closed);
        assertEquals(1, e.length());
        assertEquals("$", e.getJSONObject(0).getString("n"));
        assertEquals(pauseTime, e.getJSONObject(0).getLong("ts"));
        assertTrue(e.getJSONObject(0).getLong("du") > 0);
        assertFalse(killed.equals(sessions.get(2).getString("s")));
    }

    @Test
    public void eventsWaitForTheReportInterval() throws Exception {
        Galaxy.onResume();
        Galaxy.trackEvent("A", "1");
        idle(0);
        assertEquals(1, collector.sessions().size());

        idle(200);
        Galaxy.trackEvent("B", "2");
        idle(0);
        assertEquals(1, collector.sessions().size());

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
        Galaxy.trackPageEvent("_pvX", tags, "ui", 1500L, 0.5F);
        Galaxy.trackEventWithKv("VVX", tags, null);
        Galaxy.trackPassiveEvent("VVX", tags);
        idle(4);
        Map<String, Object> extras = new HashMap<String, Object>();
        extras.put("loaddu", 7);
        Galaxy.trackEventWithKv("VVX", tags, extras);
        Galaxy.trackEventOnce("DU", "news");
        idle(2);
        Galaxy.trackEventOnce("DU", "news");
        Galaxy.trackEventOnce("DU", "video");
        Map<String, Object> user = new HashMap<String, Object>();
        user.put("pt", "1");
        Galaxy.trackSimpleEvent("user", user);
        Galaxy.endSession();
        idle(0);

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

    @Test
    public void reportWaitsUntilCollectorTakesIt() throws Exception {
        String url = collector.url();
        collector.stop();
        Galaxy.onResume();
        idle(0);
        collector = new GalaxyCollector();
        collector.start();
        context.getSharedPreferences("galaxy_pref", 0).edit().putString("report_url", collector.url()).commit();
        assertFalse(url.equals(collector.url()));

        new GalaxyReceiver().onReceive(context, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle(0);
        assertEquals(1, collector.sessions().size());
        assertEquals("^", events(collector.sessions().get(0)).getJSONObject(0).getString("n"));
    }

    @Test
    public void sdkUtilities() throws Exception {
        String deviceId = Galaxy.getDeviceId(context);
        assertFalse(deviceId.isEmpty());
        assertEquals(deviceId, Galaxy.getDeviceId(context));
        assertEquals("key1", Galaxy.getAppKey());
        assertEquals("mobile", Galaxy.getDeviceInfo(context));

        String secret = Galaxy.encrypt("hello");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(
                MessageDigest.getInstance("MD5").digest("key1".getBytes("UTF-8")), "AES"));
        assertEquals("hello", new String(cipher.doFinal(Base64.decode(secret, Base64.NO_WRAP)), "UTF-8"));

        Galaxy.setUserId("u7");
        Galaxy.onResume();
        idle(0);
        assertEquals("u7", collector.sessions().get(0).getJSONObject("ui").getString("uid"));
        Galaxy.setUserId(null);

        Galaxy.reset();
        assertEquals("hello", Galaxy.encrypt("hello"));
        assertEquals(null, Galaxy.getAppKey());
    }
}
