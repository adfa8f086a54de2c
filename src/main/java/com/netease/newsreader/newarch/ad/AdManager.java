/*
 * Decides whether ads may run on this install, keeps a single AdManager, prepares the shared ad
 * SDK and creates one ad controller per category and location pair. Refresh, cache, listener and
 * location calls are passed on to those controllers, and the manager also downloads preload images
 * and videos ahead of time. Each entry point packs its arguments into a join point and a closure
 * and hands both to MethodTimeAspect.aroundNewsreader. The closure's run calls the matching static
 * body, and the entry point returns or casts whatever aroundNewsreader gives back. The static
 * fields instance, adSdk, adControllers and initAttempted are shared by every body, and
 * destroyAdManager resets all four.
 */
package com.netease.newsreader.newarch.ad;

import android.content.Context;
import android.text.TextUtils;

import com.netease.newad.AdSdk;
import com.netease.newad.bo.PreloadItem;
import com.netease.newad.em.MonitorTracking;
import com.netease.newsreader.activity.debug.DebugConfig;
import com.netease.newsreader.framework.log.AppSetup;
import com.netease.newsreader.framework.threadpool.NRThreadPool;
import com.netease.newsreader.framework.util.ActivityChecker;
import com.netease.newsreader.framework.util.CollectionUtils;
import com.netease.newsreader.newarch.ad.preview.AdPreviewHelper;
import com.netease.newsreader.newarch.galaxy.GalaxyTracker;
import com.netease.nr.base.activity.BaseApplication;
import com.netease.nr.base.config.ConfigDefault;
import com.netease.nr.base.db.tableManager.BeanCity;
import com.netease.nr.base.location.NRLocation;
import com.netease.nr.base.storage.StoragePaths;
import com.netease.nr.biz.ad.FloatAdBean;
import com.netease.nr.biz.city.CityUtils;
import com.netease.nr.biz.downloader.DownloadManager;
import com.netease.nr.biz.downloader.DownloadUtils;
import com.netease.nr.biz.pc.account.AccountModel;
import com.netease.patch.MethodTimeAspect;
import com.netease.util.channel.ChannelUtils;
import com.netease.util.file.FileUtils;
import com.netease.util.permission.PermissionRequester;
import com.netease.util.sysinfo.SystemUtils;
import com.netease.util.time.TimeUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Woven class: each entry point builds a join point and runs its body through
 * MethodTimeAspect; the static final do* methods hold the bodies.
 */
public class AdManager {
    /**
     * Static join-point descriptors, one per entry point. They are filled once by initJoinPoints
     * from the static block, and each entry point passes its own descriptor to Factory.makeJP. If
     * one is left unset, that entry point gets no valid static part.
     */
    private static JoinPoint.StaticPart jpInitAdManager;
    private static JoinPoint.StaticPart jpIsGreenVersion;
    private static JoinPoint.StaticPart jpDestroyAdManager;
    private static JoinPoint.StaticPart jpRegisterAdUpdateListener;
    private static JoinPoint.StaticPart jpUnregisterAdUpdateListener;
    private static JoinPoint.StaticPart jpGetAdController;
    private static JoinPoint.StaticPart jpInitAdSdk;
    private static JoinPoint.StaticPart jpSetUrs;
    private static JoinPoint.StaticPart jpSetLocation;
    private static JoinPoint.StaticPart jpUpdateProvinceAndCity;
    private static JoinPoint.StaticPart jpUpdateProvinceAndCity4Single;
    private static JoinPoint.StaticPart jpRequestRefreshWithCache;
    private static JoinPoint.StaticPart jpRequestRefresh;
    private static JoinPoint.StaticPart jpRequestRefreshMap;
    private static JoinPoint.StaticPart jpRequestRefreshWithParams;
    private static JoinPoint.StaticPart jpRequestCacheAd;
    private static JoinPoint.StaticPart jpRequestCacheAdWithId;
    private static JoinPoint.StaticPart jpDestroyAd;
    private static JoinPoint.StaticPart jpClearAdCache;
    private static JoinPoint.StaticPart jpPrefetchAd;
    private static JoinPoint.StaticPart jpStartPrefetch;
    private static JoinPoint.StaticPart jpPrefetchImage;
    private static JoinPoint.StaticPart jpPrefetchVideo;
    private static JoinPoint.StaticPart jpFilterPrefetchVideoUrls;
    private static JoinPoint.StaticPart jpGetFloatAdBean;
    private static JoinPoint.StaticPart jpSetFloatAdBean;
    private static JoinPoint.StaticPart jpAccessStartPrefetch;

    static {
        initJoinPoints();
    }

    /**
     * The single manager. It stays null until createAdManager gets past the ad-free check, and
     * destroyAdManager sets it back to null. The SDK-setting, controller and cache-clearing bodies
     * do nothing while it is null.
     */
    private static AdManager instance = null;
    /**
     * Controllers keyed by category + "_" + location. Entries are added only through putIfAbsent
     * in findOrCreateAdController and removed only by clear in destroyAdManager. The cast to
     * ConcurrentHashMap there is valid because this field is never reassigned.
     */
    private static Map<String, AdController> adControllers = new ConcurrentHashMap<>();
    /**
     * Stops createAdManager from repeating the ad-free check on non-forced calls once a first
     * attempt has been made, even when that attempt returned null.
     */
    private static boolean initAttempted = false;
    /**
     * Shared SDK handle. It is set lazily by doInitAdSdk and cleared by doDestroyAdManager, so the
     * bodies that use it call initAdSdk first whenever it is null.
     */
    private static AdSdk adSdk = null;
    /**
     * Computed once at class load from the ad root directory and handed to the SDK in doInitAdSdk.
     */
    private static final String crashLogPath = StoragePaths.getAdRootDir() + File.separator + "nex_ad_crash.txt";
    /**
     * Plain static holder for the float ad. It is read and written only through getFloatAdBean and
     * setFloatAdBean, and it is null until the first set.
     */
    private static FloatAdBean floatAdBean;

