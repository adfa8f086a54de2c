/*
 * Applies one Event2 to the stored session JSON through the lifecycle hooks overridden from
 * BaseSessionManager. pauseSession, which endSession also uses, hands the event to processEvent.
 * processEvent appends it to the session's "e" array, merges it under its event type, or holds or
 * drops it. Session JSON is loaded and saved by id through the base class. A static cache, shared
 * by all instances and guarded by the base lock, keeps non-cacheable events per session until a
 * matching cacheable event closes them. Flushing reports the pending session through
 * SessionReporter.
 */
package com.netease.galaxy;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

class SessionManager extends BaseSessionManager {

    /**
     * Maps each session id to its open non-cacheable events. resumeSession drops entries for other
     * sessions, and removeCachedEvent deletes a list once it is empty.
     */
    private static final Map<String, List<JSONObject>> sessionCache = new HashMap<String, List<JSONObject>>();
    private Event2 event;

    SessionManager(Event2 event) {
        this.event = event;
        // A null event becomes an empty one, whose empty name makes processEvent return null, so
        // nothing is written.
        if (this.event == null) {
            this.event = new Event2();
        }
    }

    /**
     * Creates and attaches the "e" array when it is missing, so appendEvent always has a target.
     */
    private JSONArray getEvents(JSONObject sessionJson) {
        if (sessionJson == null) {
            return null;
        }
        JSONArray events = JsonUtils.getJsonArray(sessionJson, "e");
        if (events == null) {
            events = new JSONArray();
            JsonUtils.put(sessionJson, events, "e");
        }
        return events;
    }

    /**
     * Every session JSON carries "s", "u" and "id". Only a freshly started session also gets
     * session info "i" and user info "ui". JSON rebuilt here for a stored session that has none
     * omits them.
     */
    private JSONObject createSessionJson(Context context, String sessionId, boolean justSession) {
        Logger.log("Create session json for sessionId: " + sessionId);
        JSONObject sessionJson = new JSONObject();
        JsonUtils.putPath(sessionJson, sessionId, "s");
        JsonUtils.putPath(sessionJson, Utils.getDeviceId(context), "u");
        JsonUtils.putPath(sessionJson, Utils.getUniqueId(context), "id");
        if (justSession) {
            JSONObject sessionInfoJson = Utils.getSessionInfo(context, sessionId);
            if (sessionInfoJson != null) {
                JsonUtils.put(sessionJson, sessionInfoJson, "i");
            }
            JSONObject userInfoJson = Utils.getUserInfo();
            if (userInfoJson != null) {
                JsonUtils.put(sessionJson, userInfoJson, "ui");
            }
        }
        return sessionJson;
    }

    private JSONObject findCachedEvent(String sessionId, JSONObject eventJson) {
        synchronized (lock) {
            // Returns null here only when both the id is empty and the event is null. An empty id
            // with an event still looks up the map.
            if (TextUtils.isEmpty(sessionId) && eventJson == null) {
                return null;
            }
            List<JSONObject> list = sessionCache.get(sessionId);
            if (list == null) {
                return null;
            }
            int size = list.size();
            for (int i = 0; i < size; i++) {
                JSONObject sessionEvent = list.get(i);
                if (isSameEvent(eventJson, sessionEvent)) {
                    return sessionEvent;
                }
            }
            return null;
        }
    }

    private JSONObject getOrCreateObject(JSONObject parent, String key) {
        if (parent == null || TextUtils.isEmpty(key)) {
            return null;
        }
        JSONObject child = JsonUtils.getJsonObject(parent, key);
        if (child == null) {
            child = new JSONObject();
            JsonUtils.put(parent, child, key);
        }
        return child;
    }

    private void putKeyValues(JSONObject eventJson, Map<String, Object> keyValues) {
        if (eventJson == null || keyValues == null || keyValues.isEmpty()) {
            return;
        }
        // Values go only into an existing "kv", so extras are dropped when the event had no
        // attributes.
        JSONObject eventKvJson = JsonUtils.getJsonObject(eventJson, "kv");
        if (eventKvJson != null) {
            Set<Map.Entry<String, Object>> entrySet = keyValues.entrySet();
            for (Map.Entry<String,Object> kvMap : entrySet) {
                if (kvMap != null) {
                    JsonUtils.put(eventKvJson, kvMap.getValue(), kvMap.getKey());
                }
            }
        }
    }

    private void appendEvent(JSONObject sessionJson, JSONObject eventJson) {
        if (sessionJson != null && eventJson != null) {
            JSONArray events = getEvents(sessionJson);
            if (events != null) {
                events.put(eventJson);
            }
        }
    }

