/*
 * Application entry point that sets up the networking framework, the background database, debug
 * tools and third-party SDKs in onCreate, then runs per-launch work from onLaunch. onCreate stores
 * the singleton, and only the main process installs debug tools and subscribes to pause/resume
 * notifications. onLaunch starts tracking and location requests and guards its one-time work with
 * a flag. A failed location lookup is retried up to twice before user events are sent. Pause and
 * resume notifications arrive through onChanged and are forwarded as tracking events.
 */
package com.netease.nr.base.activity;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.StrictMode;

import com.github.moduth.blockcanary.BlockCanary;
import com.google.gson.reflect.TypeToken;
import com.igexin.download.DownloadReceiver;
import com.igexin.sdk.PushReceiver;
import com.netease.cloud.nos.android.receiver.ConnectionChangeReceiver;
import com.netease.galaxy.GalaxyReceiver;
import com.netease.luoboapi.AppHelper;
import com.netease.mint.platform.data.bean.common.ChannelType;
import com.netease.newsreader.activity.config.AppDebugConfig;
import com.netease.newsreader.base.slide.SlideHelper;
import com.netease.newsreader.framework.FrameworkConfig;
import com.netease.newsreader.framework.FrameworkManager;
import com.netease.newsreader.framework.change.ChangeListenerManager;
import com.netease.newsreader.framework.log.AppSetup;
import com.netease.newsreader.framework.net.HeaderValue;
import com.netease.newsreader.framework.threadpool.NRThreadPool;
import com.netease.newsreader.framework.util.JsonUtils;
import com.netease.newsreader.newarch.ad.AdManager;
import com.netease.newsreader.newarch.constant.UrlConstants;
import com.netease.newsreader.newarch.galaxy.GalaxyEvents;
import com.netease.newsreader.newarch.galaxy.GalaxyTracker;
import com.netease.newsreader.newarch.glide.GlideCacheUtils;
import com.netease.newsreader.newarch.net.DebugInterceptor;
import com.netease.newsreader.newarch.net.ResponseTypeInterceptor;
import com.netease.newsreader.sdkevent.SdkEventHandler;
import com.netease.nr.base.config.ConfigActiveEvent;
import com.netease.nr.base.config.ConfigDebug;
import com.netease.nr.base.config.ConfigDefault;
import com.netease.nr.base.config.serverconfig.ServerConfigManager;
import com.netease.nr.base.config.serverconfig.item.custom.HttpDNSCfgItem;
import com.netease.nr.base.db.DbHelper;
import com.netease.nr.base.location.LocationCallback;
import com.netease.nr.base.location.LocationUtil;
import com.netease.nr.base.location.NRLocation;
import com.netease.nr.base.receiver.NetReceiver;
import com.netease.nr.biz.mint.MintModel;
import com.netease.nr.biz.pc.account.AccountModel;
import com.netease.nr.biz.push.newpush.PushManager;
import com.netease.thirdsdk.ThirdSdkManager;
import com.netease.util.app.MyApplication;
import com.netease.util.sysinfo.SystemUtils;
import com.netease.util.time.TimeUtil;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

public class BaseApplication extends MyApplication implements ChangeListenerManager.ChangeListener, LocationCallback {

    private static String TAG = BaseApplication.class.getName();

    /**
     * Set in onCreate; getInstance returns null before that.
     */
    private static BaseApplication instance;
    private AdManager dataManager;

    private LocationUtil netMonitor;
    /**
     * Retries left after a null location result; onLocationChanged decrements it, so at most two
     * delayed retries are made.
     */
    private int retryCount = 2;
    /**
     * Last location result, guarded by netMonitor's lock; callers only get it through
     * getLoginInfo, which builds a new NRLocation from it.
     */
    private NRLocation loginInfo;
    /**
     * Non-null only when leak watching was enabled during main-process setup; dispatchEvent checks
     * it.
     */
    private RefWatcher refWatcher;
    private long mainThreadId;

    /**
     * Read once in onLaunch just before the stored flag is set to false, so later processes read
     * false; clearNewUserFirstStart resets only this field.
     */
    private boolean newUserFirstStart = false; // 是否新用户首次启动
    /**
     * Guards onLaunch so that the steps after initDataManager run once per application instance.
     */
    private boolean initialized;

    public static BaseApplication getInstance() {
        return instance;
    }

    private void initChannelSdk() {
        MintModel.initEnvironment(this, ChannelType.MINT_NEWS_SDK);
        SdkEventHandler.getInstance().registerToNR();
    }

