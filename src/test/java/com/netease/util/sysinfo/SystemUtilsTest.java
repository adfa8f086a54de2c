/*
 * Checks SystemUtils' package, process, screen, tablet, version, model and intent queries under
 * Robolectric with one fixed device configuration.
 */
package com.netease.util.sysinfo;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SystemUtilsTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void appAndDeviceInfo() {
        assertEquals("com.netease.newsreader.activity", SystemUtils.getAppPackageName());
        assertTrue(SystemUtils.isMainProcess());
        assertEquals(1280, SystemUtils.getMaxDisplaySize());
        assertFalse(SystemUtils.isTablet());
        assertTrue(SystemUtils.isN());
        assertEquals(android.os.Build.MODEL, SystemUtils.getPhoneModel());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage("com.netease.newsreader.activity");
        assertTrue(SystemUtils.isIntentAvailable(launcher));
        // An action that no component declares resolves to nothing, so it is expected to be
        // unavailable.
        assertFalse(SystemUtils.isIntentAvailable(new Intent("no.such.action")));
        assertEquals(SystemUtils.isX86Cpu(), CpuUtils.getAbi().equals("x86_none"));
    }
}
