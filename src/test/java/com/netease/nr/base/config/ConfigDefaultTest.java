/*
 * Checks that ConfigDefault values written through one SharedConfig are read back through a new
 * one over the same application preferences. It also checks that removing the account clears it
 * for the next start.
 */
package com.netease.nr.base.config;

import com.netease.newsreader.framework.config.SharedConfig;
import com.netease.nr.base.activity.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ConfigDefaultTest {

    /**
     * What a new process sees: a new store over the same preferences.
     */
    private static void restart() {
        // Replaces the static store that ConfigDefault reads and writes, so only what reached the
        // preferences is seen afterwards.
        ConfigDefault.defaultConfig = new SharedConfig(BaseApplication.getInstance(), 1, "");
    }

    @Test
    public void settingsSurviveRestartUntilRemoved() {
        restart();
        // The argument is the fallback returned when no account is stored.
        assertEquals("none", ConfigDefault.getAccount("none"));
        ConfigDefault.setAccount("reader@example.com");
        ConfigDefault.setLaunchTimes(3);
        ConfigDefault.setNewUserFirstStart(false);
        ConfigDefault.setRegistInfoTime(1234L);
        restart();
        assertEquals("reader@example.com", ConfigDefault.getAccount("none"));
        assertEquals(3, ConfigDefault.getLaunchTimes());
        assertFalse(ConfigDefault.getNewUserFirstStart());
        assertEquals(1234L, ConfigDefault.getRegistInfoTime(0));

        ConfigDefault.removeAccount();
        restart();
        assertEquals("none", ConfigDefault.getAccount("none"));
        // An unknown key gives an empty result, not null.
        assertTrue(ConfigDefault.getHeaderEntranceData("x").isEmpty());
    }
}
