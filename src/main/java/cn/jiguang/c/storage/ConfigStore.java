/*
 * Static accessors for the SDK's settings and ids, kept in one private shared-preferences file,
 * plus a device id held only in memory. Every lookup goes through prefs. When no Context is given,
 * prefs falls back to CoreConfig.appContext. With neither available, reads return their defaults
 * and writes do nothing, so appContext must be set before any call that passes no Context. Several
 * getters default to another stored value, such as the registration id. reportSession builds a
 * JSON record and hands it to ReportCache for sending.
 */
package cn.jiguang.c.storage;

import android.content.Context;
import android.content.SharedPreferences;

import cn.jiguang.cache.ReportCache;
import cn.jiguang.core.CoreConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK's stored settings and identity (uid, password, registration id, switches), kept in the
 * shared preferences named by PREFS_NAME of CoreConfig.appContext; ids read often are also kept in memory.
 */
public final class ConfigStore {
    public static final String PREFS_NAME = "cn.jiguang.c.storage.ConfigStore";

    /**
     * Held in memory only and never written to the preferences. cacheDeviceId sets it, and
     * clearStoredIds and reset set it back to null.
     */
    private static String cachedDeviceId;

    private ConfigStore() {
    }

    private static SharedPreferences prefs(Context context) {
        // A given context takes precedence. Only a null context falls back to the process-wide
        // appContext.
        Context ctx = context != null ? context : CoreConfig.appContext;
        // Null when both are missing. Each caller turns that into its default value or a no-op.
        return ctx == null ? null : ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static String getString(String key, String defaultValue) {
        SharedPreferences sp = prefs(null);
        return sp == null ? defaultValue : sp.getString(key, defaultValue);
    }

    private static long getLong(String key, long defaultValue) {
        SharedPreferences sp = prefs(null);
        return sp == null ? defaultValue : sp.getLong(key, defaultValue);
    }

    private static boolean getBoolean(Context context, String key, boolean defaultValue) {
        SharedPreferences sp = prefs(context);
        return sp == null ? defaultValue : sp.getBoolean(key, defaultValue);
    }

    /**
     * Only a Boolean keeps its type. Any other value, numbers included, is stored as its toString
     * text. A null value removes the key.
     */
    private static void put(Context context, String key, Object value) {
        SharedPreferences sp = prefs(context);
        if (sp == null) {
            return;
        }
        SharedPreferences.Editor editor = sp.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            editor.putString(key, value.toString());
        }
        // commit writes synchronously, so a read right after sees the new value.
        editor.commit();
    }

    public static long getUid() {
        // 0 stands for no uid stored yet, and isReady relies on that.
        return getLong("uid", 0L);
    }

    public static String getPassword() {
        return getString("password", "");
    }

    public static boolean isReady() {
        // True once a nonzero uid is stored. With no context available this is false, because
        // getUid then returns 0.
        return getUid() != 0L;
    }

    public static String getAppKey() {
        // Read from CoreConfig, not the preferences, so it stays null until whoever starts the SDK
        // sets it.
        return CoreConfig.appKey;
    }

    public static String getChannel() {
        return getString("channel", null);
    }

    public static String getSdkName() {
        return getString("sdk_name", null);
    }

    public static String getClientId() {
        // Without a stored client id this gives the registration id, or null if that is missing
        // too. The fallback is read on every call, even when a client id exists.
        return getString("client_id", getRegistrationId());
    }

    public static String getReportHost() {
        return getString("report_host", null);
    }

    public static String getReportId() {
        // Falls back the same way as getClientId: first to the registration id, then to null.
        return getString("report_id", getRegistrationId());
    }

    public static String getBroadcastTag() {
        return getString("broadcast_tag", "");
    }

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    public static long getReportTimestamp() {
        // A missing timestamp reads as the current time, so it looks like a report made just now
        // rather than never.
        return getLong("report_time", getCurrentTime());
    }

    public static long getAlarmIntervalSeconds() {
        // Defaults to 290 seconds when nothing is stored.
        return getLong("alarm_interval", 290L);
    }

    public static boolean isReportEnabled() {
        // On by default, and also on when no context is available.
        return getBoolean(null, "report_enabled", true);
    }

