/*
 * Keeps the current session id, its start time and the count of resumed screens. It mirrors the
 * id, start time and pause time into the "galaxy_pref" preferences, so a later start can recover
 * them. All accessors lock on the instance, which keeps the count and id consistent between
 * GalaxyCore's lifecycle calls and the SessionManager work.
 */
package com.netease.galaxy;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.Random;

class Session {
    private String sessionId;
    private long startTime;
    private Integer count = new Integer(0);

    /**
     * The id is six random letters followed by the current time, for example "cadhfb" plus the
     * time value.
     */
    private String createSessionId() {
        long currentTime = Utils.currentTime();
        String id = randomLetters(6);
        return id + String.valueOf(currentTime);
    }

    private String randomLetters(int length) {
        char[] chars = new char[length];
        Random random = new Random();
        for (int i = 0; i < length; ++i) {
            // nextInt(9) yields 0 to 8, so the letters range from 'a' to 'i'.
            chars[i] = (char)('a' + random.nextInt(9));
        }
        return new String(chars);
    }

    /**
     * Each save also resets the pause time to 0, so a freshly started or cleared session is never
     * taken for a paused one.
     */
    private void saveSession(Context context, String sessionId, long startTime) {
        SharedPreferences prefs = Prefs.getPreferences(context, "galaxy_pref");
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(Constant.SESSION_ID, sessionId);
        editor.putLong(Constant.START_TIME, startTime);
        editor.putLong(Constant.PAUSE_TIME, 0L);
        editor.commit();
    }

    /**
     * Never goes below zero, so an extra onPause cannot make the next onResume return something
     * other than 1.
     */
    int decrementCount() {
        synchronized (this) {
            if (count > 0) {
                count--;
            }
            return count;
        }
    }

    void startSession(Context context) {
        synchronized (this) {
            sessionId = createSessionId();
            startTime = Utils.currentTime();
            saveSession(context, sessionId, startTime);
            Logger.log("Start session, sessionId:" + sessionId
                            + "; session start time:" + startTime);
        }
    }

    void saveSessionPauseTime(Context context, long time) {
        synchronized (this) {
            Prefs.putLong(context, "galaxy_pref", Constant.PAUSE_TIME, time);
        }
    }

    int incrementCount() {
        synchronized (this) {
            return ++count;
        }
    }

    String getSavedSessionId(Context context) {
        synchronized (this) {
            return Prefs.getString(context, "galaxy_pref", Constant.SESSION_ID,
                    "");
        }
    }

    long getSavedStartTime(Context context) {
        synchronized (this) {
            return Prefs.getLong(context, "galaxy_pref", Constant.START_TIME,
                    0L);
        }
    }

    boolean hasNoSessionId() {
        synchronized (this) {
            return TextUtils.isEmpty(sessionId);
        }
    }

    long getSavedPauseTime(Context context) {
        synchronized (this) {
            return Prefs.getLong(context, "galaxy_pref", Constant.PAUSE_TIME,
                    0L);
        }
    }

    String getSessionId() {
        synchronized (this) {
            return sessionId;
        }
    }

    long getStartTime() {
        synchronized (this) {
            return startTime;
        }
    }

    /**
     * Empties the id and count, and persists an empty id with start 0. hasNoSessionId then becomes
     * true and recovery finds nothing to close.
     */
    void clearSession(Context context) {
        synchronized (this) {
            Logger.log("clear session, sessionId:" + sessionId
                    + "; session start time:" + startTime);
            sessionId = "";
            startTime = 0L;
            count = new Integer(0);
            saveSession(context, sessionId, startTime);
        }
    }
}
