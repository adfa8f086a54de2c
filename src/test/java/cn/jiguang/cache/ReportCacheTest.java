/*
 * Robolectric tests of the report cache and sender: cache write, read, trim and reset; sends that
 * fail without a uid and with the blank host; the report URL setting; tokens; session state sync;
 * and the device info string. Send results arrive through a ReportListener and are collected into
 * a list.
 */
package cn.jiguang.cache;

import android.content.Context;

import cn.jiguang.a.a.register.DeviceInfoReporter;
import cn.jiguang.c.storage.ConfigStore;
import cn.jiguang.core.CoreConfig;
import cn.jiguang.core.cache.ReportListener;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

// The report host, cache file names and JSON keys come from a blank string table: the report URL is
// empty, so sends end with the failure code, and the blank-named cache is never written.
@RunWith(RobolectricTestRunner.class)
public class ReportCacheTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        CoreConfig.appContext = context;
        // The device info test relies on this app key, "key1".
        CoreConfig.appKey = "key1";
    }

    /**
     * Collects every state the listener reports; callers read index 0 right after the call, so the
     * callback must have run before sendArrayWithCallback returns.
     */
    private List<Integer> send(JSONArray events) {
        final List<Integer> results = new ArrayList<Integer>();
        ReportCache.sendArrayWithCallback(context, events, new ReportListener() {
            @Override
            public void onResult(int state) {
                results.add(state);
            }
        });
        return results;
    }

    @Test
    public void cacheWriteReadTrimAndReset() throws Exception {
        JSONObject json = new JSONObject().put("events", new JSONArray().put(new JSONObject().put("n", 1)));
        // the charset's name is blank: nothing is written or read back
        assertFalse(ReportCache.writeCache(context, "pending", json));
        assertNull(ReportCache.readCache(context, "pending"));
        // Reading a name that was never written also gives null.
        assertNull(ReportCache.readCache(context, "missing"));
        // A blank cache name also fails to write.
        assertFalse(ReportCache.writeCache(context, "", json));

        ReportCache.cachedData = json;
        // With json set as the in-memory cache, trimming with a limit of 204800 leaves cachedData
        // null.
        ReportCache.trimCache(context, 204800);
        assertNull(ReportCache.cachedData);
        ReportCache.cachedData = json;
        // resetCache clears the in-memory copy as well.
        ReportCache.resetCache(context);
        assertNull(ReportCache.cachedData);
    }

    @Test
    public void sendFailsWithoutUidAndWithTheBlankHost() throws Exception {
        JSONArray events = new JSONArray().put(new JSONObject().put("n", 1));
        // An empty array still reaches the listener with -1, and so does a non-empty one while no
        // uid is stored.
        assertEquals(-1, (int) send(new JSONArray()).get(0));
        assertEquals(-1, (int) send(events).get(0));
        // Storing uid 99 removes the missing-uid failure, leaving the blank host as the only
        // cause.
        context.getSharedPreferences(ConfigStore.PREFS_NAME, 0).edit().putLong("uid", 99L).commit();
        // buildUrl(0) gives "", so the next send also ends with -1.
        assertEquals("", ReportCache.buildUrl(0));
        assertEquals(-1, (int) send(events).get(0));
        // The variants without a listener are run only to check that they don't throw.
        ReportCache.sendObject(context, new JSONObject().put("n", 2));
        ReportCache.sendArray(context, events);
    }

    @Test
    public void reportUrlIsASetting() {
        // setReportUrl returns the value it stored, even a blank one.
        assertEquals("", ReportCache.setReportUrl(""));
        assertEquals("http://127.0.0.1:8/r", ReportCache.setReportUrl("http://127.0.0.1:8/r"));
        // Matching compares with the stored URL, so the same address on port 9 does not match.
        assertTrue(ReportCache.matchesReportUrl("http://127.0.0.1:8/r"));
        assertFalse(ReportCache.matchesReportUrl("http://127.0.0.1:9/r"));
    }

    @Test
    public void tokensNeedAUid() {
        // No uid is stored in this test, so both tokens are null whatever the body.
        assertNull(ReportCache.getToken());
        assertNull(ReportCache.getSignedToken("body", 0));
        assertNull(ReportCache.getSignedToken("", 0));
    }

    @Test
    public void sessionStateTakesTheServerRegistrationId() {
        DeviceInfoReporter.saveRegistrationId(context, "local-1");
        // The sync replaces ConfigStore's id with the server's, which is blank, and leaves the id
        // saved through DeviceInfoReporter unchanged.
        SessionStateSync.syncSessionState(context);
        // the server's id is blank
        assertEquals("", ConfigStore.getRegistrationId());
        assertEquals("local-1", DeviceInfoReporter.loadRegistrationId(context));
    }

    @Test
    public void deviceInfoJoinsIdsPackageAndAppKey() {
        String info = DeviceInfo.buildDeviceInfo(context);
        // The package name is followed directly by the app key with no separator; for a package p
        // the string ends with "pkey1".
        assertTrue(info.endsWith(context.getPackageName() + "key1"));
    }
}
