/*
 * Static helpers for uploads: string storage in the private "eggshell_upload" SharedPreferences
 * file, an AES string encryption step and building a remote upload path. buildUploadPath joins a
 * fixed prefix, an encoded device identifier from getDeviceId2 and either the caller's key or a
 * time-based value.
 */
package com.netease.eggshell.upload;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.netease.newsreader.framework.net.codec.ByteCodec;
import com.netease.newsreader.framework.util.codec.StringEncoder;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

class UploadUtils {
    public static String getPreference(Context context, String key) {
        // Returns null when the key was never stored.
        return context.getSharedPreferences("eggshell_upload", Context.MODE_PRIVATE).getString(key, null);
    }

    /**
     * Builds an AES key spec from a fixed string, requests the cipher by transformation and
     * provider name, and on success returns ByteCodec.encode of the ciphertext read as UTF-8 text.
     * Any exception along the way is printed and the method returns null.
     */
    public static String encrypt(String key) {
        String data = null;
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec("AES_KEY_16_BYTES".getBytes("UTF-8"), "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS7Padding", "");
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
            byte[] rec = cipher.doFinal(key.getBytes("UTF-8"));
            rec = ByteCodec.encode(rec);
            data = new String(rec, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    public static void clearPreferences(Context context) {
        // Removes every entry in this preferences file; apply() writes to disk in the background.
        context.getSharedPreferences("eggshell_upload", Context.MODE_PRIVATE).edit().clear().apply();
    }

    public static void putPreference(Context context, String key, String value) {
        SharedPreferences sp = context.getSharedPreferences("eggshell_upload", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        // apply() updates memory at once and writes to disk in the background without reporting
        // failure.
        editor.apply();
    }

    /**
     * Below Android M returns the first non-empty value of the telephony device ID, the Wi-Fi MAC
     * address, ANDROID_ID and a fixed fallback, not URL-encoded. From M on it joins two tabs,
     * ANDROID_ID and the trimmed serial capped at 20 characters, passes that through
     * ByteCodec.encode and URL-encodes the result.
     */
    private static String getDeviceId2(Context context) throws UnsupportedEncodingException {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String device = manager.getDeviceId();
            if (TextUtils.isEmpty(device)) {
                WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                device = wifi.getConnectionInfo().getMacAddress();
            }
            if (TextUtils.isEmpty(device)) {
                device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            }
            if (TextUtils.isEmpty(device)) {
                device = "000000000000000";
            }
            return device;
        }

        String serial = "";
        // Always true here, since this branch runs only on M or later.
        if (Build.VERSION.SDK_INT > 8) {
            serial = Build.SERIAL;
        }
        // Build.SERIAL can be null, so it is reset to empty before trim().
        if (serial == null) {
            serial = "";
        }
        serial = serial.trim();
        if (serial.length() > 20) {
            serial = serial.substring(0, 20);
        }

        String info = "\t";
        info += "\t" + Settings.Secure
                .getString(context.getContentResolver(), Settings.Secure.ANDROID_ID) + "" + serial;
        byte[] bytes = ByteCodec.encode(info.getBytes());
        return URLEncoder.encode(new String(bytes, "UTF-8"));
    }

    public static String buildUploadPath(Context context, String uniqueKey) {
        StringBuilder path = new StringBuilder("demo_uploads");
        path.append("/");
        try {
            // The identifier is URL-decoded back to text and passed through StringEncoder.encode;
            // no separator is added between it and what follows.
            path.append(StringEncoder.encode(URLDecoder.decode(UploadUtils.getDeviceId2(context), "UTF-8")));
        } catch (UnsupportedEncodingException e) {
            //UTF-8格式不支持的时候
        }

        if (TextUtils.isEmpty(uniqueKey)) {
            // long plus double gives a double, so e.g. 1700000000000 + 512.3 is appended as
            // "1.7000000005123E12".
            path.append(String.valueOf(System.currentTimeMillis() + 1000 * Math.random()));
        } else {
            path.append(uniqueKey);
        }
        return path.toString();
    }
}
