/*
 * Wraps the Galaxy statistics library behind one tracker: static helpers pass events, durations
 * and session calls straight to Galaxy, and a lazily created singleton listens to activity
 * visibility so Galaxy is initialised and resumed or paused with the app. Alongside this it keeps
 * a "|"-joined stack of column names in a static string, which callers push and pop as they enter
 * and leave columns. It also builds column labels of the form mainTab::column:subColumn from the
 * current navigation state.
 */
package com.netease.newsreader.newarch.galaxy;

import android.app.Activity;
import android.text.TextUtils;

import com.netease.galaxy.Galaxy;
import com.netease.nr.base.activity.ActivityLifecycleManager;
import com.netease.nr.base.activity.ActivityListener;
import com.netease.nr.base.activity.BaseApplication;
import com.netease.newsreader.newarch.news.column.NewsColumnHelper;

import java.util.Map;
import java.util.UUID;

/**
 * DESC: 数据统计的封装类
 */
public class GalaxyTracker implements ActivityListener {

    private static volatile GalaxyTracker sInstance;

    /**
     * 以"|"连接的栏目栈
     */
    private static String columnDStack = "";

    private GalaxyTracker() {

    }

    /**
     * Double-checked locking on the volatile field creates exactly one instance; the lifecycle
     * listener is registered only inside the creation branch, so it is added once.
     */
    public static GalaxyTracker getInstance() {
        if (sInstance == null) {
            synchronized (GalaxyTracker.class) {
                if (sInstance == null) {
                    sInstance = new GalaxyTracker();
                    ActivityLifecycleManager.getInstance(BaseApplication.getInstance()).addListener(sInstance);
                }
            }
        }
        return sInstance;
    }

    /**
     * 生成一次时长统计的会话id
     *
     * @return 随机生成的会话id
     */
    public static String generateDurationSession() {
        return UUID.randomUUID().toString();
    }

    public void initGalaxy() {
        initGalaxy(null);
    }

    /**
     * 使用appKey初始化Galaxy，为空时使用默认的appKey
     *
     * @param appKey appKey
     */
    public void initGalaxy(String appKey) {
        // An empty or null key falls back to a key read from a string resource.
        if (TextUtils.isEmpty(appKey)) {
            appKey = BaseApplication.getInstance().getString(2131230747);
        }
        // Returns early when Galaxy already holds this key, so repeated calls from onActivityShown
        // do not restart the library; reset runs before init so a different key replaces the old
        // setup.
        if (appKey.equals(Galaxy.getAppKey())) {
            return;
        }

        Galaxy.reset();
        Galaxy.init(BaseApplication.getInstance(), new GalaxyConfig(appKey));
    }

    public static void send(String eventId, String tag) {
        Galaxy.trackEvent(eventId, tag);
    }

    public static void send(String eventId, Map<String, Object> tags) {
        Galaxy.trackEvent(eventId, tags);
    }

    public static void sendSpecialEvent(String eventType, Map<String, Object> tags) {
        Galaxy.trackSimpleEvent(eventType, tags);
    }

    public static void sendDuration(String eventId, Map<String, Object> tags, String tp, long duration, float progress) {
        Galaxy.trackPageEvent(eventId, tags, tp, duration, progress);
    }

    public static void doStartDuration(String eventId, Map<String, Object> tags) {
        Galaxy.trackPassiveEvent(eventId, tags);
    }

    public static void doStopDuration(String eventId, Map<String, Object> tags, Map<String, Object> extraTags) {
        Galaxy.trackEventWithKv(eventId, tags, extraTags);
    }

    public static void doDurationChange(String eventId, String tag) {
        Galaxy.trackEventOnce(eventId, tag);
    }

    /**
     * 返回当前的栏目名
     *
     * @return 栏目名
     */
    public static String getGalaxyColumnName() {
        final String newsColumn = BaseApplication.getInstance().getString(2131231048);
        final String talkColumn = BaseApplication.getInstance().getString(2131231045);
        final String photoColumn = BaseApplication.getInstance().getString(2131231049);
        final String videoColumn = BaseApplication.getInstance().getString(2131231043);

        final String mainTab = NewsColumnHelper.getCurrentMainTab();
        String column = NewsColumnHelper.getCurrentColumn();
        // Only the four known main tabs get the combined label; for any other or empty main tab
        // the bare current column is returned.
        if (!TextUtils.isEmpty(mainTab)) {
            if (mainTab.equals(videoColumn) || mainTab.equals(photoColumn) || mainTab.equals(talkColumn) || mainTab.equals(newsColumn)) {
                column = getEventColumnName(mainTab, column, "");
            }
        }
        return column;
    }

