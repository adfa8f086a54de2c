/*
 * Robolectric tests that drive AdManager against the AdSdk singleton: they register a listener for
 * a category and location, request refreshes or cached ads, and then inspect the controller handed
 * to the listener and the parameters the SDK last received. The listener appends every controller
 * it gets to a shared list, so each test reads deliveries by index in arrival order. Other tests
 * check when initAdManager refuses to build a manager: a channel flag in the application
 * meta-data, a switch in shared preferences, and a first-week rule based on the first start time.
 * tearDown destroys whatever manager a forced init returns, so the next test starts without one.
 */
package com.netease.newsreader.newarch.ad;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.netease.newad.AdSdk;
import com.netease.newsreader.newarch.bean.AdItemBean;
import com.netease.nr.base.activity.BaseApplication;
import com.netease.nr.base.config.ConfigDefault;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    private BaseApplication app;
    /**
     * Filled by the listener below in delivery order, so updates.get(n) is the n-th controller
     * delivered during the current test.
     */
    private final List<AdController> updates = new ArrayList<>();
    private final AdController.AdUpdateListener listener = new AdController.AdUpdateListener() {
        @Override
        public void onAdUpdate(AdController controller) {
            updates.add(controller);
        }
    };

    @Before
    public void setUp() {
        app = (BaseApplication) RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // A forced init returns the manager in use, or null when the gating rules refuse one,
        // which is why the result is checked before it is destroyed.
        AdManager manager = AdManager.initAdManager(true);
        if (manager != null) {
            manager.destroyAdManager();
        }
    }

    private void setChannelFlag(String key, boolean value) throws Exception {
        // Changes the meta-data Bundle of the shadowed package info in place, so later reads of
        // the application meta-data see the flag without a rebuilt manifest.
        Bundle metaData = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
        metaData.putBoolean(key, value);
    }

    @Test
    public void refreshGivesTheListenerTheControllerWithTheServedAds() {
        // The manager is created through the application rather than AdManager directly, and the
        // test expects getDataManager to return it afterwards.
        app.initDataManager(false);
        AdManager manager = app.getDataManager();
        assertNotNull(manager);
        // The ad is seeded before the refresh so that the refresh has exactly one ad to deliver
        // for news/top.
        AdSdk.getInstance().putAds("news", "top", Arrays.asList(new AdItemBean("a1", "Ad one", "http://127.0.0.1/a1.png")));
        manager.registerAdUpdateListener("news", "top", listener);
        Map<String, Object> ext = new HashMap<>();
        ext.put("column", "T1");
        ext.put("param_start", true);
        manager.requestRefresh("news", "top", ext);

        // One refresh gives one delivery, and the controller key joins category and location with
        // an underscore: "news" and "top" give "news_top".
        assertEquals(1, updates.size());
        AdController controller = updates.get(0);
        assertEquals("news_top", controller.getAdKey());
        assertEquals("http://127.0.0.1/a1.png", controller.getAdItem("a1").getImgUrl());
        assertNull(controller.getAdItem("a2"));
        // The sent parameters are expected to hold a city the test never supplied, plus both ext
        // entries passed through unchanged, and no previewurl key.
        Map<String, Object> sent = AdSdk.getInstance().getLastParams("news", "top");
        assertEquals("北京", sent.get("city"));
        assertEquals("T1", sent.get("column"));
        assertEquals(true, sent.get("param_start"));
        assertFalse(sent.containsKey("previewurl"));
    }

    @Test
    public void locationAndUrsReachEveryController() {
        AdManager manager = AdManager.initAdManager(true);
        manager.registerAdUpdateListener("news", "top", listener);
        manager.registerAdUpdateListener("pics", "end", listener);
        // The first call sets the location for every registered slot, and the second overrides it
        // for pics/end only, so after the refreshes each slot reports a different city.
        manager.updateProvinceAndCity("浙江", "杭州");
        manager.updateProvinceAndCity4Single("pics", "end", "广东", "广州");
        manager.requestRefresh("news", "top");
        manager.requestRefresh("pics", "end");
        assertEquals("杭州", AdSdk.getInstance().getLastParams("news", "top").get("city"));
        assertEquals("广州", AdSdk.getInstance().getLastParams("pics", "end").get("city"));

        manager.setURS("someone@163.com");
        // The third argument becomes the SDK's city code; the two coordinates are not checked
        // here.
        manager.setLocation("120.1", "30.2", "330100");
        assertEquals("someone@163.com", AdSdk.getInstance().getUrs());
        assertEquals("330100", AdSdk.getInstance().getCityCode());
    }

    @Test
    public void cachedAdsClearAndDestroy() {
        AdManager manager = AdManager.initAdManager(true);
        AdSdk sdk = AdSdk.getInstance();
        sdk.putAds("news", "top", Arrays.asList(new AdItemBean("a1", "Ad one", "u1")));
        manager.registerAdUpdateListener("news", "top", listener);
        // This refresh is update 0 and fills the cache; the SDK list is then emptied, so the a1
        // found in update 1 can only come from the cache.
        manager.requestRefreshWithCache("news", "top");
        sdk.putAds("news", "top", new ArrayList<AdItemBean>());
        manager.requestCacheAd("news", "top");
        assertNotNull(updates.get(1).getAdItem("a1"));

        // After clearing, the cache request still notifies the listener (update 2), but its
        // controller no longer holds a1.
        manager.clearAdCache();
        manager.requestCacheAd("news", "top");
        assertNull(updates.get(2).getAdItem("a1"));

        // Once the slot is destroyed, a refresh no longer reaches the listener, so the count stays
        // at three.
        manager.destroyAd("news", "top");
        manager.requestRefresh("news", "top");
        assertEquals(3, updates.size());

        // Destroying the manager also destroys the SDK, and a later non-forced init builds a new
        // instance instead of returning the old one.
        manager.destroyAdManager();
        assertTrue(sdk.isDestroyed());
        AdManager fresh = AdManager.initAdManager(false);
        assertNotSame(manager, fresh);
    }

    @Test
    public void greenChannelAndSwitchKeepAdsOff() throws Exception {
        // With GREEN_CHANNEL set, even a forced init returns null.
        setChannelFlag("GREEN_CHANNEL", true);
        assertNull(AdManager.initAdManager(true));
        setChannelFlag("GREEN_CHANNEL", false);
        // commit() writes synchronously, so the next init already reads the switch as off and
        // refuses.
        app.getSharedPreferences("ad_switch", Context.MODE_PRIVATE).edit().putBoolean("enabled", false).commit();
        assertNull(AdManager.initAdManager(true));
        // A refused attempt is not retried without forceInit.
        app.getSharedPreferences("ad_switch", Context.MODE_PRIVATE).edit().putBoolean("enabled", true).commit();
        assertNull(AdManager.initAdManager(false));
        // With the switch back on, only the forced init builds a manager.
        assertNotNull(AdManager.initAdManager(true));
    }

    @Test
    public void firstWeekGreenChannelShowsAdsOnlyAfterSevenDays() throws Exception {
        setChannelFlag("FIRST_WEEK_GREEN", true);
        // With FIRST_WEEK_GREEN set and the first-start flag on, init is refused, and a second
        // forced attempt is refused as well.
        ConfigDefault.setFirstStartCity(true);
        assertNull(AdManager.initAdManager(true));
        assertNull(AdManager.initAdManager(true));
        // Eight days is 8 × 24 × 3600 × 1000 = 691,200,000 ms before now, past the seven-day
        // window, so a forced init then succeeds.
        ConfigDefault.setAppFirstStartTime(System.currentTimeMillis() - 8L * 24 * 3600 * 1000);
        assertNotNull(AdManager.initAdManager(true));
    }
}
