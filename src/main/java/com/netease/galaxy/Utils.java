/*
 * Static helpers that gather the values put into session JSON: device id, channel, version name,
 * network type, and user and A/B info set through the setters. getSessionInfo combines them into
 * one header object. The class also supplies the SDK clock and AES encryption keyed by the app
 * key. userId and abTestInfo are plain static fields, so the values last set are used by later
 * calls.
 */
package com.netease.galaxy;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;

import java.security.MessageDigest;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

/**
 * Device, app and user facts that go into the session JSON, and the SDK's clock and cipher.
 */
class Utils {
    private static String userId;
    private static String abTestInfo;

    static long currentTime() {
        return System.currentTimeMillis();
    }

    /**
     * The system's Android id, or this install's unique id when the system has none.
     */
    static String getDeviceId(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // A null or empty Android id falls back to the install's UUID.
        return TextUtils.isEmpty(androidId) ? getUniqueId(context) : androidId;
    }

    /**
     * A random id made on first use and kept in galaxy_pref.
     */
    static synchronized String getUniqueId(Context context) {
        String uniqueId = Prefs.getString(context, "galaxy_pref", "unique_id", "");
        // Being synchronized means two first callers get one id: the second reads what the first
        // stored instead of making another.
        if (TextUtils.isEmpty(uniqueId)) {
            uniqueId = UUID.randomUUID().toString();
            Prefs.putString(context, "galaxy_pref", "unique_id", uniqueId);
        }
        return uniqueId;
    }

    static String getChannel(Context context) {
        String channel = GalaxyCore.getChannel();
        // A channel set on GalaxyCore wins; otherwise the manifest meta-data "Channel" is read,
        // and a missing entry yields "".
        return TextUtils.isEmpty(channel) ? new AppConfig().getMetaData(context, "Channel") : channel;
    }

    static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The active network's type: "wifi", "mobile", "other" or "none".
     */
    static String getDeviceInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // No manager, no active network, or a network not yet connected all count as "none";
        // GalaxyReceiver skips sending in that case.
        if (info == null || !info.isConnected()) {
            return "none";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "wifi";
        }
        // Any other connected type gives "other".
        return info.getType() == ConnectivityManager.TYPE_MOBILE ? "mobile" : "other";
    }

    static void setUserId(String id) {
        userId = id;
    }

    static void setABTestInfo(String info) {
        abTestInfo = info;
    }

    /**
     * Null until a user id is set.
     */
    static JSONObject getUserInfo() {
        // A null or empty id produces no user object at all.
        if (TextUtils.isEmpty(userId)) {
            return null;
        }
        JSONObject userInfo = new JSONObject();
        JsonUtils.putPath(userInfo, userId, "uid");
        return userInfo;
    }

    static JSONObject getSessionInfo(Context context, String sessionId) {
        JSONObject info = new JSONObject();
        JsonUtils.putPath(info, GalaxyCore.getAppKey(), "ak");
        JsonUtils.putPath(info, getChannel(context), "ch");
        JsonUtils.putPath(info, GalaxyCore.getPreinstalledChannel(), "pch");
        JsonUtils.putPath(info, getVersionName(context), "v");
        // put is used here because putPath takes only String values.
        JsonUtils.put(info, GalaxyCore.getVersionCode(), "vc");
        JsonUtils.putPath(info, "android", "os");
        JsonUtils.putPath(info, Build.VERSION.RELEASE, "osv");
        JsonUtils.putPath(info, Build.MODEL, "m");
        JsonUtils.putPath(info, getDeviceInfo(context), "net");
        // A null abTestInfo, or any other null value, is put as null, which org.json's put treats
        // as removing the key, so the key is simply absent.
        JsonUtils.putPath(info, abTestInfo, "ab");
        return info;
    }

    /**
     * AES with a key made from the app key, in Base64. Empty input is returned as it is.
     */
    static String encrypt(String plainText) {
        if (TextUtils.isEmpty(plainText)) {
            return plainText;
        }
        try {
            // The 16-byte MD5 digest of the app key's text serves as an AES-128 key;
            // String.valueOf turns a null app key into the text "null".
            byte[] key = MessageDigest.getInstance("MD5").digest(
                    String.valueOf(GalaxyCore.getAppKey()).getBytes("UTF-8"));
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            // NO_WRAP keeps the Base64 output on one line with no newlines.
            return Base64.encodeToString(cipher.doFinal(plainText.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            Logger.log("Encrypt failed: " + e);
            // Any failure returns "" instead of the plain text.
            return "";
        }
    }
}