    /**
     * Main-process-only setup: in debug builds StrictMode logs every thread and VM violation it
     * detects, optional leak and block monitors are installed, network receivers are registered,
     * and this application subscribes to pause/resume notifications.
     */
    private void initDebugTools() {
        AppSetup.log(TAG, "ensureDiskCacheFolder!");
        GlideCacheUtils.ensureDiskCacheFolder();
        ThirdSdkManager.init();

        if (AppDebugConfig.DEBUG) {
            StrictMode.setThreadPolicy(
                    new StrictMode.ThreadPolicy.Builder()
                    .detectAll()
                    .penaltyLog()
                    .build());
            StrictMode.setVmPolicy(
                    new StrictMode.VmPolicy.Builder()
                    .detectAll()
                    .penaltyLog()
                    .build());
        }

        if (AppDebugConfig.isLeakWatchEnabled()) {
            refWatcher = LeakCanary.install(this);
        }

        if (AppDebugConfig.isBlockMonitorEnabled()) {
            BlockCanary.install(this, new AppBlockCanaryContext()).start();
        }

        registerNetReceivers();

        ApplicationActionListener.getInstance().registerChangedListener(this);
    }

    private void registerNetReceivers() {
        // The same connectivity filter is reused for every receiver registered here.
        final IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(new NetReceiver(), filter);

        /*
         * 针对Android N限制注册广播接收者
         */
        if (SystemUtils.isN()) {
            // When SystemUtils.isN() is true these receivers are registered on a background
            // thread, so registration may finish after onCreate returns.
            NRThreadPool.runInBackground(new Runnable() {
                @Override
                public void run() {
                    registerReceiver(new PushReceiver(), filter);
                    registerReceiver(new DownloadReceiver(), filter);
                    registerReceiver(new ConnectionChangeReceiver(), filter);
                    registerReceiver(new GalaxyReceiver(), filter);
                }
            });
        }
    }

    private void initNetMonitor() {
        netMonitor = new LocationUtil(this);
        netMonitor.registerOnLocationCallBack(BaseApplication.this);
        netMonitor.requestLocation();
    }

    @Override
    public final void onLocationChanged(NRLocation resultInfo) {
        // Locks on netMonitor, which initNetMonitor assigns before the first request, and shares
        // that lock with getLoginInfo.
        synchronized (netMonitor) {
            // A result or exhausted retries ends the cycle: loginInfo is replaced (possibly by
            // null) and user events are sent. With retryCount 2, a first null result retries with
            // 60000 and leaves the count at 1. A second null leaves 0, and a third null sends the
            // events with a null location.
            if (resultInfo != null || retryCount <= 0) {
                loginInfo = resultInfo;
                GalaxyEvents.sendUserEvents(AccountModel.getLoginPlatFormType(), AccountModel.getAccount(), AccountModel.getToken());
            } else {
                // Once a location is stored, a later null result neither overwrites it nor
                // retries.
                if (loginInfo == null) {
                    netMonitor.requestLocation(60000L);
                    retryCount--;
                }
            }
        }
    }

    /**
     * Hands the object to the leak watcher; does nothing when leak watching is off.
     */
    public void dispatchEvent(Object event) {
        if (refWatcher != null) {
            refWatcher.watch(event);
        }
    }

    @Override
    public void onChanged(String key, int type, int code, Object data) {
        if (ApplicationActionListener.isPause(key)) {
            GalaxyEvents.sendAppPauseEvent();
        } else if (ApplicationActionListener.isResume(key)) {

            // A resume whose data is Boolean true sends no event; null or non-Boolean data still
            // sends it.
            if ((data instanceof Boolean) && ((Boolean) data)) {
                return;
            }

            GalaxyEvents.sendAppResumeEvent();
        } else {
            return;
        }
    }

    /**
     * Runs on every launch: tracking init and initDataManager repeat (the latter only creates
     * once), while everything after the flag runs once. A background launch skips the device-info
     * upload.
     */
    void onLaunch(boolean bkgLaunch) {
        GalaxyTracker.getInstance().initGalaxy();
        initDataManager(false);
        if (initialized) return;
        initialized = true;
        newUserFirstStart = ConfigDefault.getNewUserFirstStart();
        ConfigDefault.setNewUserFirstStart(false);
        GalaxyTracker.setLogEnabled(AppDebugConfig.isGalaxyLogEnabled());
        GalaxyTracker.clearColumnDStack();
        AccountModel.checkToken();

        if (!bkgLaunch) {
            // Device info is re-sent when no send time is stored (0) or TimeUtil.compareDate with
            // limit 1 returns true; the new time is stored before sending.
            long lastUpdateTime = ConfigDefault.getRegistInfoTime(0);
            long currentTime = System.currentTimeMillis();
            boolean needUpdate = TimeUtil.compareDate(currentTime, lastUpdateTime, 1);
            if (lastUpdateTime == 0 || needUpdate) {
                ConfigDefault.setRegistInfoTime(currentTime);
                PushManager.sendDevicesInfo();
            }
        }

        PushManager.refreshPushSwitch();
        // Starts the location cycle; netMonitor stays null until this runs, so getLoginInfo
        // returns null before it.
        initNetMonitor();
        //记录开启时间；
        ConfigActiveEvent.setOpenAppTime();
    }

