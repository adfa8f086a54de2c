/*
 * Robolectric tests for the device registration screen, which asks for READ_PHONE_STATE with
 * request code 10001 during setup. Robolectric does not answer permission requests, so each test
 * calls `onRequestPermissionsResult` itself. A grant should lead to the device ID being registered
 * on the fake server with result "000000". A denial should show a toast and exit with "-105".
 */
package com.netease.epay.sdk.ui.activity;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;

import com.netease.epay.sdk.WalletTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DeviceRegisterActivityTest {
    private final WalletTestSupport wallet = new WalletTestSupport();
    /**
     * The same array is used both to grant the permission on the application shadow and as the
     * permissions argument of the callback.
     */
    private final String[] perms = {Manifest.permission.READ_PHONE_STATE};

    @Before
    public void setUp() throws Exception {
        wallet.start();
    }

    @After
    public void tearDown() {
        wallet.stop();
    }

    private DeviceRegisterActivity open() {
        DeviceRegisterActivity activity = Robolectric.buildActivity(DeviceRegisterActivity.class,
                new Intent().setClassName("com.netease.newsreader.activity", DeviceRegisterActivity.class.getName())).setup().get();
        // The request code is checked here because the tests send their simulated callback with
        // that same 10001.
        assertEquals(10001, shadowOf(activity).getLastRequestedPermission().requestCode);
        return activity;
    }

    @Test
    public void registersAfterPhoneStateIsGranted() throws Exception {
        DeviceRegisterActivity activity = open();
        Application app = RuntimeEnvironment.getApplication();
        // The grant and the shadow device ID are set before the callback is delivered, so the
        // activity can read the ID once it is told the permission was granted.
        shadowOf(app).grantPermissions(perms);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("861234567890123");
        activity.onRequestPermissionsResult(10001, perms, new int[]{PackageManager.PERMISSION_GRANTED});
        // Registration completes asynchronously; any recorded result code ends the wait, and the
        // next line checks which one it was.
        WalletTestSupport.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return wallet.lastResultCode() != null;
            }
        });
        assertEquals("000000", wallet.lastResultCode());
        // The fake server records the exact device ID string set on the TelephonyManager shadow.
        assertTrue(wallet.server.registeredDevices.contains("861234567890123"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deniedPermissionExits() {
        DeviceRegisterActivity activity = open();
        // No grant was made on the shadow, so only the denied path is exercised.
        activity.onRequestPermissionsResult(10001, perms, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("权限不足，支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals("-105", wallet.lastResultCode());
        assertTrue(activity.isFinishing());
    }
}
