/*
 * Turns every tracking call into an Event2 and queues it through SessionExecutor inside a
 * SessionManager, which writes it into the stored session JSON. One singleton, built from
 * AppConfig, holds the Session, config values and a pending "once" event. Nothing runs until init
 * creates the instance, and reset discards it. onResume and onPause keep a count of visible
 * screens in Session: the first resume queues a start event, and the last pause schedules
 * finishSessionTask 30000 ms later on the executor worker's handler. That task ends the session
 * unless a resume cancels it first.
 */
package com.netease.galaxy;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class GalaxyCore {

    /**
     * Holds at most one event from trackEventOnce, stored under "event_id" and "event_tag" with an
     * optional "event_append_tag" list. It is read and written from the class-locked
     * trackEventOnce and sendPendingEvent and from their callees.
     */
    private static final Map<String, Object> pendingEventInfo = new HashMap<String, Object>();
    private static GalaxyCore instance;

    private final Session session;
    private final AppConfig config;
    private final String appKey;
    private final String channel;
    private final long versionCode;
    /**
     * The start time passed to startSessionAt. SessionManager sends it with each report via
     * getSessionStartTime, and startSession resets it to 0.
     */
    private long lastStartTime;
    private boolean reportEnabled = false;
    private final String preinstalledChannel;
    /**
     * Runs on the worker handler after the last pause. It exits if the core was reset or the
     * session already ended. Otherwise it notifies the config, flushes the pending once-event and
     * queues an immediate end event. Both are backdated by 30000, matching the delay used in
     * onPause.
     */
    private Runnable finishSessionTask = new Runnable() {

        @Override
        public void run() {
            if (!GalaxyCore.isInitialized() || GalaxyCore.isSessionEnded()) {
                return;
            }
            Logger.log("Finish session action.");
            if (instance.config != null) {
                instance.config.onSessionFinished(Galaxy.getAppContext());
            }
            GalaxyCore.sendPendingEvent(true);
            SessionExecutor.execute(new SessionManager(
                    new Event2("$",
                            Utils.currentTime() - 30000L).setImmediate(true)));
        }
    };

    private GalaxyCore(AppConfig appConfig) {
        session = new Session();
        config = appConfig;
        lastStartTime = 0L;
        // Without a config, every value falls back to empty or zero and reporting stays off.
        if (config != null) {
            appKey = config.getMetaData(Galaxy.getAppContext(),
                    "APPKEY");
            channel = config.getMetaData(Galaxy.getAppContext(),
                    "Channel");
            preinstalledChannel = config.getMetaData(Galaxy.getAppContext(),
                    "Channel_preinstalled");
            versionCode = config.getVersionCode();
            reportEnabled = config.isReportEnabled();
        } else {
            appKey = "";
            channel = "";
            preinstalledChannel = "";
            versionCode = 0L;
            reportEnabled = false;
        }
    }

    static String encrypt(String plainText) {
        // Before init, the text is returned unchanged.
        return !isInitialized() ? plainText : Utils.encrypt(plainText);
    }

    static void reset() {
        if (instance != null) {
            instance = null;
        }
    }

    static void startSessionAt(long startTime) {
        if (!isInitialized()) {
            return;
        }
        instance.lastStartTime = startTime;
        SessionExecutor.execute(new SessionManager(
                new Event2("^").setImmediate(true)));
    }

    static void init(AppConfig appConfig) {
        // Only the first init takes effect. Later calls keep the existing instance and ignore
        // their config until reset.
        if (instance == null) {
            instance = new GalaxyCore(appConfig);
        }
    }

    static void trackEvent(String eventId, String tag) {
        if (!isInitialized() || TextUtils.isEmpty(eventId)) {
            return;
        }
        SessionExecutor.execute(new SessionManager(new Event2(eventId).setGroup(tag)));
    }

    /**
     * Queues one cacheable, session-bound event for each non-empty tag, so each can close a held
     * non-cacheable event with the same name and tag. appendStart backdates each one by 30000, as
     * finishSessionTask does.
     */
    private static void appendEventTags(String eventId, List<String> tags, boolean appendStart) {
        if (TextUtils.isEmpty(eventId) || tags == null || tags.isEmpty()) {
            return;
        }
        for (int i = 0; i < tags.size(); ++i) {
            String tag = tags.get(i);
            if (TextUtils.isEmpty(tag)) {
                continue;
            }
            if (appendStart) {
                SessionExecutor.execute(new SessionManager(
                        new Event2(eventId, Utils.currentTime() - 30000L)
                                .setGroup(tag)
                                .setNeedsSession(true)
                                .setCacheable(true)));
            } else {
                SessionExecutor.execute(new SessionManager(
                        new Event2(eventId)
                                .setGroup(tag)
                                .setNeedsSession(true)
                                .setCacheable(true)));
            }
        }
    }

    static void trackEvent(String eventId, Map<String, Object> tags) {
        if (!isInitialized() || TextUtils.isEmpty(eventId)) {
            return;
        }
        SessionExecutor.execute(new SessionManager(new Event2(eventId).setAttributes(tags)));
    }

    static void trackPageEvent(String eventId, Map<String, Object> tags, String pageName,
                               long duration, float progress) {
        if (!isInitialized() || TextUtils.isEmpty(eventId)) {
            return;
        }
        // Durations of zero or less are stored as 0, so "du" is always written for page events. A
        // negative progress keeps the -1 default, so "pg" is omitted.
        Event2 cacheEvent = new Event2(eventId).setAttributes(tags)
                .setDuration(duration <= 0 ? 0 : duration);
        if (!TextUtils.isEmpty(pageName)) {
            cacheEvent.setPageName(pageName);
        }
        if (progress >= 0.0F) {
            cacheEvent.setProgress(progress);
        }
        SessionExecutor.execute(new SessionManager(cacheEvent));
    }

    static void trackEventWithKv(String eventId, Map<String, Object> tags,
                                 Map<String, Object> keyValues) {
        if (!isInitialized() || TextUtils.isEmpty(eventId)) {
            return;
        }
        // This event is cacheable and session-bound. SessionManager writes it only if a matching
        // non-cacheable event with the same name, group and tags is cached. It then sets "du" to
        // the time since that event and adds keyValues to the existing "kv".
        Event2 cacheEvent = new Event2(eventId).setAttributes(tags).setExtras(keyValues)
                .setNeedsSession(true)
                .setCacheable(true);
        SessionExecutor.execute(new SessionManager(cacheEvent));
    }

    static void setGlobalParams(Map<String, Object> params) {
        if (!isInitialized() || instance.config == null) {
            return;
        }
        instance.config.applyGlobalParams(Galaxy.getAppContext(), params);
    }

    /**
     * Sends a non-cacheable event, which SessionManager caches as the open half of a pair, then
     * records it as pending. The closing half is sent later by the next trackEventOnce, endSession
     * or finishSessionTask. A repeat call with the same id and a non-empty tag is ignored while it
     * is still pending.
     */
    static synchronized void trackEventOnce(String eventId, String tag) {
        if (!isInitialized() || TextUtils.isEmpty(eventId) || isSamePendingEvent(eventId, tag)) {
            return;
        }
        SessionExecutor.execute(new SessionManager(
                new Event2(eventId)
                        .setGroup(tag)
                        .setNeedsSession(true)
                        .setCacheable(false)));
        // storePendingEvent first sends the closing event for any earlier pending pair, so a new
        // id or tag replaces it.
        storePendingEvent(eventId, tag);
    }

    static void trackPassiveEvent(String eventId, Map<String, Object> tags) {
        if (!isInitialized() || TextUtils.isEmpty(eventId)) {
            return;
        }
        SessionExecutor.execute(new SessionManager(
                new Event2(eventId)
                        .setAttributes(tags)
                        .setNeedsSession(true)
                        .setCacheable(false)));
    }

    /**
     * Emits the closing cacheable event for the pending pair, plus one for each appended tag. It
     * always clears the map, even when the id or tag is empty. For example, trackEventOnce("play",
     * "v1") at time 1000 followed by endSession at 5000 yields a "play"/"v1" event with du 4000.
     */
    private static synchronized void sendPendingEvent(boolean appendStart) {
        String eventId = pendingEventInfo.containsKey("event_id")
                ? (String)pendingEventInfo.get("event_id")
                : "";
        String tag = pendingEventInfo.containsKey("event_tag")
                ? (String)pendingEventInfo.get("event_tag")
                : "";
        if (!TextUtils.isEmpty(eventId) && !TextUtils.isEmpty(tag)) {
            if (appendStart) {
                SessionExecutor.execute(new SessionManager(
                        new Event2(eventId, Utils.currentTime() - 30000L)
                                .setGroup(tag)
                                .setNeedsSession(true)
                                .setCacheable(true)));
            } else {
                SessionExecutor.execute(new SessionManager(
                        new Event2(eventId)
                                .setGroup(tag)
                                .setNeedsSession(true)
                                .setCacheable(true)));
            }
            Object tagsObj = pendingEventInfo.containsKey("event_append_tag")
                    ? pendingEventInfo.get("event_append_tag")
                    : null;
            List<String> tags = null;
            if (tagsObj != null && tagsObj instanceof List) {
                tags = (List<String>) tagsObj;
            }
            appendEventTags(eventId, tags, appendStart);
        }
        pendingEventInfo.clear();
    }

    static boolean isSessionEnded() {
        // An uninitialized core counts as ended.
        return !isInitialized() ? true : instance.session.hasNoSessionId();
    }

    static Session getSession() {
        if (!isInitialized()) {
            return null;
        }
        return instance.session;
    }

    static void trackSimpleEvent(String eventId, Map<String, Object> keyValues) {
        if (!isInitialized() || TextUtils.isEmpty(eventId)) {
            return;
        }
        SessionExecutor.execute(new SessionManager(
                new Event2()
                        .setAttributes(keyValues)
                        .setEventType(eventId)));
    }

    /**
     * An empty tag never matches, so each trackEventOnce call without a tag is queued again.
     */
    private static boolean isSamePendingEvent(String eventId, String tag) {
        if (!isInitialized() || TextUtils.isEmpty(eventId) || TextUtils.isEmpty(tag)) {
            return false;
        }
        String eventId2 = pendingEventInfo.containsKey("event_id")
                ? (String)pendingEventInfo.get("event_id")
                : "";
        String tag2 = pendingEventInfo.containsKey("event_tag")
                ? (String)pendingEventInfo.get("event_tag")
                : "";
        return eventId.equals(eventId2) && tag.equals(tag2);
    }

    static String getAppKey() {
        return !isInitialized() ? null : instance.appKey;
    }

    private static void storePendingEvent(String eventId, String tag) {
        if (!isInitialized() || TextUtils.isEmpty(eventId)) {
            return;
        }
        sendPendingEvent(false);
        pendingEventInfo.put("event_id", eventId);
        pendingEventInfo.put("event_tag", tag);
    }

    static String getChannel() {
        return !isInitialized() ? null : instance.channel;
    }

    static String getPreinstalledChannel() {
        return !isInitialized() ? null : instance.preinstalledChannel;
    }

    static long getVersionCode() {
        return !isInitialized() ? 0L : instance.versionCode;
    }

    static boolean isReportEnabled() {
        return !isInitialized() ? false : instance.reportEnabled;
    }

    static long getSessionStartTime() {
        // Read under the class lock.
        synchronized (GalaxyCore.class) {
            return !isInitialized()
                    ? 0L
                    : instance.lastStartTime;
        }
    }

    static boolean isInitialized() {
        return instance != null;
    }

    static void startSession() {
        // Starts with lastStartTime set to 0, which is what getSessionStartTime then reports.
        startSessionAt(0L);
    }

    static void endSession() {
        if (!isInitialized()) {
            return;
        }
        // Sends the closing half of any pending once-event before the end event, so it lands in
        // the session being ended.
        sendPendingEvent(false);
        SessionExecutor.execute(new SessionManager(
                new Event2("$").setImmediate(true)));
    }

    static void onResume() {
        // Acts only on the move from zero to one visible screen. It cancels a scheduled finish, so
        // a quick pause and resume keeps the same session, and then queues an immediate start
        // event.
        if (!isInitialized() || instance.session.incrementCount() != 1) {
            return;
        }
        SessionExecutor.getWorker().getHandler().removeCallbacks(instance.finishSessionTask);
        SessionExecutor.execute(new SessionManager(
                new Event2("^").setImmediate(true)));
    }

    static void onPause() {
        // Acts only when the count reaches zero. Removing the task first keeps a single finish
        // scheduled. The saved pause time lets recoverLastSession close this session at that time
        // if it is still stored when a new session starts.
        if (!isInitialized() || instance.session.decrementCount() != 0) {
            return;
        }
        SessionExecutor.getWorker().getHandler().removeCallbacks(instance.finishSessionTask);
        SessionExecutor.getWorker().getHandler().postDelayed(
                instance.finishSessionTask, 30000L);
        instance.session.saveSessionPauseTime(Galaxy.getAppContext(), Utils.currentTime());
    }
}
