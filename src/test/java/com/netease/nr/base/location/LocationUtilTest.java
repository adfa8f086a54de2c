/*
 * Checks how the app gets a location under Robolectric's ShadowLocationManager. A launch starts
 * locating and shares a copy of the fix, a failed attempt is tried again after 60 seconds, and
 * each requestLocation gets a full waiting window of its own. setUp grants both location
 * permissions. fix() feeds a network-provider location and idles the main looper so it is
 * delivered.
 */
package com.netease.nr.base.location;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.netease.nr.base.activity.BaseApplication;
import com.netease.nr.base.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LocationUtilTest {

    private BaseApplication app;
    private ShadowLocationManager locations;

    @Before
    public void setUp() {
        app = (BaseApplication) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        locations = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
    }

    private void fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        locations.simulateLocation(location);
        // Location updates are delivered through the main looper, so it must run before any check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launchLocatesAndSharesACopyOfTheFix() {
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        assertNull(app.getLoginInfo());
        Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        fix(30.25, 120.17);
        NRLocation shared = app.getLoginInfo();
        assertEquals(30.25, shared.latitude, 0);
        assertEquals(120.17, shared.longitude, 0);
        // Each call returns a new object, so callers never hold the shared fix itself.
        assertNotSame(shared, app.getLoginInfo());
    }

    @Test
    public void failedLocateIsRetriedAfterAMinute() {
        // With both providers off, the launch's locate attempt fails.
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(app.getLoginInfo());

        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // 59 seconds after the failure no retry has started, so the fix below is ignored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        fix(1, 2);
        assertNull(app.getLoginInfo());
        // At 60 seconds the retry registers and takes the next fix.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        fix(31.5, 121.5);
        assertEquals(31.5, app.getLoginInfo().latitude, 0);
    }

    @Test
    public void aSecondLocateGetsItsFullThirtySeconds() {
        locations.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        final NRLocation[] last = new NRLocation[1];
        LocationUtil util = new LocationUtil(app);
        util.registerOnLocationCallBack(new LocationCallback() {
            @Override
            public void onLocationChanged(NRLocation location) {
                last[0] = location;
            }
        });
        util.requestLocation();
        fix(1, 2);
        // This is 20 seconds into the first request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        util.requestLocation();
        // The fix arrives 35 seconds after the first request but only 15 after the second. It is
        // still taken, so the second request's timeout counts from its own start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        fix(31.5, 121.5);
        assertEquals(31.5, last[0].latitude, 0);
    }
}