    /**
     * Merges a typed event's attributes into the single object stored under its type key, so
     * repeated events of one type share that object.
     */
    private void putEventUnderKey(JSONObject sessionJson, JSONObject eventJson, String key) {
        if (sessionJson != null && eventJson != null && !TextUtils.isEmpty(key)) {
            JSONObject eventTypeJson = getOrCreateObject(sessionJson, key);
            JsonUtils.merge(eventTypeJson, eventJson);
        }
    }

    private JSONObject processEvent(JSONObject sessionJson) {
        if (sessionJson == null) {
            return null;
        }
        String sessionId = JsonUtils.getString(sessionJson, "s");
        if (TextUtils.isEmpty(sessionId)) {
            return null;
        }
        Logger.log("Do event for session: " + sessionId);
        String key = event.getEventType();
        // An empty type or "e" means a named event appended to "e"; any other type is merged under
        // its own key.
        if (TextUtils.isEmpty(key) || "e".equals(key)) {
            String eventName = event.getName();
            if (TextUtils.isEmpty(eventName)) {
                return null;
            }
            String eventGroup;
            Map<String, Object> attrs;
            JSONObject eventJson;
            long eventTime;
            String pageName;
            long duration;
            float progress;
            long createTime;
            // Start and end markers carry only a name and timestamp. For "$" they also carry the
            // time since the session start, clamped at 0: a start of 1000 and an end at 61000 give
            // du 60000.
            if ("^".equals(eventName)) {
                eventJson = new JSONObject();
                JsonUtils.putPath(eventJson, eventName, "n");
                JsonUtils.put(eventJson, event.getTimestamp(), "ts");
                Logger.log("AddEvent: eventType:" + key + "; eventJson:" + eventJson.toString());
                appendEvent(sessionJson, eventJson);
                return sessionJson;
            } else if ("$".equals(eventName)) {
                eventJson = new JSONObject();
                JsonUtils.putPath(eventJson, eventName, "n");
                JsonUtils.put(eventJson, event.getTimestamp(), "ts");
                long startTime = event.getSession().getStartTime();
                JsonUtils.put(eventJson,
                        Math.max(event.getTimestamp() - startTime, 0L),
                        "du");
                Logger.log("AddEvent: eventType:" + key + "; eventJson:" + eventJson.toString());
                appendEvent(sessionJson, eventJson);
                return sessionJson;
            }
            eventJson = new JSONObject();
            JsonUtils.putPath(eventJson, eventName, "n");
            eventGroup = event.getGroup();
            if (!TextUtils.isEmpty(eventGroup)) {
                JsonUtils.putPath(eventJson, eventGroup, "g");
            }
            attrs = event.getAttributes();
            if (attrs != null && !attrs.isEmpty()) {
                JsonUtils.put(eventJson, new JSONObject(attrs), "kv");
            }
            eventTime = event.getTimestamp();
            JsonUtils.put(eventJson, eventTime, "ts");
            pageName = event.getPageName();
            if (!TextUtils.isEmpty(pageName)) {
                JsonUtils.putPath(eventJson, pageName, "tp");
            }
            duration = event.getDuration();
            // The -1 default from Event2 skips "du", while trackPageEvent always passes at least
            // 0.
            if (duration >= 0L) {
                JsonUtils.put(eventJson, Math.max(0L, duration), "du");
            }
            progress = event.getProgress();
            if (progress >= 0.0F) {
                JsonUtils.put(eventJson, progress, "pg");
            }
            if (event.isNeedsSession()) {
                // A non-cacheable event is held until its matching cacheable event arrives.
                if (!event.isCacheable()) {
                    // A missing or non-positive "du" is set to 0 before caching.
                    createTime = JsonUtils.getLongPath(eventJson, "du");
                    if (createTime <= 0L) {
                        JsonUtils.put(eventJson, 0, "du");
                    }
                    cacheEvent(sessionId, eventJson);
                    return null;
                }
                // Matching uses name, group and "kv" through isSameEvent, and a closing event with
                // no open match is discarded rather than written.
                JSONObject cachedEvent = findCachedEvent(sessionId, eventJson);
                if (cachedEvent == null) {
                    removeCachedEvent(sessionId, eventJson);
                    return null;
                }
                createTime = JsonUtils.getLongPath(cachedEvent, "ts");
                // The duration is the gap between the two halves, clamped at 0. For example,
                // opening at 1000 and closing at 5000 gives du 4000.
                JsonUtils.put(eventJson, Math.max(0L, eventTime - createTime), "du");
                putKeyValues(eventJson, event.getExtras());
                removeCachedEvent(sessionId, eventJson);
            } else {
                // Events that do not need a session record Event2's type, which is 1 unless
                // setNeedsSession was called.
                JsonUtils.put(eventJson, event.getType(), "t");
            }
            Logger.log("AddEvent: eventType:" + key + "; eventJson:" + eventJson.toString());
            appendEvent(sessionJson, eventJson);
            return sessionJson;
        } else {
            Map<String, Object> attributes = event.getAttributes();
            // A typed event without attributes changes nothing, and the session is not saved.
            if (attributes == null || attributes.isEmpty()) {
                return null;
            }
            JSONObject eventKvJson = new JSONObject(attributes);
            Logger.log("AddEvent: eventType:" + key + "; eventJson:" + eventKvJson.toString());
            putEventUnderKey(sessionJson, eventKvJson, key);
            return sessionJson;
        }
    }