    /**
     * 获取事件遵循的统一的格式列名
     *
     * @param mainTab   一级栏目
     * @param column    子栏目
     * @param subColumn 三级栏目
     * @return "mainTab::column" 或 "mainTab::column:subColumn"
     */
    public static String getEventColumnName(final String mainTab, final String column, final String subColumn) {
        // An empty main tab yields "" and an empty column yields the main tab alone, ignoring
        // subColumn; for example ("A","B","") gives "A::B" and ("A","B","C") gives "A::B:C".
        if (TextUtils.isEmpty(mainTab)) {
            return "";
        }
        if (TextUtils.isEmpty(column)) {
            return mainTab;
        }
        return TextUtils.isEmpty(subColumn) ? mainTab + "::" + column : mainTab + "::" + column + ":" + subColumn;
    }

    /**
     * 返回栈顶的栏目
     *
     * @return 栏目
     */
    public static String getColumnD() {
        // For a stack of "a|b" this returns "b"; a single entry without a separator is returned
        // whole.
        if (TextUtils.isEmpty(columnDStack)) {
            return "";
        }
        if (!columnDStack.contains("|")) {
            return columnDStack;
        }
        String retString = columnDStack;
        // Trailing separators are stripped first so the segment after the last "|" is never empty;
        // retString is always a prefix of columnDStack, so cutting columnDStack at that index
        // gives the same prefix.
        while (retString.endsWith("|")) {
            retString = columnDStack.substring(0, retString.lastIndexOf("|"));
        }
        retString = retString.substring(retString.lastIndexOf("|") + 1);
        return retString;
    }

    /**
     * Empty names are ignored, so they never add an empty segment to the stack.
     */
    public static void pushColumnDName(String columnD) {
        if (TextUtils.isEmpty(columnD)) {
            return;
        }
        if (!TextUtils.isEmpty(columnDStack)) {
            columnDStack = columnDStack + "|" + columnD;
        } else {
            columnDStack = columnD;
        }
    }

    public static void popColumnDName(String columnD) {
        if (TextUtils.isEmpty(columnD) || TextUtils.isEmpty(columnDStack)) {
            return;
        } else if (columnDStack.equals(columnD) || columnDStack.endsWith("|" + columnD)) {
            if (!columnDStack.contains("|")) {
                columnDStack = "";
            } else {
                columnDStack = columnDStack.substring(0, columnDStack.lastIndexOf("|"));
            }
        }
    }

    public static void clearColumnDStack() {
        columnDStack = "";
    }

    public static void start() {
        Galaxy.startSession();
    }

    /**
     * Despite taking a delay, this only passes the value to Galaxy.setLevel and starts no session
     * itself.
     */
    public static void start(int delayTime) {
        Galaxy.setLevel(delayTime);
    }

    public static boolean isSessionEmpty() {
        return Galaxy.isSessionEnded();
    }

    /**
     * NeteaseNews自定义Activity恢复事件
     *
     * @param activity activity
     */
    @Override
    public void onActivityShown(final Activity activity) {
        // Re-checks the app key on every shown activity before resuming, so Galaxy is initialised
        // before its first resume.
        initGalaxy();
        Galaxy.onResume();
    }

    /**
     * NeteaseNews自定义Activity停止事件
     *
     * @param activity activity
     */
    @Override
    public void onActivityHidden(final Activity activity) {
        // Paired with onResume in onActivityShown; both are driven by the listener registered in
        // getInstance.
        Galaxy.onPause();
    }

    public static void finish() {
        Galaxy.endSession();
    }

    public static String getGalaxyTag() {
        // Returns Galaxy's version string for the application context.
        return Galaxy.getVersion(BaseApplication.getInstance());
    }

    public static String getNetType() {
        return Galaxy.getDeviceInfo(BaseApplication.getInstance());
    }

    public static void setABTestInfo(String prog) {
        Galaxy.setABTestInfo(prog);
    }

    public static String getDeviceId() {
        return Galaxy.getDeviceId(BaseApplication.getInstance());
    }

    /**
     * 对Event执行字符加密
     *
     * @param data 需要加密的内容
     * @return 加密后的内容
     */
    public static String encrypt(String data) {
        // The result is whatever Galaxy.encrypt returns; no extra encoding is applied here.
        return Galaxy.encrypt(data);
    }

    public static void setLogEnabled(boolean enable) {
        Galaxy.setDebugMode(enable);
    }
}