    /**
     * 获取dataManager
     */
    public AdManager getDataManager() {
        return dataManager;
    }

    /**
     * 初始化数据管理类
     */
    public void initDataManager(boolean isLogined) {
        // Creates the manager only once, so a later call with a different isLogined has no effect
        // until releaseDataManager clears the field.
        if (dataManager == null) {
            dataManager = AdManager.initAdManager(isLogined);
        }
    }

    /**
     * 释放数据管理类中的资源和数据
     */
    public void releaseDataManager() {
        // Destroys and clears the manager so that the next initDataManager call creates a new one.
        if (dataManager != null) {
            dataManager.destroyAdManager();
            dataManager = null;
        }
    }

    /**
     * 应用数据库，initDatabase 在后台线程完成前为 null
     */
    public DbHelper getDB() {
        return DbHelper.getInstance();
    }

    public LocationUtil getNetMonitor() {
        return netMonitor;
    }

    public NRLocation getLoginInfo() {
        // Returns null before initNetMonitor. Otherwise it reads the stored location under the
        // same lock as onLocationChanged and returns a new NRLocation built from it.
        if (netMonitor == null) {
            return null;
        }
        synchronized (netMonitor) {
            return loginInfo != null ? new NRLocation(loginInfo) : null;
        }
    }

    public boolean isNewUserFirstStart() {
        return newUserFirstStart;
    }

    public void clearNewUserFirstStart() {
        newUserFirstStart = false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that code reached from the rest of onCreate can use getInstance.
        instance = this;
        this.mainThreadId = Thread.currentThread().getId();

        // 预读取服务器配置信息
        ServerConfigManager.getInstance().readConfigFromCache();
        // The cached server config is read first because its HttpDNS settings feed the framework
        // builder below; a null bean leaves HttpDNS as the builder sets it by default.
        HttpDNSCfgItem.HttpDNSBean httpDNSBean = ServerConfigManager.getInstance().getHttpDNSBean();

        // A secondary process gets a thread count of 2 instead of 4 and skips initDebugTools.
        final boolean isMainProcess = SystemUtils.isMainProcess();
        FrameworkConfig.Builder builder = new FrameworkConfig.Builder(this)
                .setThreadCount(isMainProcess ? 4 : 2)
                .setDebug(AppDebugConfig.DEBUG)
                .setUrlResolver(new FrameworkManager.UrlResolver() {
                    @Override
                    public String resolve(String requestIdentity) {
                        return SystemUtils.getTraceId(requestIdentity);
                    }
                })
                .addBuilderHandler("com.netease.newsreader.common", new HeaderValue() {
                    @Override
                    public void handleBuilder(OkHttpClient.Builder orignBuilder) {
                        orignBuilder.addInterceptor(new ResponseTypeInterceptor("json"));
                    }
                })
                .setNetDebug(AppDebugConfig.DEBUG)
                .setHostMap(JsonUtils.fromJson(ConfigDebug.getHostListStr(), new TypeToken<Map<String, List<String>>>() {
                }));

        if (httpDNSBean != null) {
            builder.setHttpDNSEnabled(httpDNSBean.isHttpDNSEnabled())
                    .setHttpDNSHosts(httpDNSBean.getHosts());
        }

        // Debug模式下监听http
        if (AppDebugConfig.isHttpMonitorEnabled()) {
            builder.addBuilderHandler("com.netease.newsreader.main", new HeaderValue() {
                @Override
                public void handleBuilder(OkHttpClient.Builder orignBuilder) {

                    orignBuilder.addInterceptor(new DebugInterceptor());
                }
            });
        }

        FrameworkConfig frameworkConfig = builder.build();
        FrameworkManager.getInstance().init(frameworkConfig);
        // 在后台线程执行，不阻塞主线程
        NRThreadPool.runInBackground(new Runnable() {
            @Override
            public void run() {
                DbHelper.initDatabase(getApplicationContext(), "feedback.db");
            }
        });
        // 注册侧滑监听
        SlideHelper.register(this);
        if (isMainProcess) {
            initDebugTools();
        }
        // The channel SDK and live-room setup run in every process, unlike initDebugTools.
        initChannelSdk();
        // 直播间SDK
        AppHelper.init(this, UrlConstants.LIVE_URL);
    }

}
