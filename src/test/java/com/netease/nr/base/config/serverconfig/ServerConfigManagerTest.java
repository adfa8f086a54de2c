/*
 * Checks how ServerConfigManager stores a server configuration, reads it back from cache on a
 * later start, and turns item values into getter results. This includes the defaults given for
 * missing or unparseable values. The manager comes from getInstance, so tearDown clears its
 * in-memory data to keep one test's config from leaking into the next.
 */
package com.netease.nr.base.config.serverconfig;

import com.netease.newsreader.framework.util.JsonUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ServerConfigManagerTest {

    private static final String PAYLOAD = "{"
            + "\"time_autorefresh\":{\"value\":\"1800\",\"upfeed\":true},"
            + "\"docpage_screenshot\":{\"value\":\"0\"},"
            + "\"wallet_text\":{\"value\":\"钱包\"},"
            + "\"mint_all\":{\"value\":\"0\"},"
            + "\"httpdnsserver\":{\"value\":\"{\\\"open\\\":1,\\\"hosts\\\":[\\\"dns.test\\\"]}\"}"
            + "}";

    private final ServerConfigManager manager = ServerConfigManager.getInstance();

    @After
    public void tearDown() {
        manager.serverConfigData = null;
    }

    @Test
    public void storedConfigIsReadOnNextStartAndReachesGetters() {
        manager.addServerConfig(JsonUtils.fromJson(PAYLOAD, ServerConfigData.class));
        // The next start begins with nothing in memory and reads the cache.
        manager.serverConfigData = null;
        // Re-reads what addServerConfig stored, as a new process would.
        manager.readConfigFromCache();

        // 1800 in the payload comes back as 30 minutes.
        assertEquals(30, manager.getAutoRefreshTimeInMin());
        // "0" reads as false here and for mint_all.
        assertFalse(manager.getScreenShotEnable());
        assertEquals("钱包", manager.getPCWalletText());
        assertFalse(manager.isMintAllEnable());
        assertTrue(manager.getServerConfigData().getTime_autorefresh().isUpfeed());
        assertTrue(manager.getHttpDNSBean().isHttpDNSEnabled());
        assertEquals(Arrays.asList("dns.test"), manager.getHttpDNSBean().getHosts());
    }

    @Test
    public void gettersGiveDefaultsWithoutConfig() {
        manager.readConfigFromCache();
        assertNull(manager.getServerConfigData());
        // The defaults with no config are 10 minutes, screenshots on, empty wallet text, mint on
        // and no DNS settings.
        assertEquals(10, manager.getAutoRefreshTimeInMin());
        assertTrue(manager.getScreenShotEnable());
        assertEquals("", manager.getPCWalletText());
        assertTrue(manager.isMintAllEnable());
        assertNull(manager.getHttpDNSBean());
        // An item without a value counts as missing.
        manager.addServerConfig(JsonUtils.fromJson("{\"time_autorefresh\":{}}", ServerConfigData.class));
        assertEquals(10, manager.getAutoRefreshTimeInMin());
    }

    @Test
    public void badValuesGiveDefaultsAndTheNextStartRuns() {
        // "soon" is not a number and the DNS value is broken JSON; both must fall back to defaults
        // rather than throw.
        manager.addServerConfig(JsonUtils.fromJson("{\"time_resetui\":{\"value\":\"soon\"},"
                + "\"httpdnsserver\":{\"value\":\"{open:\"}}", ServerConfigData.class));
        manager.serverConfigData = null;
        // Re-running the application's onCreate over that cache shows that start-up survives the
        // bad values.
        RuntimeEnvironment.getApplication().onCreate();

        // The UI reset default is 30.
        assertEquals(30, manager.getUiResetTimeInMin());
        assertNull(manager.getHttpDNSBean());
    }
}