    public static boolean isReportingEnabled() {
        // Gives the same answer as isReportEnabled, because both read the one stored switch.
        return isReportEnabled();
    }

    public static boolean isCrashEnabled() {
        return getBoolean(null, "crash_enabled", true);
    }

    public static void setCrashEnabled(boolean enabled) {
        put(null, "crash_enabled", enabled);
    }

    public static boolean isAlarmEnabled(Context context) {
        // Off by default. The given context is used ahead of appContext.
        return getBoolean(context, "alarm_enabled", false);
    }

    public static void setAlarmEnabled(Context context, boolean enabled) {
        put(context, "alarm_enabled", enabled);
    }

    public static String getRegistrationId() {
        return getString("registration_id", null);
    }

    public static String getCurrentRegistrationId() {
        return getRegistrationId();
    }

    public static String getStoredRegistrationId() {
        return getString("stored_registration_id", null);
    }

    public static void setRegistrationId(String registrationId) {
        // Writes the same value under two keys so getStoredRegistrationId stays in step. Passing
        // null removes both keys.
        put(null, "registration_id", registrationId);
        put(null, "stored_registration_id", registrationId);
    }

    public static void cacheDeviceId(String deviceId) {
        cachedDeviceId = deviceId;
    }

    public static String getCachedDeviceId() {
        return cachedDeviceId;
    }

    public static void clearStoredIds() {
        // Clears the in-memory id and the two stored device ids. The uid and registration id stay
        // in place.
        cachedDeviceId = null;
        put(null, "device_id_file", null);
        put(null, "hardware_id", null);
    }

    public static String readDeviceIdFile(Context context) {
        SharedPreferences sp = prefs(context);
        // Reads a preference entry, not a file. Null when it is unset or no context is available.
        return sp == null ? null : sp.getString("device_id_file", null);
    }

    public static void saveDeviceIdFile(Context context, String deviceId) {
        put(context, "device_id_file", deviceId);
    }

    public static String getHardwareId(Context context) {
        SharedPreferences sp = prefs(context);
        return sp == null ? null : sp.getString("hardware_id", null);
    }

    public static void setHardwareId(Context context, String hardwareId) {
        put(context, "hardware_id", hardwareId);
    }

    public static String getCachedMacHash() {
        return getString("mac_hash", null);
    }

    public static boolean isDeviceIdChecked() {
        return getBoolean(null, "device_id_checked", false);
    }

    public static String getCheckedDeviceId() {
        return getString("checked_imei", null);
    }

    // The stored imei and android id are both the given ones.
    public static boolean isSameDeviceId(String imei, String androidId) {
        // Calls equals on the arguments, so a null imei or androidId throws NullPointerException.
        // A missing stored value gives false.
        return imei.equals(getString("checked_imei", null)) && androidId.equals(getString("checked_android_id", null));
    }

    // The stored android id and mac are both the given ones.
    public static boolean isSameFingerprint(String androidId, String mac) {
        // Same pattern as isSameDeviceId: a null argument throws, and a missing stored value gives
        // false.
        return androidId.equals(getString("checked_android_id", null)) && mac.equals(getString("checked_mac", null));
    }

    // Tells the server that the session stored under the old registration id now runs under the new one.
    public static void reportSession(long sessionId, String lastRegistrationId, String registrationId,
                                     String deviceId, String appKey) {
        JSONObject json = new JSONObject();
        try {
            json.put("session_id", sessionId);
            json.put("last_registration_id", lastRegistrationId);
            json.put("registration_id", registrationId);
            json.put("device_id", deviceId);
            json.put("app_key", appKey);
        } catch (JSONException e) {
            // If any field fails to go into the JSON, nothing is sent.
            return;
        }
        // Sent through the process-wide context, whichever context the caller holds.
        ReportCache.sendObject(CoreConfig.appContext, json);
    }

    public static void reset(Context context) {
        SharedPreferences sp = prefs(context);
        if (sp != null) {
            // Clears every key in this file, the uid and registration id included.
            sp.edit().clear().commit();
        }
        // Also drops the in-memory device id, so the next getCachedDeviceId returns null.
        cachedDeviceId = null;
    }
}