    /**
     * An empty id clears the whole cache; otherwise only the given session's open events survive.
     */
    private void removeOtherSessions(String exceptSessionId) {
        synchronized (lock) {
            if (!TextUtils.isEmpty(exceptSessionId)) {
                Iterator<String> sessions = sessionCache.keySet().iterator();
                while (sessions.hasNext()) {
                    if (!exceptSessionId.equals(sessions.next())) {
                        sessions.remove();
                    }
                }
            } else {
                sessionCache.clear();
            }
        }
    }

    private void cacheEvent(String sessionId, JSONObject eventJson) {
        synchronized (lock) {
            // An event equal to one already cached for the session is not added again, so repeated
            // open events keep the first timestamp.
            if (TextUtils.isEmpty(sessionId) && eventJson == null) {
                return;
            }
            JSONObject cachedEvent = findCachedEvent(sessionId, eventJson);
            if (cachedEvent == null) {
                List<JSONObject> list = sessionCache.get(sessionId);
                if (list == null) {
                    list = new ArrayList<JSONObject>();
                    sessionCache.put(sessionId, list);
                }
                list.add(eventJson);
            }
        }
    }

    /**
     * Both names must be non-empty and equal. Groups compare with null equal to null, and the "kv"
     * objects are compared by JsonUtils.jsonEquals.
     */
    private boolean isSameEvent(JSONObject eventJson1, JSONObject eventJson2) {
        String eventName1 = JsonUtils.getString(eventJson1, "n");
        String eventName2 = JsonUtils.getString(eventJson2, "n");
        if (TextUtils.isEmpty(eventName1) || TextUtils.isEmpty(eventName2) || !eventName1.equals(eventName2)) {
            return false;
        }
        String eventGroup1 = JsonUtils.getString(eventJson1, "g");
        String eventGroup2 = JsonUtils.getString(eventJson2, "g");
        if (!TextUtils.equals(eventGroup1, eventGroup2)) {
            return false;
        }
        JSONObject kv1 = JsonUtils.getJsonObject(eventJson1, "kv");
        JSONObject kv2 = JsonUtils.getJsonObject(eventJson2, "kv");
        return JsonUtils.jsonEquals(kv1, kv2);
    }

    private void removeCachedEvent(String sessionId, JSONObject eventJson) {
        synchronized (lock) {
            if (eventJson == null) {
                return;
            }
            JSONObject cachedEvent = findCachedEvent(sessionId, eventJson);
            if (cachedEvent != null) {
                List<JSONObject> list = sessionCache.get(sessionId);
                if (list != null) {
                    list.remove(cachedEvent);
                    if (list.isEmpty()) {
                        sessionCache.remove(sessionId);
                    }
                }
            }
        }
    }

    /**
     * Closes a session left in the paused state. When the saved id, start time and pause time are
     * all present and positive, it appends an end event at the pause time with du equal to pause
     * minus start. For example, a start of 1000 and a pause of 9000 give du 8000. The pause time
     * is then reset to 0, so the same session is not closed twice.
     */
    private void recoverLastSession() {
        String sessionId = event.getSession().getSavedSessionId(getContext());
        long startTime = event.getSession().getSavedStartTime(getContext());
        long pauseTime = event.getSession().getSavedPauseTime(getContext());
        if (!TextUtils.isEmpty(sessionId) && startTime > 0L
                && pauseTime > 0L) {
            Logger.log("Last session, sessionId:" + sessionId
                    + "; session start time: " + startTime
                    + "; session pause time: " + pauseTime);
            JSONObject sessionJson = getSessionJson(getContext(), sessionId);
            if (sessionJson == null) {
                sessionJson = createSessionJson(getContext(), sessionId, false);
            }
            String sessionId2 = JsonUtils.getString(sessionJson, "s");
            // Skips appending when the stored JSON belongs to a different id.
            if (sessionId.equals(sessionId2)) {
                JSONObject eventJson = new JSONObject();
                JsonUtils.putPath(eventJson, "$", "n");
                JsonUtils.put(eventJson, pauseTime, "ts");
                JsonUtils.put(eventJson,
                        Math.max(pauseTime - startTime, 0L),
                        "du");
                appendEvent(sessionJson, eventJson);
                Logger.log("Last session json: " + sessionJson.toString());
                saveSessionJson(getContext(), sessionId, sessionJson);
            }
            event.getSession().saveSessionPauseTime(getContext(), 0L);
        }
    }

