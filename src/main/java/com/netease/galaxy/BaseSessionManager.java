package com.netease.galaxy;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * One task on the session worker. run() starts a session when there is none, ends it on "$" and
 * adds every other event to it. A session's JSON waits in galaxy_session until it is reported.
 */
abstract class BaseSessionManager implements Runnable {

    protected static final Object lock = new Object();
    private static final String SESSION_PREF = "galaxy_session";
    private static final Map<String, JSONObject> sessions = new HashMap<String, JSONObject>();

    protected Context getContext() {
        return Galaxy.getAppContext();
    }

    static JSONObject getSessionJson(Context context, String sessionId) {
        synchronized (lock) {
            if (TextUtils.isEmpty(sessionId)) {
                return null;
            }
            JSONObject sessionJson = sessions.get(sessionId);
            if (sessionJson == null) {
                String saved = Prefs.getString(context, SESSION_PREF, sessionId, null);
                try {
                    sessionJson = saved == null ? null : new JSONObject(saved);
                } catch (Exception e) {
                    Logger.log("Bad session json: " + sessionId);
                }
            }
            return sessionJson;
        }
    }

    static void saveSessionJson(Context context, String sessionId, JSONObject sessionJson) {
        synchronized (lock) {
            if (TextUtils.isEmpty(sessionId) || sessionJson == null) {
                return;
            }
            sessions.put(sessionId, sessionJson);
            Prefs.putString(context, SESSION_PREF, sessionId, sessionJson.toString());
        }
    }

    /**
     * A session whose JSON waits to be reported, or "" when none does.
     */
    static String getPendingSessionId(Context context) {
        synchronized (lock) {
            Iterator<String> ids = Prefs.getPreferences(context, SESSION_PREF).getAll().keySet().iterator();
            return ids.hasNext() ? ids.next() : "";
        }
    }

    static void clearPendingSessions(Context context) {
        synchronized (lock) {
            Prefs.getPreferences(context, SESSION_PREF).edit().clear().commit();
        }
    }

    /**
     * Drops the in-memory JSON of the session; null drops every session's.
     */
    static void removeSession(String sessionId) {
        synchronized (lock) {
            if (sessionId == null) {
                sessions.clear();
            } else {
                sessions.remove(sessionId);
            }
        }
    }

    @Override
    public void run() {
        synchronized (lock) {
            boolean started = false;
            if (isSessionEmpty()) {
                // Without a session there is nothing to end.
                if (isEndEvent()) {
                    return;
                }
                startSession();
                started = true;
            }
            if (isEndEvent()) {
                endSession();
            } else if (started || !isStartEvent()) {
                // A "^" for a session that is still open, a resume within 30 s, adds nothing.
                pauseSession();
            }
            resumeSession();
        }
    }

    protected void resumeSession() {
        Logger.log("Resume session: " + getSessionId());
    }

    protected abstract boolean isStartEvent();

    protected abstract boolean isEndEvent();

    protected abstract String getSessionId();

    protected abstract boolean isSessionEmpty();

    protected abstract void startSession();

    protected abstract void endSession();

    protected abstract void pauseSession();
}
