package com.netease.galaxy;

import android.app.Application;
import android.content.Context;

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

import java.time.Duration;
import java.util.List;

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
}
