package com.netease.pushservice.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import com.netease.pushservice.core.MessageType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.EnumMap;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Helpers of the push service: message JSON, topics, device uuid, worker threads and HTTP.
 */
public class Utils {

    private static final String LOGTAG = LogUtil.makeLogTag(Utils.class);

    /*
     * Names of the values each message type carries, in the order callers pass them
     */
    private static final Map<MessageType, String[]> FIELDS = new EnumMap<MessageType, String[]>(MessageType.class);

    /*
     * Name of the list a message type carries, if any
     */
    private static final Map<MessageType, String> SET_FIELDS = new EnumMap<MessageType, String>(MessageType.class);

    static {
        FIELDS.put(MessageType.register, new String[] { "uuid", "model", "osVersion", "sdkVersion", "key", "time", "sign" });
        FIELDS.put(MessageType.bind, new String[] { "uuid", "model", "osVersion", "sdkVersion", "key", "time", "sign",
                "user", "confirmId", "userSign", "userInfo", "userExtra" });
        FIELDS.put(MessageType.reg_bind, new String[] { "registered", "user", "uuid", "confirmId", "sign", "userSign",
                "time", "userInfo", "userExtra" });
        FIELDS.put(MessageType.cancel_bind, new String[] { "user", "sign", "uuid" });
        FIELDS.put(MessageType.reportInfo, new String[] { "info", "domain", "uuid" });
        FIELDS.put(MessageType.reconnect2, new String[] { "uuid", "broadcast", "attachment", "users" });
        FIELDS.put(MessageType.verify, new String[] { "key", "port" });
        FIELDS.put(MessageType.uninstall, new String[] { "uuid" });
        FIELDS.put(MessageType.ack, new String[] { "user", "type" });
        SET_FIELDS.put(MessageType.uninstall, "domains");
        SET_FIELDS.put(MessageType.ack, "msgIds");
    }

    private static ExecutorService executorService;

    private static final Random random = new Random();

    /**
     * Builds the JSON body of a message: the extra entries, the list (if the type has one) and
     * the values under the names of the type; system messages carry a "code".
     */
    public static String transformJSONData(MessageType type, Map extra, Set<String> set, String... values) {
        JSONObject json = new JSONObject();
        try {
            if (extra != null) {
                for (Object key : extra.keySet()) {
                    json.put(String.valueOf(key), extra.get(key));
                }
            }
            if (set != null && SET_FIELDS.containsKey(type)) {
                json.put(SET_FIELDS.get(type), new JSONArray(set));
            }
            String[] names = FIELDS.containsKey(type) ? FIELDS.get(type) : new String[] { "code" };
            for (int i = 0; i < values.length && i < names.length; i++) {
                json.put(names[i], values[i]);
            }
        } catch (JSONException e) {
            LogUtil.e(LOGTAG, "transform json failed --> JSON exception", e);
        }
        return json.toString();
    }

    /**
     * The topic of a message type for a domain: "domain/type".
     */
    public static String transformTopic(MessageType type, String domain) {
        return domain + "/" + type.toString();
    }

    /**
     * The device's 32 character uuid, made from its Android id and model, so that the service's
     * process and the app's agree on it.
     */
    public static String generateUUID(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String device = androidId + Build.MANUFACTURER + Build.MODEL;
        return UUID.nameUUIDFromBytes(device.getBytes()).toString().replace("-", "");
    }

    public static synchronized ExecutorService getExecutorService() {
        if (executorService == null) {
            executorService = Executors.newCachedThreadPool();
        }
        return executorService;
    }

    /**
     * How many installed push services answer the service action; this one alone gives 1.
     */
    public static int getServiceVersion(Context context) {
        Intent intent = new Intent("netease.pomelo.news.push.messageservice_V1");
        return context.getPackageManager().queryIntentServices(intent, 0).size();
    }

    /**
     * A random wait of at least half of max and less than max milliseconds.
     */
    public static int randomWaitTime(int max) {
        return max / 2 + random.nextInt(max - max / 2);
    }

    public static int getRandomNum(int bound) {
        return random.nextInt(bound);
    }

    /**
     * The body of a GET of url, or null on any failure.
     */
    public static String getHttpResponse(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(3000);
            conn.setReadTimeout(3000);
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toString("utf-8");
        } catch (Exception e) {
            LogUtil.e(LOGTAG, "http get failed --> exception", e);
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
