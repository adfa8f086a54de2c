/*
 * Robolectric tests of session tracking: starting and stopping an activity or a named page records
 * a session, flushing builds a report, and an application context is not tracked. The report
 * appears asynchronously, so the tests poll reportCache under manager.lock.
 */
package cn.jiguang.analytics.tracking.session;

import android.app.Activity;
import android.content.Context;

import cn.jiguang.c.storage.ConfigStore;
import cn.jiguang.core.CoreConfig;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

// The SDK's string tables are blank: the report's keys are empty and its cache file can't be written,
// so the session report stays in memory (reportCache).
@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {
    private Context context;
    private SessionManager manager;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        CoreConfig.appContext = context;
        // A uid is stored first because the report path needs one.
        context.getSharedPreferences(ConfigStore.PREFS_NAME, 0).edit().putLong("uid", 1234L).commit();
        manager = SessionManager.getInstance();
    }

    /**
     * Polls up to 200 times at 10 ms, about two seconds in all, taking the manager's lock on each
     * check; null means no report came.
     */
    private JSONObject awaitReport() throws Exception {
        for (int i = 0; i < 200; i++) {
            synchronized (manager.lock) {
                if (manager.reportCache != null) {
                    return manager.reportCache;
                }
            }
            Thread.sleep(10);
        }
        return null;
    }

    @Test
    public void activitySessionIsRecorded() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Cleared first because the manager is a shared singleton and an earlier test may have
        // left a report.
        manager.reportCache = null;
        manager.trackStart(activity);
        // startCalled is a static flag that trackStart sets.
        assertTrue(SessionManager.startCalled);
        manager.trackStop(activity);
        assertNotNull(awaitReport());
        // The newest session is last in the list and carries the activity's class name.
        assertEquals(Activity.class.getName(), manager.sessions.get(manager.sessions.size() - 1).name);
    }

    @Test
    public void namedSessionIsRecordedAndFlushed() throws Exception {
        manager.reportCache = null;
        manager.trackStartNamed(context, "home");
        // Flushing while "home" is still running produces a report and a session entry for it.
        manager.flush(context);
        assertNotNull(awaitReport());
        int count = manager.sessions.size();
        assertEquals("home", manager.sessions.get(count - 1).name);
        // Stopping "home" adds exactly one more session.
        manager.trackStopNamed(context, "home");
        assertEquals(count + 1, manager.sessions.size());
        // a stop with no start running is ignored
        manager.trackStopNamed(context, "home");
        assertEquals(count + 1, manager.sessions.size());
    }

    @Test
    public void applicationContextIsNotTracked() {
        manager.reportCache = null;
        int count = manager.sessions.size();
        // An application context is not an Activity, so start and stop record nothing and build no
        // report.
        manager.trackStart(context);
        manager.trackStop(context);
        assertEquals(count, manager.sessions.size());
        assertFalse(manager.reportCache != null);
    }
}
