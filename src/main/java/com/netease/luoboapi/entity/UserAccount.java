/*
 * Holds the process's live user in static fields. SessionManager sets the URS id, token and
 * session together after a login. RoomController and AppHelper read the session token for their
 * requests. RoomController also reads the URS pair to log in again when the server answers 401.
 * The values survive as long as the process and are not stored on disk.
 */
package com.netease.luoboapi.entity;

/**
 * The live user of this process: the host account (URS id and token) and the live session.
 */
public class UserAccount {

    private static String loginKey;
    private static String userId;
    private static String sessionToken;
    private static String ursId;
    private static String ursToken;

    public static void setLoginKey(String key) {
        loginKey = key;
    }

    public static String getLoginKey() {
        return loginKey;
    }

    /**
     * The login key is kept, so a later login can still send it.
     */
    public static void clear() {
        userId = null;
        sessionToken = null;
        ursId = null;
        ursToken = null;
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static String getUserId() {
        return userId;
    }

    /**
     * Stores all three at once, so the URS pair always matches the session it produced.
     */
    public static void setSession(String urs, String token, String session) {
        ursId = urs;
        ursToken = token;
        sessionToken = session;
    }

    public static String getSessionToken() {
        return sessionToken;
    }

    public static String getUrsId() {
        return ursId;
    }

    public static String getUrsToken() {
        return ursToken;
    }
}