    /**
     * Immediate events always flush, and skip-session events never do. Otherwise a flush happens
     * on the first report, when the clock has run backwards, or once the interval has passed. The
     * interval defaults to 300000 when unset and is raised to at least 30000. So a configured
     * 10000 becomes 30000, and with the last report at 100000 and now at 140000, the 40000 gap
     * triggers a flush.
     */
    private boolean shouldFlush() {
        if (event.isSkipSession()) {
            return false;
        }
        if (event.isImmediate()) {
            return true;
        }
        long lastReportTime = SessionReporter.getLastReportTime(getContext());
        if (lastReportTime == 0L) {
            return true;
        }
        long reportInterval = SessionReporter.getReportInterval();
        if (reportInterval <= 0L) {
            reportInterval = 300000L;
        } else if (reportInterval < 30000L) {
            reportInterval = 30000L;
        }
        long currentTime = Utils.currentTime();
        long dur = currentTime - lastReportTime;
        if (dur < 0 || dur > reportInterval) {
            return true;
        }
        return false;
    }

    private void flushSessions() {
        String sessionId = getPendingSessionId(getContext());
        if (!TextUtils.isEmpty(sessionId)) {
            Logger.log("Prepare to send session data: "+ sessionId);
            // Reports using GalaxyCore's recorded start time, then clears the pending sessions
            // before calling removeSession.
            SessionReporter.reportSession(getContext(), sessionId, GalaxyCore.getSessionStartTime());
            clearPendingSessions(getContext());
            removeSession((String) null);
        }
    }

    @Override
    protected boolean isStartEvent() {
        return "^".equals(event.getName());
    }

    @Override
    protected boolean isEndEvent() {
        return "$".equals(event.getName());
    }

    @Override
    protected String getSessionId() {
        return event.getSession().getSessionId();
    }

    @Override
    protected boolean isSessionEmpty() {
        return event.getSession().hasNoSessionId();
    }

    /**
     * A paused earlier session is closed and flushed before anything for the new session is
     * written.
     */
    @Override
    protected void startSession() {
        recoverLastSession();
        flushSessions();
        // For any event other than the start marker, a nested manager runs a synthetic start event
        // on this thread. skipSession stops that nested run from flushing again.
        if (!isStartEvent()) {
            Logger.log("Append start event.");
            Event2 startEvent = new Event2("^");
            startEvent.setSkipSession(true);
            SessionManager manager = new SessionManager(startEvent);
            manager.run();
        } else {
            // Only a real start event creates the new id and the initial session JSON that
            // includes "i" and "ui".
            event.getSession().startSession(getContext());
            String sessionId = getSessionId();
            JSONObject sessionJson = createSessionJson(getContext(), sessionId, true);
            Logger.log("Start session json: " + sessionJson);
            saveSessionJson(getContext(), sessionId, sessionJson);
        }
    }

    @Override
    protected void endSession() {
        // The end event is written through pauseSession while the session id still exists.
        // Clearing first would leave no id to store it under.
        pauseSession();
        event.getSession().clearSession(getContext());
    }

    @Override
    protected void pauseSession() {
        String sessionId = getSessionId();
        JSONObject sessionJson = getSessionJson(getContext(), sessionId);
        if (sessionJson == null) {
            sessionJson = createSessionJson(getContext(), sessionId, false);
        }
        sessionJson = processEvent(sessionJson);
        if (sessionJson != null) {
            saveSessionJson(getContext(), sessionId, sessionJson);
        }
    }

    @Override
    protected void resumeSession() {
        super.resumeSession();
        // Open events cached under other session ids are discarded once this session resumes.
        removeOtherSessions(getSessionId());
        if (shouldFlush()) {
            flushSessions();
        }
    }
}