    /**
     * Returns the shared manager, building it on the first call. If forceInit is true, another
     * build is attempted after an earlier attempt returned null.
     */
    public static AdManager initAdManager(boolean forceInit) {
        try {
            // The boolean is boxed twice: once for the join point's argument list and once for the
            // closure state. createAdManager reads it back from state[0].
            JoinPoint joinPoint = Factory.makeJP(jpInitAdManager, null, null, Conversions.booleanObject(forceInit));
            return (AdManager) MethodTimeAspect.aspectOf().aroundNewsreader(new InitAdManagerClosure(new Object[]{Conversions.booleanObject(forceInit), joinPoint}).linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Example: the first call with false marks the attempt and runs the ad-free check. If the
     * install is ad-free it returns null, and every later call with false also returns null
     * without checking again, because initAttempted is now true. A call with true runs the check
     * again.
     */
    static final AdManager createAdManager(boolean forceInit, JoinPoint joinPoint) {
        if (instance == null && (!initAttempted || forceInit)) {
            // Set before the ad-free check, so a null result still counts as an attempt.
            initAttempted = true;
            if (isGreenVersion()) {
                return null;
            }
            instance = new AdManager();
            // Installs the SDK preload listener right after construction. doPrefetchAd needs
            // instance to be non-null, which is why this call comes after the assignment.
            instance.prefetchAd();
        }
        return instance;
    }

    /**
     * Goes through the aspect like every other entry point. Its boxed Boolean result is unboxed by
     * Conversions.booleanValue.
     */
    private static boolean isGreenVersion() {
        try {
            JoinPoint joinPoint = Factory.makeJP(jpIsGreenVersion, null, null);
            return Conversions.booleanValue(MethodTimeAspect.aspectOf().aroundNewsreader(new IsGreenVersionClosure(new Object[]{joinPoint}).linkClosureAndJoinPoint(65536)));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // True when ads must stay off for this install.
    static final boolean doIsGreenVersion(JoinPoint joinPoint) {
        // This branch is for channels that ChannelUtils reports as first-week ad-free. Other
        // installs fall through to the ad switch and the ad-free channel check.
        if (ChannelUtils.isFirstWeekGreen(BaseApplication.getInstance())) {
            // On the very first start, the current time is stored as the first start time and the
            // flag is cleared, so this block runs only once per install. Ads stay off for that
            // start.
            if (ConfigDefault.getFirstStartCity(true)) {
                ConfigDefault.setAppFirstStartTime(System.currentTimeMillis());
                ConfigDefault.setFirstStartCity(false);
                return true;
            }
            // A stored value of 0 means no first start time was recorded. In that case the date
            // comparison is skipped and ads are allowed.
            long appFirstStartTime = ConfigDefault.getAppFirstStartTime(0L);
            // Ads stay off while TimeUtil.compareDate(now, firstStart, 7) returns false. Once it
            // returns true, this method returns false and ads can start.
            if (appFirstStartTime > 0L && !TimeUtil.compareDate(System.currentTimeMillis(), appFirstStartTime, 7)) {
                return true;
            }
        } else {
            // Outside the first-week channel, ads are off if AdSwitch is disabled or if the
            // channel itself is ad-free.
            if (!AdSwitch.isEnabled()) {
                return true;
            }
            if (ChannelUtils.isGreenChannel(BaseApplication.getInstance())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the controller for a category and location, creating it on first use. It returns
     * null when no manager exists or when either string is null or empty, and every caller treats
     * null as a request to do nothing.
     */
    static final AdController findOrCreateAdController(AdManager adManager, String category, String location, JoinPoint joinPoint) {
        if (instance != null && !TextUtils.isEmpty(category) && !TextUtils.isEmpty(location)) {
            // Example: category "news" and location "top" give the key "news_top".
            String key = category + "_" + location;
            AdController adController = adControllers.get(key);
            if (adController == null) {
                // The SDK is initialized before the first controller is built, so controllers are
                // created with the SDK already in place.
                if (adSdk == null) {
                    adManager.initAdSdk();
                }
                // Controllers start with the current city. If CityUtils reports the city as not
                // valid, a fixed default province and city name are used instead.
                BeanCity city = CityUtils.getCurrentCity(BaseApplication.getInstance(), false, true);
                String province = "北京";
                String cityName = "北京";
                if (CityUtils.isValid(city)) {
                    province = city.getProvince();
                    cityName = city.getName();
                }
                DefaultAdController newController = new DefaultAdController(category, location, province, cityName);
                // Two threads can both see a missing key. putIfAbsent keeps whichever controller
                // arrives first, and both callers get that same instance, so the second new
                // controller is thrown away.
                AdController existing = ((ConcurrentHashMap<String, AdController>) adControllers).putIfAbsent(key, newController);
                return existing != null ? existing : newController;
            }
            return adController;
        }
        return null;
    }

    /**
     * Private wrapper used by every per-slot body. Because it goes through the aspect, each
     * per-slot call is measured twice, once for the outer entry point and once for this lookup.
     */
    private AdController getAdController(String category, String location) {
        try {
            JoinPoint joinPoint = Factory.makeJP(jpGetAdController, this, this, category, location);
            return (AdController) MethodTimeAspect.aspectOf().aroundNewsreader(new GetAdControllerClosure(new Object[]{this, category, location, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Lazily prepares the shared SDK. It is called from any body that finds adSdk null before
     * using it.
     */
    private void initAdSdk() {
        try {
            JoinPoint joinPoint = Factory.makeJP(jpInitAdSdk, this, this);
            MethodTimeAspect.aspectOf().aroundNewsreader(new InitAdSdkClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    static final void doInitAdSdk(AdManager adManager, JoinPoint joinPoint) {
        // The null check makes repeated calls harmless. After destroyAdManager clears adSdk, the
        // next call sets the SDK up again.
        if (adSdk == null) {
            adSdk = AdSdk.getInstance();
            // The location fields are taken from the login info when it exists. Otherwise
            // longitude, latitude, area code, province and city are all passed as null.
            NRLocation loginInfo = BaseApplication.getInstance().getLoginInfo();
            // The account is passed only when AccountModel reports a login, otherwise null. The
            // app version and channel come from SystemUtils.
            adSdk.init(BaseApplication.getInstance(), "YOUR_AD_APP_ID", DebugConfig.isDebug(), AccountModel.isLogged() ? AccountModel.getAccount() : null, SystemUtils.getAppVersion(),
                    SystemUtils.getChannelId(), loginInfo != null ? String.valueOf(loginInfo.longitude) : null,
                    loginInfo != null ? String.valueOf(loginInfo.latitude) : null, 1, loginInfo != null ? loginInfo.adCode : null,
                    loginInfo != null ? loginInfo.province : null, loginInfo != null ? loginInfo.city : null);
            // Monitoring, galaxy tag and crash log path are applied to the same SDK instance right
            // after init.
            adSdk.setMonitorTracking(MonitorTracking.ALL.getType());
            adSdk.setMonitorConfig("http://m.news.example/special/newsclient/mmaconfig.xml", 3);
            adSdk.setGalaxyTag(GalaxyTracker.getGalaxyTag());
            adSdk.setCrashLogPath(crashLogPath);
        }
    }

    /**
     * Forwards the account string to the SDK. The call is dropped if no manager exists, and the
     * SDK is initialized first if needed.
     */
    static final void doSetURS(AdManager adManager, String urs, JoinPoint joinPoint) {
        if (instance == null) {
            return;
        }
        if (adSdk == null) {
            adManager.initAdSdk();
        }
        adSdk.setUrs(urs);
    }

    /**
     * Pushes coordinates and a city code to the SDK and logs them. The call is dropped if no
     * manager exists.
     */
    static final void doSetLocation(AdManager adManager, String longitude, String latitude, String cityCode, JoinPoint joinPoint) {
        if (instance == null) {
            return;
        }
        if (adSdk == null) {
            adManager.initAdSdk();
        }
        adSdk.setLocation(longitude, latitude, 1, cityCode);
        AppSetup.info("NTESAdManager", "setLocation: longitude=" + longitude + ", latitude=" + latitude + ", cityCode=" + cityCode);
    }

    /**
     * Updates the province and city of one slot's controller only. Slots whose controller lookup
     * returns null are skipped.
     */
    static final void doUpdateProvinceAndCity4Single(AdManager adManager, String category, String location, String province, String city, JoinPoint joinPoint) {
        AdController adController = adManager.getAdController(category, location);
        if (adController != null) {
            adController.updateProvinceAndCity(province, city);
        }
    }

    /**
     * Does nothing unless ActivityChecker reports the application as valid and a manager exists.
     */
    static final void doPrefetchAd(AdManager adManager, JoinPoint joinPoint) {
        BaseApplication application = BaseApplication.getInstance();
        if (ActivityChecker.isValid(application) && instance != null) {
            if (adSdk == null) {
                adManager.initAdSdk();
            }
            // The listener keeps the manager and application. Judging by accessStartPrefetch's
            // arguments, preload lists reach startPrefetch through that path.
            adSdk.setAdListener(new AdPreloadListener(adManager, application));
        }
    }

    /**
     * Calls destroy on the slot's controller but leaves it in adControllers, so a later lookup for
     * the same slot returns this same controller object.
     */
    static final void doReleaseAd(AdManager adManager, String category, String location, JoinPoint joinPoint) {
        AdController adController = adManager.getAdController(category, location);
        if (adController != null) {
            adController.destroy();
        }
    }

    /**
     * Clears the SDK cache only when both the manager and the SDK exist, so it never initializes
     * the SDK just to clear it.
     */
    static final void doClearAdCache(AdManager adManager, JoinPoint joinPoint) {
        if (instance != null && adSdk != null) {
            adSdk.clearCache();
        }
    }

    /**
     * Full reset: the SDK is destroyed and released, controllers are dropped, and both instance
     * and initAttempted are cleared. After this, initAdManager(false) builds a new manager again.
     * Controllers are removed without destroy being called on them.
     */
    static final void doDestroyAdManager(AdManager adManager, JoinPoint joinPoint) {
        if (adSdk != null) {
            adSdk.destroy();
            adSdk = null;
        }
        // Without this clear, controllers built against the old SDK would be handed out again
        // after a rebuild.
        adControllers.clear();
        instance = null;
        initAttempted = false;
    }

    /**
     * Applies one province and city to every existing controller. It does nothing when there is no
     * manager or no controller.
     */
    static final void doUpdateLocationForAll(AdManager adManager, String province, String city, JoinPoint joinPoint) {
        if (instance != null && !adControllers.isEmpty()) {
            // The key set of a ConcurrentHashMap can be iterated while other threads change the
            // map. A key may be gone by the time get is called, which is why the null check below
            // is needed.
            for (String key : adControllers.keySet()) {
                AdController adController = adControllers.get(key);
                if (adController != null) {
                    adController.updateProvinceAndCity(province, city);
                }
            }
        }
    }

    /**
     * Attaches the listener to the slot's controller. Nothing is registered if the lookup returns
     * null.
     */
    static final void doRegisterAdUpdateListener(AdManager adManager, String category, String location, AdController.AdUpdateListener listener, JoinPoint joinPoint) {
        AdController adController = adManager.getAdController(category, location);
        if (adController != null) {
            adController.registerAdUpdateListener(listener);
        }
    }

    /**
     * Removes the listener from the slot's controller, if a controller exists.
     */
    static final void doUnregisterAdUpdateListener(AdManager adManager, String category, String location, AdController.AdUpdateListener listener, JoinPoint joinPoint) {
        AdController adController = adManager.getAdController(category, location);
        if (adController != null) {
            adController.unregisterAdUpdateListener(listener);
        }
    }

    /**
     * Private step that accessStartPrefetch reaches from outside. Like the other entry points, it
     * goes through the aspect.
     */
    private void startPrefetch(List<PreloadItem> imgs, List<PreloadItem> videos, BaseApplication app) {
        try {
            JoinPoint joinPoint = Factory.makeJP(jpStartPrefetch, this, this, new Object[]{imgs, videos, app});
            MethodTimeAspect.aspectOf().aroundNewsreader(new StartPrefetchClosure(new Object[]{this, imgs, videos, app, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Prefetches preload images, keeps cached videos that are still wanted, deletes the other
     * cached videos and downloads the new video URLs. Deleting and downloading happen only when
     * the network is available.
     */
    static final void doStartPrefetch(AdManager adManager, List imgs, List videos, BaseApplication app, JoinPoint joinPoint) {
        AppSetup.info("NTESAdManager", "NR_AD: startup preload");
        // Names of the files currently in the ad video directory. They are used both to recognize
        // videos that are already cached and as the starting list of videos to delete.
        ArrayList<String> cachedVideoNames = FileUtils.getFileNames(StoragePaths.getAdVideoDir());
        // With nothing to preload, every cached video is passed to deleteExpiredVideos right away,
        // without checking the network.
        if (CollectionUtils.isEmpty(imgs) && CollectionUtils.isEmpty(videos)) {
            AdUtils.deleteExpiredVideos(cachedVideoNames);
            return;
        }
        ArrayList<String> prefetchVideoUrls = null;
        if (!CollectionUtils.isEmpty(imgs)) {
            Iterator iterator = imgs.iterator();
            while (iterator.hasNext()) {
                adManager.prefetchImage((PreloadItem) iterator.next());
            }
        }
        // With no video items, the whole cached list counts as expired, and prefetchVideoUrls
        // stays null, so prefetchVideo does nothing.
        ArrayList<String> expiredVideos = cachedVideoNames;
        if (!CollectionUtils.isEmpty(videos)) {
            // A copy is needed: the filter removes kept files from expiredVideos but checks
            // membership in cachedVideoNames, so both lists must stay separate.
            expiredVideos = new ArrayList<>(cachedVideoNames);
            prefetchVideoUrls = new ArrayList<>();
            Iterator iterator = videos.iterator();
            while (iterator.hasNext()) {
                // Each item adds its surviving URLs to prefetchVideoUrls. A later item's URLs are
                // checked against the URLs already accepted from earlier items.
                adManager.filterPrefetchVideoUrls((PreloadItem) iterator.next(), prefetchVideoUrls, cachedVideoNames, expiredVideos);
            }
        }
        // Example: cached names [a, b], and one video URL whose cache path is a. Then a is kept,
        // only b is deleted, and nothing is downloaded for that URL. Offline, nothing is deleted
        // or downloaded.
        if (AdUtils.isNetworkAvailable(app)) {
            AdUtils.deleteExpiredVideos(expiredVideos);
            adManager.prefetchVideo(app, prefetchVideoUrls);
        }
    }

    /**
     * Private wrapper that starts the background downloads for one preload item's images.
     */
    private void prefetchImage(PreloadItem info) {
        try {
            JoinPoint joinPoint = Factory.makeJP(jpPrefetchImage, this, this, info);
            MethodTimeAspect.aspectOf().aroundNewsreader(new PrefetchImageClosure(new Object[]{this, info, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Nothing happens for a null item, an item whose id fails AdUtils.checkPrefetch(id, false), or
     * an item with no URLs.
     */
    static final void doPrefetchImage(AdManager adManager, PreloadItem info, JoinPoint joinPoint) {
        if (info == null) {
            return;
        }
        if (!AdUtils.checkPrefetch(info.getId(), false)) {
            AppSetup.warn("NTESAdManager", "NR_AD: prefetchImage checkPrefetch warn: " + info.getId());
            return;
        }
        List<String> urls = info.getUrls();
        if (urls == null || urls.isEmpty()) {
            return;
        }
        for (int i = 0; i < urls.size(); i++) {
            String url = urls.get(i);
            if (!TextUtils.isEmpty(url)) {
                // Each non-empty URL gets its own background task, so one item with three URLs
                // queues three tasks. Empty entries are skipped.
                NRThreadPool.runInBackground(new ImagePrefetchTask(adManager, url));
            }
        }
    }

    /**
     * Private wrapper around the video download step.
     */
    private void prefetchVideo(Context context, ArrayList<String> videoUrls) {
        try {
            JoinPoint joinPoint = Factory.makeJP(jpPrefetchVideo, this, this, context, videoUrls);
            MethodTimeAspect.aspectOf().aroundNewsreader(new PrefetchVideoClosure(new Object[]{this, context, videoUrls, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Nothing happens for a null context or an empty or null URL list. The network and storage
     * permission are checked again here, and if either fails only a warning is logged.
     */
    static final void doPrefetchVideo(AdManager adManager, Context context, ArrayList videoUrls, JoinPoint joinPoint) {
        if (context != null && !CollectionUtils.isEmpty(videoUrls)) {
            if (!AdUtils.isNetworkAvailable(context)) {
                AppSetup.warn("NTESAdManager", "NR_AD: prefetchVideo net error");
            } else if (!PermissionRequester.hasStoragePermission(context)) {
                AppSetup.warn("NTESAdManager", "NR_AD: prefetchVideo no sd card permission");
            } else {
                Iterator iterator = videoUrls.iterator();
                while (iterator.hasNext()) {
                    String url = (String) iterator.next();
                    // A URL with no cache path is skipped. Otherwise the file is downloaded
                    // straight to the path that the filter compared against.
                    String path = AdUtils.getVideoCachePath(url);
                    if (!TextUtils.isEmpty(path)) {
                        DownloadManager.getInstance().download(url, path, 104);
                        AppSetup.info("NTESAdManager", "NR_AD: prefetchVideo url:" + url + " ,path:" + path);
                    }
                }
            }
        }
    }

    /**
     * Private wrapper. The three lists are shared with doStartPrefetch and are changed in place by
     * the body.
     */
    private void filterPrefetchVideoUrls(PreloadItem info, List<String> prefetchVideoUrls, List<String> cachedVideoNames, ArrayList<String> expiredVideos) {
        try {
            JoinPoint joinPoint = Factory.makeJP(jpFilterPrefetchVideoUrls, this, this, new Object[]{info, prefetchVideoUrls, cachedVideoNames, expiredVideos});
            MethodTimeAspect.aspectOf().aroundNewsreader(new FilterPrefetchVideoUrlsClosure(new Object[]{this, info, prefetchVideoUrls, cachedVideoNames, expiredVideos, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Filters one item's video URLs. Rejected URLs are removed in place from the list getUrls
     * returns, the survivors are added to prefetchVideoUrls, and cached files that are still
     * wanted are removed from expiredVideos.
     */
    static final void doFilterPrefetchVideoUrls(AdManager adManager, PreloadItem info, List prefetchVideoUrls, List cachedVideoNames, ArrayList<String> expiredVideos, JoinPoint joinPoint) {
        if (info != null) {
            // Items whose id fails the video check are skipped whole, with a warning. None of
            // their URLs are added, and none of their cached files are saved from deletion.
            if (!AdUtils.checkPrefetch(info.getId(), true)) {
                AppSetup.warn("NTESAdManager", "NR_AD: filterPrefetchVideoUrls checkPrefetch warn: " + info.getId());
                return;
            }
            List<String> urls = info.getUrls();
            if (urls != null && !urls.isEmpty()) {
                Iterator<String> iterator = urls.iterator();
                while (iterator.hasNext()) {
                    String url = iterator.next();
                    // Removal goes through the iterator, which is the only safe way to delete from
                    // the list while looping over it.
                    if (TextUtils.isEmpty(url)) {
                        iterator.remove();
                    } else if (!url.endsWith(".mp4")) {
                        AppSetup.warn("NTESAdManager", "NR_AD: prefetchVideo no mp4: " + info.getId() + ":" + url);
                        iterator.remove();
                    } else if (prefetchVideoUrls.contains(url)) {
                        AppSetup.warn("NTESAdManager", "NR_AD: prefetchVideo repeat: " + info.getId() + ":" + url);
                        iterator.remove();
                    } else if (DownloadUtils.isCacheable(url)) {
                        String path = AdUtils.getVideoCachePath(url);
                        // If the cache path is among the listed file names, the URL is already on
                        // disk. It is removed from the download list and its file is saved from
                        // deletion.
                        if (!TextUtils.isEmpty(path) && cachedVideoNames.contains(path)) {
                            iterator.remove();
                            expiredVideos.remove(path);
                            AppSetup.info("NTESAdManager", "NR_AD: prefetchVideo cacheable: " + info.getId() + ":" + url);
                        }
                    }
                }
                // The URLs left in the list are queued for download in their original order.
                if (!urls.isEmpty()) {
                    prefetchVideoUrls.addAll(urls);
                }
            }
        }
    }

    /**
     * Public entry point for installing the SDK preload listener. It is also called once from
     * createAdManager.
     */
    public void prefetchAd() {
        try {
            JoinPoint joinPoint = Factory.makeJP(jpPrefetchAd, this, this);
            MethodTimeAspect.aspectOf().aroundNewsreader(new PrefetchAdClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Public entry point for clearing the SDK's ad cache.
     */
    public void clearAdCache() {
        try {
            JoinPoint joinPoint = Factory.makeJP(jpClearAdCache, this, this);
            MethodTimeAspect.aspectOf().aroundNewsreader(new ClearAdCacheClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Public entry point for destroying one slot's controller. The controller's map entry stays in
     * place.
     */
    public void destroyAd(String category, String location) {
        try {
            JoinPoint joinPoint = Factory.makeJP(jpDestroyAd, this, this, category, location);
            MethodTimeAspect.aspectOf().aroundNewsreader(new DestroyAdClosure(new Object[]{this, category, location, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Requests cached ads for a slot using request id 0.
     */
    public void requestCacheAd(String category, String location) {
        try {
            JoinPoint joinPoint = Factory.makeJP(jpRequestCacheAd, this, this, category, location);
            MethodTimeAspect.aspectOf().aroundNewsreader(new RequestCacheAdClosure(new Object[]{this, category, location, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Requests cached ads for a slot, tagging the request with the caller's id. The id is boxed
     * for the join point and the closure.
     */
    public void requestCacheAd(String category, String location, int requestId) {
        try {
            JoinPoint joinPoint = Factory.makeJP(jpRequestCacheAdWithId, this, this, new Object[]{category, location, Conversions.intObject(requestId)});
            MethodTimeAspect.aspectOf().aroundNewsreader(new RequestCacheAdWithIdClosure(new Object[]{this, category, location, Conversions.intObject(requestId), joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Goes back through the public three-argument overload, so the call passes through the aspect
     * a second time.
     */
    static final void doRequestCacheAdDefault(AdManager adManager, String category, String location, JoinPoint joinPoint) {
        adManager.requestCacheAd(category, location, 0);
    }

    /**
     * The request id is set before the request, so the controller can tag the request with it.
     */
    static final void doRequestCacheAd(AdManager adManager, String category, String location, int requestId, JoinPoint joinPoint) {
        AdController adController = adManager.getAdController(category, location);
        if (adController != null) {
            adController.setRequestId(requestId);
            adController.requestCacheAd();
        }
    }

    /**
     * Requests a refresh with doCache set to true, no extra parameters and request id 0.
     */
    public void requestRefreshWithCache(String category, String location) {
        try {
            JoinPoint joinPoint = Factory.makeJP(jpRequestRefreshWithCache, this, this, category, location);
            MethodTimeAspect.aspectOf().aroundNewsreader(new RequestRefreshWithCacheClosure(new Object[]{this, category, location, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Passes straight to the full overload.
     */
    static final void doRequestRefreshWithCache(AdManager adManager, String category, String location, JoinPoint joinPoint) {
        adManager.requestRefresh(category, location, true, null, 0);
    }

    /**
     * Example chain: requestRefresh(c, l) → requestRefresh(c, l, null) → requestRefresh(c, l,
     * false, null, 0). Each step goes through the aspect.
     */
    public void requestRefresh(String category, String location) {
        try {
            JoinPoint joinPoint = Factory.makeJP(jpRequestRefresh, this, this, category, location);
            MethodTimeAspect.aspectOf().aroundNewsreader(new RequestRefreshClosure(new Object[]{this, category, location, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The cast to Map picks the three-argument overload. A bare null would be ambiguous.
     */
    static final void doRequestRefreshDefault(AdManager adManager, String category, String location, JoinPoint joinPoint) {
        adManager.requestRefresh(category, location, (Map<String, Object>) null);
    }

    /**
     * Fills in doCache false and request id 0.
     */
    static final void doRequestRefresh(AdManager adManager, String category, String location, Map extParam, JoinPoint joinPoint) {
        adManager.requestRefresh(category, location, false, extParam, 0);
    }

    /**
     * Requests a refresh with extra parameters and no caching.
     */
    public void requestRefresh(String category, String location, Map<String, Object> extParam) {
        try {
            JoinPoint joinPoint = Factory.makeJP(jpRequestRefreshMap, this, this, new Object[]{category, location, extParam});
            MethodTimeAspect.aspectOf().aroundNewsreader(new RequestRefreshWithExtParamClosure(new Object[]{this, category, location, extParam, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The full refresh entry point. Every other refresh overload ends up here.
     */
    public void requestRefresh(String category, String location, boolean doCache, Map<String, Object> extParam, int requestId) {
        try {
            JoinPoint joinPoint = Factory.makeJP(jpRequestRefreshWithParams, this, this,
                    new Object[]{category, location, Conversions.booleanObject(doCache), extParam, Conversions.intObject(requestId)});
            MethodTimeAspect.aspectOf().aroundNewsreader(new RequestRefreshWithParamsClosure(new Object[]{this, category, location, Conversions.booleanObject(doCache), extParam,
                    Conversions.intObject(requestId), joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Copies the extra parameters, sets or removes the preview URL, and then refreshes. Nothing
     * happens when the slot has no controller.
     */
    static final void doRequestRefreshWithParams(AdManager adManager, String category, String location, boolean doCache, Map extParam, int requestId, JoinPoint joinPoint) {
        AdController adController = adManager.getAdController(category, location);
        if (adController != null) {
            if (extParam != null) {
                // Parameters are added to what the controller already holds. Keys not present in
                // this map keep their earlier values, except "previewurl", which is always reset
                // below.
                for (String key : (Set<String>) extParam.keySet()) {
                    // "param_start" is used only to set the controller's start flag and is never
                    // sent on as a parameter. A value that is not a Boolean is ignored.
                    if ("param_start".equals(key)) {
                        Object value = extParam.get(key);
                        if (value instanceof Boolean) {
                            adController.setParamStart(((Boolean) value).booleanValue());
                        }
                    } else if (!TextUtils.isEmpty(key)) {
                        adController.putExtParam(key, extParam.get(key));
                    }
                }
            }
            // A preview URL is used once. When one exists for this slot it is added as a parameter
            // and then cleared.
            String previewUrl = AdPreviewHelper.getPreviewUrl(category, location);
            if (!TextUtils.isEmpty(previewUrl)) {
                adController.putExtParam("previewurl", previewUrl);
                AdPreviewHelper.clearPreview();
            } else {
                // Removing the key when there is no preview stops a previous request's preview URL
                // from being sent again.
                adController.removeExtParam("previewurl");
            }
            // The id is set before the refresh so that this request carries it.
            adController.setRequestId(requestId);
            adController.requestRefresh(doCache);
        }
    }

    /**
     * Static entry point with no target object. It returns the stored float ad bean through the
     * aspect.
     */
    public static FloatAdBean getFloatAdBean() {
        try {
            JoinPoint joinPoint = Factory.makeJP(jpGetFloatAdBean, null, null);
            return (FloatAdBean) MethodTimeAspect.aspectOf().aroundNewsreader(new GetFloatAdBeanClosure(new Object[]{joinPoint}).linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Returns the last bean stored, or null if none has been set.
     */
    static final FloatAdBean doGetFloatAdBean(JoinPoint joinPoint) {
        return floatAdBean;
    }

    /**
     * Static entry point that stores the float ad bean.
     */
    public static void setFloatAdBean(FloatAdBean bean) {
        try {
            JoinPoint joinPoint = Factory.makeJP(jpSetFloatAdBean, null, null, bean);
            MethodTimeAspect.aspectOf().aroundNewsreader(new SetFloatAdBeanClosure(new Object[]{bean, joinPoint}).linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Overwrites any earlier bean. A null argument clears it.
     */
    static final void doSetFloatAdBean(FloatAdBean bean, JoinPoint joinPoint) {
        floatAdBean = bean;
    }

    /**
     * Static bridge with package access that lets other classes in the package reach the private
     * startPrefetch, for example the preload listener. The manager is passed in as an explicit
     * argument.
     */
    static void accessStartPrefetch(AdManager adManager, List imgs, List videos, BaseApplication app) {
        try {
            JoinPoint joinPoint = Factory.makeJP(jpAccessStartPrefetch, null, null, new Object[]{adManager, imgs, videos, app});
            MethodTimeAspect.aspectOf().aroundNewsreader(new StartPrefetchAccessClosure(new Object[]{adManager, imgs, videos, app, joinPoint}).linkClosureAndJoinPoint(65536));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Calls the private wrapper, so the prefetch passes through the aspect again.
     */
    static final void doAccessStartPrefetch(AdManager adManager, List imgs, List videos, BaseApplication app, JoinPoint joinPoint) {
        adManager.startPrefetch(imgs, videos, app);
    }

    /**
     * Public entry point that removes a slot listener.
     */
    public void unregisterAdUpdateListener(String category, String location, AdController.AdUpdateListener listener) {
        try {
            JoinPoint joinPoint = Factory.makeJP(jpUnregisterAdUpdateListener, this, this, new Object[]{category, location, listener});
            MethodTimeAspect.aspectOf().aroundNewsreader(new UnregisterAdUpdateListenerClosure(new Object[]{this, category, location, listener, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Public entry point that registers a slot listener.
     */
    public void registerAdUpdateListener(String category, String location, AdController.AdUpdateListener listener) {
        try {
            JoinPoint joinPoint = Factory.makeJP(jpRegisterAdUpdateListener, this, this, new Object[]{category, location, listener});
            MethodTimeAspect.aspectOf().aroundNewsreader(new RegisterAdUpdateListenerClosure(new Object[]{this, category, location, listener, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Public entry point for the full reset. It has no effect on other references that callers
     * still hold to this manager.
     */
    public void destroyAdManager() {
        try {
            JoinPoint joinPoint = Factory.makeJP(jpDestroyAdManager, this, this);
            MethodTimeAspect.aspectOf().aroundNewsreader(new DestroyAdManagerClosure(new Object[]{this, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Public entry point that passes the account string to the SDK.
     */
    public void setURS(String urs) {
        try {
            JoinPoint joinPoint = Factory.makeJP(jpSetUrs, this, this, urs);
            MethodTimeAspect.aspectOf().aroundNewsreader(new SetUrsClosure(new Object[]{this, urs, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Public entry point that applies a province and city to every controller.
     */
    public void updateProvinceAndCity(String province, String city) {
        try {
            JoinPoint joinPoint = Factory.makeJP(jpUpdateProvinceAndCity, this, this, province, city);
            MethodTimeAspect.aspectOf().aroundNewsreader(new UpdateProvinceAndCityClosure(new Object[]{this, province, city, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Public entry point for coordinates and city code.
     */
    public void setLocation(String longitude, String latitude, String cityCode) {
        try {
            JoinPoint joinPoint = Factory.makeJP(jpSetLocation, this, this, new Object[]{longitude, latitude, cityCode});
            MethodTimeAspect.aspectOf().aroundNewsreader(new SetLocationClosure(new Object[]{this, longitude, latitude, cityCode, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Public entry point that applies a province and city to a single slot's controller.
     */
    public void updateProvinceAndCity4Single(String category, String location, String province, String city) {
        try {
            JoinPoint joinPoint = Factory.makeJP(jpUpdateProvinceAndCity4Single, this, this, new Object[]{category, location, province, city});
            MethodTimeAspect.aspectOf().aroundNewsreader(new UpdateProvinceAndCity4SingleClosure(new Object[]{this, category, location, province, city, joinPoint}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Builds every static join point with the AspectJ Factory. Each call records the kind,
     * modifiers, name, parameter types, parameter names, return type and a source line number.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("NTESAdManager.java", AdManager.class);
        // The modifier strings are hexadecimal modifier bits: "9" is public static, "1" public,
        // "2" private and "a" private static.
        jpInitAdManager = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "initAdManager", "com.netease.newsreader.newarch.a.bl", "boolean",
                "forceInit", "", "com.netease.newsreader.newarch.a.bl"), 71);
        jpIsGreenVersion = factory.makeSJP("method-execution",
                factory.makeMethodSig("a", "isGreenVersion", "com.netease.newsreader.newarch.a.bl", "", "", "",
                "boolean"), 88);
        jpUpdateProvinceAndCity4Single = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "updateProvinceAndCity4Single", "com.netease.newsreader.newarch.a.bl",
                "java.lang.String:java.lang.String:java.lang.String:java.lang.String",
                "category:location:province:city", "", "void"), 261);
        jpRequestRefreshWithCache = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "requestRefreshWithCache", "com.netease.newsreader.newarch.a.bl",
                "java.lang.String:java.lang.String", "category:location", "", "void"), 274);
        jpRequestRefresh = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "requestRefresh", "com.netease.newsreader.newarch.a.bl",
                "java.lang.String:java.lang.String", "category:location", "", "void"), 284);
        jpRequestRefreshMap = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "requestRefresh", "com.netease.newsreader.newarch.a.bl",
                "java.lang.String:java.lang.String:java.util.Map", "category:location:extParam", "", "void"), 288);
        jpRequestRefreshWithParams = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "requestRefresh", "com.netease.newsreader.newarch.a.bl",
                "java.lang.String:java.lang.String:boolean:java.util.Map:int",
                "category:location:doCache:extParam:requestId", "", "void"), 302);
        jpRequestCacheAd = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "requestCacheAd", "com.netease.newsreader.newarch.a.bl",
                "java.lang.String:java.lang.String", "category:location", "", "void"), 341);
        jpRequestCacheAdWithId = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "requestCacheAd", "com.netease.newsreader.newarch.a.bl",
                "java.lang.String:java.lang.String:int", "category:location:requestId", "", "void"), 345);
        jpDestroyAd = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "destroyAd", "com.netease.newsreader.newarch.a.bl",
                "java.lang.String:java.lang.String", "category:location", "", "void"), 359);
        jpClearAdCache = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "clearAdCache", "com.netease.newsreader.newarch.a.bl", "", "", "", "void"),
                369);
        jpPrefetchAd = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "prefetchAd", "com.netease.newsreader.newarch.a.bl", "", "", "", "void"),
                381);
        jpDestroyAdManager = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "destroyAdManager", "com.netease.newsreader.newarch.a.bl", "", "", "",
                "void"), 113);
        jpStartPrefetch = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "startPrefetch", "com.netease.newsreader.newarch.a.bl",
                "java.util.List:java.util.List:com.netease.nr.base.activity.BaseApplication", "imgs:videos:app", "",
                "void"), 405);
        jpPrefetchImage = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "prefetchImage", "com.netease.newsreader.newarch.a.bl",
                "com.netease.newad.b.g", "info", "", "void"), 452);
        jpPrefetchVideo = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "prefetchVideo", "com.netease.newsreader.newarch.a.bl",
                "android.content.Context:java.util.ArrayList", "context:videoUrls", "", "void"), 484);
        jpFilterPrefetchVideoUrls = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "filterPrefetchVideoUrls", "com.netease.newsreader.newarch.a.bl",
                "com.netease.newad.bo.PreloadItem:java.util.List:java.util.List:java.util.ArrayList",
                "info:prefetchVideoUrls:cachedVideoNames:expiredVideos", "", "void"), 513);
        jpGetFloatAdBean = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "getFloatAdBean", "com.netease.newsreader.newarch.a.bl", "", "", "",
                "com.netease.nr.biz.ad.FloatAdBean"), 560);
        jpSetFloatAdBean = factory.makeSJP("method-execution",
                factory.makeMethodSig("9", "setFloatAdBean", "com.netease.newsreader.newarch.a.bl",
                "com.netease.nr.biz.ad.FloatAdBean", "floatAdBean", "", "void"), 564);
        // "1008" is static plus synthetic. This descriptor is the one used by accessStartPrefetch.
        jpAccessStartPrefetch = factory.makeSJP("method-execution",
                factory.makeMethodSig("1008", "access$000", "com.netease.newsreader.newarch.a.bl",
                "com.netease.newsreader.newarch.ad.NTESAdManager:java.util.List:java.util.List:com.netease.nr.base.activity.BaseApplication",
                "x0:x1:x2:x3", "", "void"), 47);
        jpRegisterAdUpdateListener = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "registerAdUpdateListener", "com.netease.newsreader.newarch.a.bl",
                "java.lang.String:java.lang.String:com.netease.newsreader.newarch.ad.BaseAdController$NTESAdUpdateListener",
                "category:location:listener", "", "void"), 123);
        jpUnregisterAdUpdateListener = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "unregisterAdUpdateListener", "com.netease.newsreader.newarch.a.bl",
                "java.lang.String:java.lang.String:com.netease.newsreader.newarch.ad.BaseAdController$NTESAdUpdateListener",
                "category:location:listener", "", "void"), 131);
        jpGetAdController = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "getAdController", "com.netease.newsreader.newarch.a.bl",
                "java.lang.String:java.lang.String", "category:location", "", "com.netease.newsreader.newarch.a.bd"),
                142);
        jpInitAdSdk = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "initAdManager", "com.netease.newsreader.newarch.a.bl", "", "", "", "void"),
                171);
        jpSetUrs = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setURS", "com.netease.newsreader.newarch.a.bl", "java.lang.String", "urs",
                "", "void"), 215);
        jpSetLocation = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "setLocation", "com.netease.newsreader.newarch.a.bl",
                "java.lang.String:java.lang.String:java.lang.String", "longitude:latitude:cityCode", "", "void"), 228);
        jpUpdateProvinceAndCity = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "updateProvinceAndCity", "com.netease.newsreader.newarch.a.bl",
                "java.lang.String:java.lang.String", "province:city", "", "void"), 242);
    }

    /**
     * Lets the caller write throw rethrow(t) so the compiler sees that path end. Because T is
     * inferred as an unchecked type, checked throwables pass through without being wrapped.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable, with its own type and
        // stack, is what propagates.
        throw (T) thrown;
    }

    /**
     * Each closure's run ignores its objArr argument and unpacks this.state in the order its entry
     * point built the array, with the join point last. The indexes here must change together with
     * that array.
     */
    static class InitAdManagerClosure extends AroundClosure {
        public InitAdManagerClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            // The boxed boolean is unboxed and the manager or null is returned to the aspect.
            return createAdManager(Conversions.booleanValue(state[0]), (JoinPoint) state[1]);
        }
    }

    static class IsGreenVersionClosure extends AroundClosure {
        public IsGreenVersionClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            // Boxes the result because run must return an Object.
            return Conversions.booleanObject(doIsGreenVersion((JoinPoint) state[0]));
        }
    }

    static class GetAdControllerClosure extends AroundClosure {
        public GetAdControllerClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            // Returns the controller or null. getAdController casts this value back to
            // AdController.
            return findOrCreateAdController((AdManager) state[0], (String) state[1], (String) state[2], (JoinPoint) state[3]);
        }
    }

    static class InitAdSdkClosure extends AroundClosure {
        public InitAdSdkClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            doInitAdSdk((AdManager) state[0], (JoinPoint) state[1]);
            // Void bodies return null. Their entry points ignore the aspect's return value.
            return null;
        }
    }

    static class SetUrsClosure extends AroundClosure {
        public SetUrsClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            doSetURS((AdManager) state[0], (String) state[1], (JoinPoint) state[2]);
            return null;
        }
    }

    static class SetLocationClosure extends AroundClosure {
        public SetLocationClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            doSetLocation((AdManager) state[0], (String) state[1], (String) state[2], (String) state[3], (JoinPoint) state[4]);
            return null;
        }
    }

    static class UpdateProvinceAndCity4SingleClosure extends AroundClosure {
        public UpdateProvinceAndCity4SingleClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            doUpdateProvinceAndCity4Single((AdManager) state[0], (String) state[1], (String) state[2], (String) state[3], (String) state[4], (JoinPoint) state[5]);
            return null;
        }
    }

    static class UpdateProvinceAndCityClosure extends AroundClosure {
        public UpdateProvinceAndCityClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            // This closure belongs to updateProvinceAndCity, and it calls the body that updates
            // every controller.
            doUpdateLocationForAll((AdManager) state[0], (String) state[1], (String) state[2], (JoinPoint) state[3]);
            return null;
        }
    }

    static class PrefetchAdClosure extends AroundClosure {
        public PrefetchAdClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            doPrefetchAd((AdManager) state[0], (JoinPoint) state[1]);
            return null;
        }
    }

    static class DestroyAdClosure extends AroundClosure {
        public DestroyAdClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            // This closure belongs to destroyAd, and its body is doReleaseAd.
            doReleaseAd((AdManager) state[0], (String) state[1], (String) state[2], (JoinPoint) state[3]);
            return null;
        }
    }

    static class ClearAdCacheClosure extends AroundClosure {
        public ClearAdCacheClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            doClearAdCache((AdManager) state[0], (JoinPoint) state[1]);
            return null;
        }
    }

    static class DestroyAdManagerClosure extends AroundClosure {
        public DestroyAdManagerClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            doDestroyAdManager((AdManager) state[0], (JoinPoint) state[1]);
            return null;
        }
    }

    static class RegisterAdUpdateListenerClosure extends AroundClosure {
        public RegisterAdUpdateListenerClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            doRegisterAdUpdateListener((AdManager) state[0], (String) state[1], (String) state[2], (AdController.AdUpdateListener) state[3], (JoinPoint) state[4]);
            return null;
        }
    }

    static class UnregisterAdUpdateListenerClosure extends AroundClosure {
        public UnregisterAdUpdateListenerClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            doUnregisterAdUpdateListener((AdManager) state[0], (String) state[1], (String) state[2], (AdController.AdUpdateListener) state[3], (JoinPoint) state[4]);
            return null;
        }
    }

    static class StartPrefetchClosure extends AroundClosure {
        public StartPrefetchClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            doStartPrefetch((AdManager) state[0], (List) state[1], (List) state[2], (BaseApplication) state[3], (JoinPoint) state[4]);
            return null;
        }
    }

    static class PrefetchImageClosure extends AroundClosure {
        public PrefetchImageClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            doPrefetchImage((AdManager) state[0], (PreloadItem) state[1], (JoinPoint) state[2]);
            return null;
        }
    }

    static class PrefetchVideoClosure extends AroundClosure {
        public PrefetchVideoClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            doPrefetchVideo((AdManager) state[0], (Context) state[1], (ArrayList) state[2], (JoinPoint) state[3]);
            return null;
        }
    }

    static class FilterPrefetchVideoUrlsClosure extends AroundClosure {
        public FilterPrefetchVideoUrlsClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            // Raw list casts. The body expects the element types set up in doStartPrefetch.
            doFilterPrefetchVideoUrls((AdManager) state[0], (PreloadItem) state[1], (List) state[2], (List) state[3], (ArrayList<String>) state[4], (JoinPoint) state[5]);
            return null;
        }
    }

    static class RequestCacheAdClosure extends AroundClosure {
        public RequestCacheAdClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            // The id 0 is applied in the body, not here.
            doRequestCacheAdDefault((AdManager) state[0], (String) state[1], (String) state[2], (JoinPoint) state[3]);
            return null;
        }
    }

    static class RequestCacheAdWithIdClosure extends AroundClosure {
        public RequestCacheAdWithIdClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            // state[3] holds the boxed request id built by the entry point, and
            // Conversions.intValue unboxes it.
            doRequestCacheAd((AdManager) state[0], (String) state[1], (String) state[2], Conversions.intValue(state[3]), (JoinPoint) state[4]);
            return null;
        }
    }

    static class RequestRefreshWithCacheClosure extends AroundClosure {
        public RequestRefreshWithCacheClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            doRequestRefreshWithCache((AdManager) state[0], (String) state[1], (String) state[2], (JoinPoint) state[3]);
            return null;
        }
    }

    static class RequestRefreshClosure extends AroundClosure {
        public RequestRefreshClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            doRequestRefreshDefault((AdManager) state[0], (String) state[1], (String) state[2], (JoinPoint) state[3]);
            return null;
        }
    }

    static class RequestRefreshWithExtParamClosure extends AroundClosure {
        public RequestRefreshWithExtParamClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            doRequestRefresh((AdManager) state[0], (String) state[1], (String) state[2], (Map) state[3], (JoinPoint) state[4]);
            return null;
        }
    }

    static class RequestRefreshWithParamsClosure extends AroundClosure {
        public RequestRefreshWithParamsClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            // The boxed doCache and requestId at indexes 3 and 5 are unboxed. The extra-parameter
            // map at index 4 may be null.
            doRequestRefreshWithParams((AdManager) state[0], (String) state[1], (String) state[2], Conversions.booleanValue(state[3]), (Map) state[4], Conversions.intValue(state[5]), (JoinPoint) state[6]);
            return null;
        }
    }

    static class GetFloatAdBeanClosure extends AroundClosure {
        public GetFloatAdBeanClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            // Returns the stored bean, possibly null, for the aspect to hand back.
            return doGetFloatAdBean((JoinPoint) state[0]);
        }
    }

    static class SetFloatAdBeanClosure extends AroundClosure {
        public SetFloatAdBeanClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            doSetFloatAdBean((FloatAdBean) state[0], (JoinPoint) state[1]);
            return null;
        }
    }

    static class StartPrefetchAccessClosure extends AroundClosure {
        public StartPrefetchAccessClosure(Object[] state) {
            super(state);
        }

        @Override
        public Object run(Object[] objArr) {
            Object[] state = this.state;
            // state[0] is the manager passed to the static bridge, not a bound target, since that
            // bridge has no this.
            doAccessStartPrefetch((AdManager) state[0], (List) state[1], (List) state[2], (BaseApplication) state[3], (JoinPoint) state[4]);
            return null;
        }
    }
}
