/*
 * Collects device identifiers and environment details for a push client, keeps a device id in
 * several stores, and manages the client's receivers, jobs, alarms, wake lock and notifications. A
 * static string table is filled once through a five-key XOR decoder, and the methods read their
 * preference keys, intent actions, permission names and log texts from it by index.
 * resolveDeviceId tries the memory cache, then a system setting, then an external-storage file,
 * and otherwise hashes telephony, settings and MAC values with a random UUID, writing the result
 * back to the other stores. getHardwareId has a separate chain through getFallbackDeviceId that
 * ends in getStoredDeviceId. verifyPushComponents checks manifest services, receivers and
 * permissions, and sets CoreConfig flags that registerPushReceiver and scheduleJob read later.
 */
package cn.jiguang.push.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.pm.Signature;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;

import cn.jiguang.core.CoreConfig;
import cn.jiguang.core.alarm.AlarmScheduler;
import cn.jiguang.c.f.ComponentManager;
import cn.jiguang.c.f.WakeLockManager;
import cn.jiguang.cache.ServiceState;
import cn.jiguang.c.storage.ConfigStore;
import cn.jiguang.log.Logger;
import cn.jiguang.reflect.ReflectUtil;

import cn.jpush.android.service.AlarmReceiver;
import cn.jpush.android.service.PushJobService;
import cn.jpush.android.service.PushReceiver;
import cn.jpush.android.service.PushService;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Pattern;

import javax.security.auth.x500.X500Principal;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every member is static, so pushReceiver, wakeLockStartTime, retryCount and the three lists are
 * shared process-wide and are changed in place by the methods below.
 */
public final class PushDeviceUtil {
    /**
     * Each call site reads a fixed index. All 176 slots are set in the static block before any
     * method can run, and slot 1 is the tag passed first to the Logger calls in this class.
     */
    private static final String[] STRINGS = new String[176];
    /**
     * verifyPushComponents fails on the first entry the app has not been granted. Each time that
     * method runs with the service started, it appends one more name built from the package, so
     * repeated calls append the same name again, and checking it twice gives the same answer.
     */
    private static final ArrayList<String> requiredPermissions;
    /**
     * Entries the app has not been granted are only logged as warnings by verifyPushComponents;
     * they never make it fail.
     */
    private static final ArrayList<String> optionalPermissions;
    /**
     * verifyPushComponents also checks these with hasPermission and only logs misses. The fourth
     * entry reuses STRINGS[13], the same name that getWifiMacAddress and getInterfaceMacAddress
     * test before they touch WifiManager.
     */
    private static final ArrayList<String> optionalComponents;
    /**
     * Set by registerPushReceiver before its first registerReceiver call and cleared only after
     * unregisterPushReceiver unregisters it. While it is non-null, registerPushReceiver returns
     * true without registering again.
     */
    private static PushReceiver pushReceiver = null;
    /**
     * Wall-clock milliseconds at the last acquire in acquireWakeLock. releaseWakeLock subtracts it
     * from the current time for its log line and then resets it to 0.
     */
    private static long wakeLockStartTime = 0L;
    /**
     * resolveDeviceId overwrites this with one less than the IdSourceCode constant of the branch
     * that produced the id. The initial 1 holds only until that method first returns.
     */
    public static int retryCount = 1;//用于记录取deviceid 来源
    /**
     * isValidDeviceId rejects any id that equals or starts with one of the four entries added in
     * the static block.
     */
    private static List<String> blockedPrefixes = new ArrayList();

    static {
        // The table is filled in index order before the lists, because the last optionalComponents
        // entry reads STRINGS[13] and would otherwise get null.
        STRINGS[0] = decode("");
        STRINGS[1] = decode("");
        STRINGS[2] = decode("");
        STRINGS[3] = decode("");
        STRINGS[4] = decode("");
        STRINGS[5] = decode("");
        STRINGS[6] = decode("");
        STRINGS[7] = decode("");
        STRINGS[8] = decode("");
        STRINGS[9] = decode("");
        STRINGS[10] = decode("");
        STRINGS[11] = decode("");
        STRINGS[12] = decode("");
        STRINGS[13] = decode("");
        STRINGS[14] = decode("");
        STRINGS[15] = decode("");
        STRINGS[16] = decode("");
        STRINGS[17] = decode("");
        STRINGS[18] = decode("");
        STRINGS[19] = decode("");
        STRINGS[20] = decode("");
        STRINGS[21] = decode("");
        STRINGS[22] = decode("");
        STRINGS[23] = decode("");
        STRINGS[24] = decode("");
        STRINGS[25] = decode("");
        STRINGS[26] = decode("");
        STRINGS[27] = decode("");
        STRINGS[28] = decode("");
        STRINGS[29] = decode("");
        STRINGS[30] = decode("");
        STRINGS[31] = decode("");
        STRINGS[32] = decode("");
        STRINGS[33] = decode("");
        STRINGS[34] = decode("");
        STRINGS[35] = decode("");
        STRINGS[36] = decode("");
        STRINGS[37] = decode("");
        STRINGS[38] = decode("");
        STRINGS[39] = decode("");
        STRINGS[40] = decode("");
        STRINGS[41] = decode("");
        STRINGS[42] = decode("");
        STRINGS[43] = decode("");
        STRINGS[44] = decode("");
        STRINGS[45] = decode("");
        STRINGS[46] = decode("");
        STRINGS[47] = decode("");
        STRINGS[48] = decode("");
        STRINGS[49] = decode("");
        STRINGS[50] = decode("");
        STRINGS[51] = decode("");
        STRINGS[52] = decode("");
        STRINGS[53] = decode("");
        STRINGS[54] = decode("");
        STRINGS[55] = decode("");
        STRINGS[56] = decode("");
        STRINGS[57] = decode("");
        STRINGS[58] = decode("");
        STRINGS[59] = decode("");
        STRINGS[60] = decode("");
        STRINGS[61] = decode("");
        STRINGS[62] = decode("");
        STRINGS[63] = decode("");
        STRINGS[64] = decode("");
        STRINGS[65] = decode("");
        STRINGS[66] = decode("");
        STRINGS[67] = decode("");
        STRINGS[68] = decode("");
        STRINGS[69] = decode("");
        STRINGS[70] = decode("");
        STRINGS[71] = decode("");
        STRINGS[72] = decode("");
        STRINGS[73] = decode("");
        STRINGS[74] = decode("");
        STRINGS[75] = decode("");
        STRINGS[76] = decode("");
        STRINGS[77] = decode("");
        STRINGS[78] = decode("");
        STRINGS[79] = decode("");
        STRINGS[80] = decode("");
        STRINGS[81] = decode("");
        STRINGS[82] = decode("");
        STRINGS[83] = decode("");
        STRINGS[84] = decode("");
        STRINGS[85] = decode("");
        STRINGS[86] = decode("");
        STRINGS[87] = decode("");
        STRINGS[88] = decode("");
        STRINGS[89] = decode("");
        STRINGS[90] = decode("");
        STRINGS[91] = decode("");
        STRINGS[92] = decode("");
        STRINGS[93] = decode("");
        STRINGS[94] = decode("");
        STRINGS[95] = decode("");
        STRINGS[96] = decode("");
        STRINGS[97] = decode("");
        STRINGS[98] = decode("");
        STRINGS[99] = decode("");
        STRINGS[100] = decode("");
        STRINGS[101] = decode("");
        STRINGS[102] = decode("");
        STRINGS[103] = decode("");
        STRINGS[104] = decode("");
        STRINGS[105] = decode("");
        STRINGS[106] = decode("");
        STRINGS[107] = decode("");
        STRINGS[108] = decode("");
        STRINGS[109] = decode("");
        STRINGS[110] = decode("");
        STRINGS[111] = decode("");
        STRINGS[112] = decode("");
        STRINGS[113] = decode("");
        STRINGS[114] = decode("");
        STRINGS[115] = decode("");
        STRINGS[116] = decode("");
        STRINGS[117] = decode("");
        STRINGS[118] = decode("");
        STRINGS[119] = decode("");
        STRINGS[120] = decode("");
        STRINGS[121] = decode("");
        STRINGS[122] = decode("");
        STRINGS[123] = decode("");
        STRINGS[124] = decode("");
        STRINGS[125] = decode("");
        STRINGS[126] = decode("");
        STRINGS[127] = decode("");
        STRINGS[128] = decode("");
        STRINGS[129] = decode("");
        STRINGS[130] = decode("");
        STRINGS[131] = decode("");
        STRINGS[132] = decode("");
        STRINGS[133] = decode("");
        STRINGS[134] = decode("");
        STRINGS[135] = decode("");
        STRINGS[136] = decode("");
        STRINGS[137] = decode("");
        STRINGS[138] = decode("");
        STRINGS[139] = decode("");
        STRINGS[140] = decode("");
        STRINGS[141] = decode("");
        STRINGS[142] = decode("");
        STRINGS[143] = decode("");
        STRINGS[144] = decode("");
        STRINGS[145] = decode("");
        STRINGS[146] = decode("");
        STRINGS[147] = decode("");
        STRINGS[148] = decode("");
        STRINGS[149] = decode("");
        STRINGS[150] = decode("");
        STRINGS[151] = decode("");
        STRINGS[152] = decode("");
        STRINGS[153] = decode("");
        STRINGS[154] = decode("");
        STRINGS[155] = decode("");
        STRINGS[156] = decode("");
        STRINGS[157] = decode("");
        STRINGS[158] = decode("");
        STRINGS[159] = decode("");
        STRINGS[160] = decode("");
        STRINGS[161] = decode("");
        STRINGS[162] = decode("");
        STRINGS[163] = decode("");
        STRINGS[164] = decode("");
        STRINGS[165] = decode("");
        STRINGS[166] = decode("");
        STRINGS[167] = decode("");
        STRINGS[168] = decode("");
        STRINGS[169] = decode("");
        STRINGS[170] = decode("");
        STRINGS[171] = decode("");
        STRINGS[172] = decode("");
        STRINGS[173] = decode("");
        STRINGS[174] = decode("");
        STRINGS[175] = decode("");

        // Four prefixes. Since startsWith also covers equality, an id equal to a prefix is
        // rejected too.
        blockedPrefixes.add(decode(""));
        blockedPrefixes.add(decode(""));
        blockedPrefixes.add(decode(""));
        blockedPrefixes.add(decode(""));

        // Both lists are final and assigned only here. requiredPermissions starts with three
        // entries and optionalPermissions with two.
        requiredPermissions = new ArrayList<>();
        optionalPermissions = new ArrayList<>();
        requiredPermissions.add(decode(""));
        requiredPermissions.add(decode(""));
        requiredPermissions.add(decode(""));
        optionalPermissions.add(decode(""));
        optionalPermissions.add(decode(""));

        // Four entries in total; the last is the already-decoded STRINGS[13] rather than a fresh
        // decode.
        optionalComponents = new ArrayList<>();
        optionalComponents.add(decode(""));
        optionalComponents.add(decode(""));
        optionalComponents.add(decode(""));
        optionalComponents.add(STRINGS[13]);
    }

    // Every char of the stored literal is XOR-ed with a key cycling through five values
    private static String decode(String paramString) {
        // toCharArray gives a fresh array, so the argument is not changed. XOR is its own inverse,
        // so running the same key cycle over the output restores the input.
        char[] arrayOfChar = paramString.toCharArray();
        for (int i = 0; i < arrayOfChar.length; i++) {
            int k;
            // The key depends only on position modulo five. For example, the seventh char has i =
            // 6, 6 % 5 = 1, so it is XOR-ed with 16, the same key as the second char.
            switch (i % 5) {
                case 0:
                    k = 95;
                    break;
                case 1:
                    k = 16;
                    break;
                case 2:
                    k = 42;
                    break;
                case 3:
                    k = 114;
                    break;
                default:
                    k = 7;
                    break;
            }
            arrayOfChar[i] = (char) (k ^ arrayOfChar[i]);
        }
        // Interning makes equal decoded texts share one instance; an empty input comes back as an
        // empty string.
        return new String(arrayOfChar).intern();
    }

    /**
     * Called from checkDeviceIdChange when the stored id no longer fits the device. It writes an
     * empty string to the system setting and the id file (each write still gated by its own
     * permission checks), so resolveDeviceId skips both afterwards. ConfigStore.clearStoredIds
     * runs first and ComponentManager.reset runs last.
     */
    public static void clearDeviceState(Context paramContext) {
        Logger.debug(STRINGS[1], STRINGS[76]);
        ConfigStore.clearStoredIds();
        writeSystemSettingId(paramContext, "");
        writeDeviceIdToStorage(paramContext, "");
        ComponentManager.getInstance().reset(paramContext);
    }

    /**
     * Last-resort id source for getFallbackDeviceId. It tries the preference value, then
     * ConfigStore's copy of the file id, then the external file itself. It uses a preferences UUID
     * instead when external storage is not mounted or, on API 23+, when either of two permissions
     * is missing.
     */
    private static String getStoredDeviceId(Context paramContext) {
        Logger.debug(STRINGS[1], STRINGS[32]);
        // Mode 0 opens the preferences private to the app. getOrCreatePrefsUuid uses the same file
        // and key STRINGS[33], so a UUID it creates is found here on the next call.
        SharedPreferences localSharedPreferences = paramContext.getSharedPreferences(STRINGS[31], 0);
        String str1 = localSharedPreferences.getString(STRINGS[33], null);
        if (StringUtils.isEmpty(str1)) {
            // Without mounted external storage, the file is not consulted at all, and the
            // preferences UUID becomes the id.
            if (!isExternalStorageMounted()) {
                return getOrCreatePrefsUuid(paramContext);
            } else {
                // ConfigStore's copy is checked before the file. loadOrCreateDeviceIdFile fills it
                // on each successful read or create, so later calls avoid file I/O.
                String str2 = ConfigStore.readDeviceIdFile(paramContext);
                if (TextUtils.isEmpty(str2)) {
                    // The extra permission gate applies only on API 23 and above. Below that, the
                    // code goes straight to the file whenever storage is mounted.
                    if (Build.VERSION.SDK_INT >= 23) if ((!hasPermission(paramContext, STRINGS[17])) || (!hasPermission(paramContext, STRINGS[16])))
                        return getOrCreatePrefsUuid(paramContext);
                    return loadOrCreateDeviceIdFile(paramContext);
                }
                // A non-empty ConfigStore copy is returned as the id without being written back to
                // preferences.
                str1 = str2;
            }
        }
        return str1;
    }

    /**
     * Reads the first line of the external id file, or creates a new id and writes it there.
     * Either way the id is also saved in ConfigStore, so getStoredDeviceId finds it next time
     * without reading the file.
     */
    private static String loadOrCreateDeviceIdFile(Context paranContext) {
        String str1 = getExternalStoragePath();
        // A null storage path stays null, so localFile stays null and both the read and the write
        // are skipped further down.
        if (str1 == null) {
            str1 = null;
        } else {
            str1 = str1 + STRINGS[162];
        }
        File localFile = null;
        // localFile is null only when the storage path is missing or empty. That case reaches the
        // else branch at the end and only logs.
        if (!StringUtils.isEmpty(str1)) localFile = new File(str1);
        try {
            if ((localFile != null) && (localFile.exists())) {
                ArrayList localArrayList = FileUtils.readLines(new FileInputStream(localFile));
                // An existing but empty file falls through to id creation, and the file is then
                // overwritten with the new id.
                if (localArrayList.size() > 0) {
                    String str4 = (String) localArrayList.get(0);
                    ConfigStore.saveDeviceIdFile(paranContext, str4);
                    Logger.verbose(STRINGS[1], STRINGS[166] + str4);
                    return str4;
                }
            }
        } catch (Exception localException) {
            // Any read failure is printed and also falls through to creating a fresh id, so the
            // method still returns a value.
            localException.printStackTrace();
        }
        // The id is the MD5 hex of a name-based UUID made from the current time as decimal text.
        // For example, millis 12345 give the bytes of "12345", which are hashed into a UUID and
        // then hashed again with md5.
        String str2 = md5(UUID.nameUUIDFromBytes((System.currentTimeMillis() + "").getBytes()).toString());

        // The id is saved before the file is written, so a failed write below still leaves it
        // retrievable through ConfigStore.
        ConfigStore.saveDeviceIdFile(paranContext, str2);
        if (localFile != null) {
            try {
                // createNewFile returns false without throwing when the file already exists. Only
                // an IOException ends the method early, and it still returns the new id.
                localFile.createNewFile();
            } catch (IOException localIOException1) {
                Logger.verbose(STRINGS[1], STRINGS[114], localIOException1);
                return str2;
            }
            FileOutputStream localFileOutputStream = null;
            try {
                FileOutputStream localObject = new FileOutputStream(localFile);
                localFileOutputStream = localObject;
                localFileOutputStream.write(str2.getBytes());
                localFileOutputStream.flush();
                Logger.verbose(STRINGS[1], STRINGS[165]);
            } catch (IOException localIOException2) {
                Logger.verbose(STRINGS[1], STRINGS[163], localIOException2);
            } finally {
                // The stream is closed in finally so an exception from write or flush does not
                // leak the descriptor; an error from close itself is ignored.
                if (localFileOutputStream != null) {
                    try {
                        localFileOutputStream.close();
                    } catch (IOException localIOException5) {
                    }
                }
            }
        } else {
            Logger.note(STRINGS[1], STRINGS[164]);
        }
        return str2;
    }

    /**
     * Reuses the key getStoredDeviceId reads. A new random UUID (36 characters) is created only
     * when the key is absent, so a present but empty value is returned unchanged. commit writes
     * synchronously before returning.
     */
    private static String getOrCreatePrefsUuid(Context paramContext) {
        SharedPreferences localSharedPreferences = paramContext.getSharedPreferences(STRINGS[31], 0);
        String str1 = localSharedPreferences.getString(STRINGS[33], null);
        if (str1 == null) {
            str1 = UUID.randomUUID().toString();
            SharedPreferences.Editor localEditor = localSharedPreferences.edit();
            localEditor.putString(STRINGS[33], str1);
            localEditor.commit();
        }
        return str1;
    }

    /**
     * Registers a single PushReceiver at runtime for four filters, or five when
     * CoreConfig.networkJobScheduled is false. Returns true if it is already registered, and false
     * if any registerReceiver call throws.
     */
    private static boolean registerPushReceiver(Context paramContext) {
        Logger.verbose(STRINGS[1], STRINGS[106]);
        try {
            if (pushReceiver == null) {
                pushReceiver = new PushReceiver();

                IntentFilter localIntentFilter1 = new IntentFilter(STRINGS[103]);
                paramContext.registerReceiver(pushReceiver, localIntentFilter1);
                // verifyPushComponents sets this flag after scheduleNetworkJob succeeds. In that
                // case the STRINGS[99] filter is not registered, since the job covers that case.
                if (!CoreConfig.networkJobScheduled) {
                    IntentFilter localIntentFilter2 = new IntentFilter(STRINGS[99]);
                    paramContext.registerReceiver(pushReceiver, localIntentFilter2);
                }
                IntentFilter localIntentFilter3 = new IntentFilter(STRINGS[102]);
                // Filters with a data scheme match only intents whose data has that scheme, so
                // these two actions get their own filters instead of sharing the plain ones.
                localIntentFilter3.addDataScheme(STRINGS[104]);
                IntentFilter localIntentFilter4 = new IntentFilter(STRINGS[105]);
                localIntentFilter4.addDataScheme(STRINGS[104]);
                paramContext.registerReceiver(pushReceiver, localIntentFilter3);
                paramContext.registerReceiver(pushReceiver, localIntentFilter4);
                IntentFilter localIntentFilter5 = new IntentFilter(STRINGS[98]);
                // The category is the app's package, which is also what sendBroadcast adds to its
                // intents. An intent with that category matches only filters that list it, so this
                // filter is where those broadcasts arrive.
                localIntentFilter5.setPriority(1000);
                localIntentFilter5.addCategory(paramContext.getPackageName());
                paramContext.registerReceiver(pushReceiver, localIntentFilter5);
                return true;
            }
            // Already registered: no second registration is made, and success is reported.
            Logger.info(STRINGS[1], STRINGS[100]);
            return true;
        } catch (Exception localException) {
            // pushReceiver was assigned before the first registerReceiver call. If a later call
            // throws, the field stays set, so the next call returns true without retrying.
            Logger.error(STRINGS[1], STRINGS[101] + localException.getMessage());
            return false;
        }
    }

    public static int toUnsignedInt(byte paramByte) {
        // Masking widens without sign extension, so (byte) -1 gives 255 instead of -1.
        return paramByte & 0xFF;
    }

    /**
     * Reports width then height in pixels as decimal text. It returns the STRINGS[77] placeholder
     * when the resources give no DisplayMetrics.
     */
    public static String getScreenResolution(Context paramContext) {
        DisplayMetrics localDisplayMetrics = paramContext.getResources().getDisplayMetrics();
        if (localDisplayMetrics == null) {
            return STRINGS[77];
        }
        int i = localDisplayMetrics.widthPixels;
        int j = localDisplayMetrics.heightPixels;
        return i + "" + j;
    }

    /**
     * Builds one STRINGS[65]-separated record with eight fields: release plus SDK level, model, a
     * manifest metadata value, device, SDK name, the caller's string, a 1/0 flag from the install
     * path, and the screen resolution. A separator follows each of the first seven fields.
     */
    public static String getDeviceInfo(Context paramContext, String paramString) {
        String str1 = Build.VERSION.RELEASE + "" + Integer.toString(Build.VERSION.SDK_INT);
        String str2 = Build.MODEL;
        String str3 = ContextUtils.getMetaData(paramContext, STRINGS[68], STRINGS[69]);
        String str4 = Build.DEVICE;

        // Missing build or metadata values become empty fields, so the field count stays fixed.
        if (TextUtils.isEmpty(str2)) str2 = "";
        if (TextUtils.isEmpty(str4)) str4 = "";
        if (TextUtils.isEmpty(str3)) str3 = "";
        String str5 = ConfigStore.getSdkName();
        // An empty SDK name becomes a single space instead of an empty field.
        if (StringUtils.isEmpty(str5)) {
            str5 = " ";
        }
        String str6 = str1 + STRINGS[65] + str2 + STRINGS[65] + str3 + STRINGS[65] + str4 + STRINGS[65] + str5 + STRINGS[65] + paramString + STRINGS[65];
        String str7 = paramContext.getApplicationInfo().sourceDir;
        boolean bool = false;
        if (StringUtils.isEmpty(str7)) {
            Logger.note(STRINGS[1], STRINGS[66]);
            bool = false;
        } else {
            Logger.debug(STRINGS[1], STRINGS[63] + str7);
            // The flag is 1 only when sourceDir starts with STRINGS[62]. The STRINGS[64] prefix,
            // an unknown prefix and a missing path all give 0; those branches differ only in what
            // they log.
            if (str7.startsWith(STRINGS[62])) {
                bool = true;
            } else if (str7.startsWith(STRINGS[64])) {
                bool = false;
            } else {
                Logger.verbose(STRINGS[1], STRINGS[67]);
                bool = false;
            }
        }
        str6 = str6 + (bool ? 1 : 0) + STRINGS[65] + getScreenResolution(paramContext);
        return str6;
    }

    // Hashes the low byte of every char, not the encoded string bytes
    public static String md5OfChars(String paramString) {
        try {
            // The algorithm name comes from the table. Any exception, including an unknown
            // algorithm, falls through to the log call and an empty result.
            MessageDigest localMessageDigest = MessageDigest.getInstance(STRINGS[59]);
            char[] arrayOfChar = paramString.toCharArray();
            byte[] arrayOfByte1 = new byte[arrayOfChar.length];
            for (int i = 0; i < arrayOfChar.length; i++) {
                // The cast keeps only the low 8 bits of each char. For example, U+0141 and U+0041
                // both become 0x41, so the two strings hash the same.
                arrayOfByte1[i] = (byte) arrayOfChar[i];
            }
            byte[] arrayOfByte2 = localMessageDigest.digest(arrayOfByte1);
            StringBuffer localStringBuffer = new StringBuffer();
            for (int i = 0; i < arrayOfByte2.length; i++) {
                int j = arrayOfByte2[i] & 0xFF;
                if (j < 16) localStringBuffer.append("");
                localStringBuffer.append(Integer.toHexString(j));
            }
            return localStringBuffer.toString();
        } catch (Exception localException) {
        }
        Logger.debug(STRINGS[1], STRINGS[61]);
        return "";
    }

    /**
     * Returns null for a null or empty array, so callers get a payload only when there is
     * something to send. The result has three keys: the array under STRINGS[25], the caller's
     * string under STRINGS[26] and ConfigStore's app key under STRINGS[24].
     */
    public static JSONObject buildArrayPayload(String paramString, JSONArray paramJsonArray) {
        if ((paramJsonArray == null) || (paramJsonArray.length() == 0)) {
            return null;
        }
        JSONObject localJSONObject = new JSONObject();
        try {
            localJSONObject.put(STRINGS[25], paramJsonArray);
            localJSONObject.put(STRINGS[26], paramString);
            localJSONObject.put(STRINGS[24], ConfigStore.getAppKey());
            return localJSONObject;
        } catch (Exception localException) {
            Logger.note(STRINGS[1], localException.getMessage());
        }
        return null;
    }

    /**
     * Same hex formatting as md5, but it hashes the given bytes directly with no charset step. On
     * failure it logs and returns an empty string.
     */
    public static String md5Bytes(byte[] paramArrayOfByte) {
        try {
            MessageDigest localMessageDigest = MessageDigest.getInstance(STRINGS[59]);
            byte[] arrayOfByte = localMessageDigest.digest(paramArrayOfByte);
            StringBuffer localStringBuffer = new StringBuffer();
            for (int i = 0; i < arrayOfByte.length; i++) {
                int j = arrayOfByte[i] & 0xFF;
                if (j < 16) localStringBuffer.append("");
                localStringBuffer.append(Integer.toHexString(j));
            }
            return localStringBuffer.toString();
        } catch (Exception localException) {
        }
        Logger.debug(STRINGS[1], STRINGS[61]);
        return "";
    }

    /**
     * Lists the class names of receivers, in any package, that resolve the intent. When a
     * permission name is given, only receivers whose package has been granted it are kept
     * (checkPermission returns 0 for granted).
     */
    private static List<String> queryReceiverClassNames(Context paramContext, Intent paramIntent, String paramString) {
        ArrayList localArrayList = new ArrayList();
        try {
            List localList = paramContext.getPackageManager().queryBroadcastReceivers(paramIntent, 0);
            PackageManager localPackageManager = paramContext.getPackageManager();
            Iterator localIterator = localList.iterator();
            while (localIterator.hasNext()) {
                ResolveInfo localResolveInfo = (ResolveInfo) localIterator.next();
                // Entries without activityInfo or without a class name are skipped, not added as
                // blanks.
                if (localResolveInfo.activityInfo != null) {
                    String str = localResolveInfo.activityInfo.name;
                    if (!TextUtils.isEmpty(str)) {
                        int i = 1;
                        if (!TextUtils.isEmpty(paramString))
                            i = localPackageManager.checkPermission(paramString, localResolveInfo.activityInfo.packageName) == 0 ? 1 : 0;
                        if (i != 0) {
                            localArrayList.add(str);
                        }
                    }
                }
            }
        } catch (Exception localException) {
        }
        return localArrayList;
    }

    /**
     * Same three-key shape as buildArrayPayload, with a string under STRINGS[25]. A null or empty
     * string yields null instead of a payload.
     */
    public static JSONObject buildPayload(String paramString1, String paramString2) {
        if ((paramString2 == null) || (paramString2.length() == 0)) {
            return null;
        }
        JSONObject localJSONObject = new JSONObject();
        try {
            localJSONObject.put(STRINGS[25], paramString2);
            localJSONObject.put(STRINGS[26], paramString1);
            localJSONObject.put(STRINGS[24], ConfigStore.getAppKey());
            return localJSONObject;
        } catch (Exception localException) {
            Logger.note(STRINGS[1], localException.getMessage());
        }
        return null;
    }

    /**
     * Releases the lock held by WakeLockManager. The lock is created without reference counting,
     * so one release frees it however often it was acquired.
     */
    public static void releaseWakeLock() {
        try {
            PowerManager.WakeLock localWakeLock = WakeLockManager.getInstance().getWakeLock();
            if (localWakeLock == null)
                return;
            else if (!localWakeLock.isHeld()) {
                Logger.trace(STRINGS[1], STRINGS[72]);
            } else {
                try {
                    localWakeLock.release();
                    // If wakeLockStartTime is still 0 (the lock was not taken by acquireWakeLock),
                    // the logged duration is simply the current time in milliseconds.
                    long l1 = System.currentTimeMillis();
                    long l2 = wakeLockStartTime;
                    wakeLockStartTime = 0;
                    Logger.trace(STRINGS[1], STRINGS[73] + (l1 - l2));
                } catch (RuntimeException localRuntimeException) {
                    Logger.debug(STRINGS[1], STRINGS[71], localRuntimeException);
                }
            }
        } catch (IllegalStateException localIllegalStateException) {
            localIllegalStateException.printStackTrace();
            Logger.debug(STRINGS[1], STRINGS[74]);
        } catch (Exception localException) {
            localException.printStackTrace();
            Logger.debug(STRINGS[1], STRINGS[70]);
        }
    }

    /**
     * Shows a fixed-text notification whose tap sends a broadcast to PushReceiver. It does nothing
     * unless verifySignature passes. When PushReceiver is not in the manifest, the message is
     * handed to PostMessageRunnable on the main thread instead.
     */
    public static void showNotification(Context paramContext, String paramString, int paramInt) {
        if (!verifySignature(paramContext)) {
            Logger.trace(STRINGS[1], STRINGS[89]);
            return;
        }
        if (!isReceiverRegistered(paramContext, PushReceiver.class)) {
            new Handler(Looper.getMainLooper()).post(new PostMessageRunnable(paramContext, paramString));
            return;
        }
        Logger.debug(STRINGS[1], STRINGS[94]);
        Intent localIntent = new Intent(paramContext, PushReceiver.class);
        localIntent.setAction(STRINGS[88]);
        localIntent.putExtra(STRINGS[95], true);
        localIntent.putExtra(STRINGS[92], paramString);
        // The STRINGS[26] extra is fixed at -1 here, while the message text travels under
        // STRINGS[92].
        localIntent.putExtra(STRINGS[26], -1);
        // Request code 0 and an intent that differs only in extras resolve to the same
        // PendingIntent on every call, so each notification's tap target is this one shared
        // broadcast.
        PendingIntent localObject1 = PendingIntent.getBroadcast(paramContext, 0, localIntent, 134217728);
        NotificationManager localObject2 = (NotificationManager) paramContext.getSystemService(STRINGS[86]);
        int icon;
        try {
            // The app's own launcher icon is used as the small icon. If the lookup throws, a fixed
            // resource id is used so a small icon is still set.
            icon = paramContext.getPackageManager().getApplicationInfo(paramContext.getApplicationContext().getPackageName(), 0).icon;
        } catch (Exception localException3) {
            Logger.notice(STRINGS[1], STRINGS[96], localException3);
            icon = 17301586;
        }
        String localObject4 = STRINGS[91];
        String str = STRINGS[93];
        long l = System.currentTimeMillis();

        Notification notification;

        if (Build.VERSION.SDK_INT >= 11) {
            // getNotification is the builder's older name for build. The ticker shows the message,
            // while title and text come from STRINGS[91] and STRINGS[93].
            notification = new Notification.Builder(paramContext.getApplicationContext()).setContentTitle(localObject4).setContentText(str).setContentIntent(localObject1).setSmallIcon(icon).setTicker(paramString).setWhen(l).getNotification();
            // Assigning 34 replaces any flags the builder set rather than adding to them.
            notification.flags = 34;
        } else {
            // Before API 11 there is no builder, so the content is set by calling the method named
            // STRINGS[90] reflectively with a Context, two CharSequences and the PendingIntent. If
            // that fails, the notification is still posted, without content.
            notification = new Notification(icon, paramString, l);
            notification.flags = 34;
            try {
                Class localClass = Class.forName(STRINGS[87]);
                Method localMethod = localClass.getDeclaredMethod(STRINGS[90], new Class[]{Context.class, CharSequence.class, CharSequence.class, PendingIntent.class});
                localMethod.invoke(notification, new Object[]{paramContext, localObject4, str, localObject1});
            } catch (Exception localException3) {
                localException3.printStackTrace();
            }
        }
        // The id is the message's hashCode, so posting the same text again replaces the earlier
        // notification instead of adding one.
        if (notification != null)
            localObject2.notify(paramString.hashCode(), notification);
    }

    /**
     * Sends an implicit broadcast carrying the bundle plus a tag under STRINGS[171]. The tag is
     * put into the caller's bundle itself. A null bundle is logged and nothing is sent.
     */
    public static void sendBroadcast(Context paramContext, String paramString, Bundle paramBundle) {
        if (paramBundle == null) {
            Logger.fatal(STRINGS[1], STRINGS[170]);
            return;
        }
        Intent localIntent = new Intent(paramString);
        try {
            paramBundle.putString(STRINGS[171], ConfigStore.getBroadcastTag());
            localIntent.putExtras(paramBundle);
            // With the package as category, only filters that list that category match, such as
            // the one registerPushReceiver adds with priority 1000.
            localIntent.addCategory(paramContext.getPackageName());
            paramContext.sendBroadcast(localIntent);
        } catch (Throwable localThrowable) {
            Logger.error(STRINGS[1], STRINGS[168] + localThrowable.getMessage() + STRINGS[169] + paramString);
            // On failure, the intent is re-sent explicitly to each matching receiver.
            // resendBroadcastToReceivers does this only for action STRINGS[152].
            resendBroadcastToReceivers(paramContext, localIntent, null);
        }
    }

    /**
     * Wraps one key/value pair in a bundle. A null key still sends the broadcast, with only the
     * tag added.
     */
    public static void sendBroadcast(Context paramContext, String paramString1, String paramString2, String paramString3) {
        Bundle localBundle = new Bundle();
        if (paramString2 != null) {
            localBundle.putString(paramString2, paramString3);
        }
        sendBroadcast(paramContext, paramString1, localBundle);
    }

    @TargetApi(21)
    private static boolean scheduleJob(Context paramContext, JobInfo paramJobInfo) {
        if (Build.VERSION.SDK_INT < 21) return false;
        if ((paramContext == null) || (paramJobInfo == null)) return false;
        // The manifest check runs only until a network job has been scheduled once. The service
        // must exist and its permission attribute must equal STRINGS[154]. A missing service makes
        // getServiceInfo throw, which the catch reports with the same message.
        if (!CoreConfig.networkJobScheduled) {
            try {
                ServiceInfo localObject1 = paramContext.getPackageManager().getServiceInfo(new ComponentName(paramContext.getPackageName(), PushJobService.class.getName()), 128);
                if (localObject1 == null)
                {
                    Logger.error(STRINGS[1], STRINGS[51] + PushJobService.class.getName());
                    return false;
                }
                if (!STRINGS[154].equals(localObject1.permission))
                {
                    Logger.error(STRINGS[1], PushJobService.class.getName() + STRINGS[159]);
                    return false;
                }
            }
            catch (Throwable localThrowable)
            {
                Logger.error(STRINGS[1], STRINGS[51] + PushJobService.class.getName());
                return false;
            }
        }

        try {
            int result = 0;
            // A result of 0 or below falls through to the error log and a false return; an
            // exception logs the job id and returns false.
            result = ((JobScheduler) paramContext.getSystemService(STRINGS[157])).schedule(paramJobInfo);

            if (result > 0) return true;
            Logger.error(STRINGS[1], STRINGS[156] + paramJobInfo.getId() + STRINGS[155] + result);
        } catch (Exception localException) {
            Logger.fatal(STRINGS[1], STRINGS[156] + paramJobInfo.getId() + STRINGS[158] + localException.getLocalizedMessage());
        }
        return false;
    }

    /**
     * Checks the manifest through an explicit intent; receivers registered at runtime are not
     * found by queryBroadcastReceivers. Any failure is logged and reported as false.
     */
    private static boolean isReceiverRegistered(Context paramContext, Class<?> paramClass) {
        try {
            boolean bool = paramContext.getPackageManager().queryBroadcastReceivers(new Intent(paramContext, paramClass), 0).isEmpty();
            if (bool) return false;
            return true;
        } catch (Throwable localThrowable) {
            Logger.error(STRINGS[1], STRINGS[75] + localThrowable.getMessage());
        }
        return false;
    }

    /**
     * True when a receiver in this package that handles action paramString2 has exactly the class
     * name paramString1. verifyPushComponents passes getCanonicalName, which equals getName for
     * top-level classes.
     */
    private static boolean isReceiverRegisteredForAction(Context paramContext, String paramString1, String paramString2) {
        try {
            PackageManager localPackageManager = paramContext.getPackageManager();
            Intent localIntent = new Intent(paramString2);
            localIntent.setPackage(paramContext.getPackageName());
            Iterator localIterator = localPackageManager.queryBroadcastReceivers(localIntent, 0).iterator();
            while (true) {
                if (!localIterator.hasNext()) break;
                ResolveInfo localResolveInfo = (ResolveInfo) localIterator.next();
                // Entries without activityInfo or with another class name are skipped; the first
                // exact match returns true.
                if ((localResolveInfo.activityInfo == null) || (!localResolveInfo.activityInfo.name.equals(paramString1)))
                    continue;
                return true;
            }
        } catch (Throwable localThrowable) {
            Logger.error(STRINGS[1], STRINGS[173] + localThrowable.getMessage());
        }
        return false;
    }

    /**
     * Resolves an implicit intent with the given action across all installed packages. True when
     * at least one service answers; a failure is logged and returns false.
     */
    private static boolean isServiceAvailable(Context paramContext, String paramString, boolean paramBoolean) {
        try {
            boolean bool = paramContext.getPackageManager().queryIntentServices(new Intent(paramString), 0).isEmpty();
            if (bool) return false;
            return true;
        } catch (Throwable localThrowable) {
            Logger.error(STRINGS[1], STRINGS[127] + localThrowable.getMessage());
        }
        return false;
    }

    /**
     * Concatenates, with no separator, the trimmed text after the index found by indexOf on every
     * line of file STRINGS[83] that contains STRINGS[82]. A missing file, or no matching line,
     * gives an empty string.
     */
    public static String readCpuSerial() {
        StringBuffer localStringBuffer = new StringBuffer();
        File file = new File(STRINGS[83]);
        if (file.exists()) {
            try {
                BufferedReader localBufferedReader = new BufferedReader(new FileReader(new File(STRINGS[83])));
                String str;
                while ((str = localBufferedReader.readLine()) != null) {
                    if (!str.contains(STRINGS[82])) {
                        continue;
                    }
                    int i = str.indexOf("");
                    // The index must lie inside the line and before its last character. Otherwise
                    // substring(i + 1) would give an empty remainder, so such lines are skipped.
                    if ((i >= 0) && (i < str.length() - 1)) {
                        localStringBuffer.append(str.substring(i + 1).trim());
                    }
                }
                localBufferedReader.close();
            } catch (IOException localIOException) {
            }
        }
        return localStringBuffer.toString();
    }

    /**
     * Hashes the string's bytes in charset STRINGS[60] and returns them as hex. An unknown charset
     * or algorithm is logged and yields an empty string.
     */
    public static String md5(String paramString) {
        try {
            MessageDigest localMessageDigest = MessageDigest.getInstance(STRINGS[59]);
            byte[] arrayOfByte = localMessageDigest.digest(paramString.getBytes(STRINGS[60]));
            StringBuffer localStringBuffer = new StringBuffer();
            for (int i = 0; i < arrayOfByte.length; i++) {
                int j = arrayOfByte[i] & 0xFF;
                if (j < 16)
                    localStringBuffer.append("");
                localStringBuffer.append(Integer.toHexString(j));
            }
            return localStringBuffer.toString();
        } catch (Exception localException) {
        }
        Logger.debug(STRINGS[1], STRINGS[61]);
        return "";
    }

    /**
     * Fallback for sendBroadcast that sends a copy of the intent to each matching receiver class
     * by explicit component. It acts only for action STRINGS[152]; other actions are dropped
     * silently.
     */
    private static void resendBroadcastToReceivers(Context paramContext, Intent paramIntent, String paramString) {
        String str1 = paramIntent.getAction();
        if (!STRINGS[152].equals(str1)) return;
        List localList = queryReceiverClassNames(paramContext, paramIntent, null);
        if (!localList.isEmpty()) {
            Iterator localIterator = localList.iterator();
            while (localIterator.hasNext()) {
                String str2 = (String) localIterator.next();
                try {
                    Intent localObject = (Intent) paramIntent.clone();
                    // The component pairs this app's package with each class name, so names that
                    // came from other packages address classes in this package.
                    localObject.setComponent(new ComponentName(paramContext.getPackageName(), str2));
                    // With no permission name, a plain send is used. The only caller passes null,
                    // so that plain send is what runs there.
                    if (TextUtils.isEmpty(paramString))
                        paramContext.sendBroadcast(localObject);
                    else
                        paramContext.sendBroadcast(localObject, paramString);
                } catch (Exception localException) {
                    // A failed send is logged and the loop moves on, so one bad receiver does not
                    // stop the rest.
                    Logger.error(STRINGS[1], STRINGS[153] + localException.getMessage() + STRINGS[150] + str1);
                }
            }
        } else {
            Logger.error(STRINGS[1], STRINGS[151] + str1);
        }
    }

    /**
     * False when there is no active network, it is not connected, or the lookup throws.
     */
    public static boolean isNetworkConnected(Context paramContext) {
        try {
            NetworkInfo localNetworkInfo = ((ConnectivityManager) paramContext.getSystemService(STRINGS[4])).getActiveNetworkInfo();
            if (localNetworkInfo == null) return false;
            boolean bool = localNetworkInfo.isConnected();
            if (bool) return true;
            return false;
        } catch (Exception localException) {
            localException.printStackTrace();
        }
        return false;
    }

    /**
     * Like isReceiverRegistered but for services: an explicit intent to the class, true when the
     * manifest declares it.
     */
    private static boolean isServiceRegistered(Context paramContext, Class<?> paramClass) {
        try {
            boolean bool = paramContext.getPackageManager().queryIntentServices(new Intent(paramContext, paramClass), 0).isEmpty();
            if (bool) return false;
            return true;
        } catch (Throwable localThrowable) {
            Logger.error(STRINGS[1], STRINGS[160] + localThrowable.getMessage());
        }
        return false;
    }

    /**
     * Checks whether this package has been granted the permission; checkPermission returns 0 when
     * it is granted. A null context or empty name throws inside the try and is caught, so callers
     * just get false.
     */
    public static boolean hasPermission(Context paramContext, String paramString) {
        try {
            if ((paramContext == null) || (TextUtils.isEmpty(paramString))) {
                throw new IllegalArgumentException(STRINGS[10]);
            }
            String str = paramContext.getPackageName();
            PackageManager localPackageManager = paramContext.getPackageManager();
            int i = localPackageManager.checkPermission(paramString, str);
            if (i == 0)
                return true;
        } catch (Exception localException) {
            localException.printStackTrace();
        }
        return false;
    }

    /**
     * Packs three numeric parts split by regex STRINGS[174] into one int as major << 16, minor <<
     * 8, patch. For example 1, 2, 3 give 65536 + 512 + 3 = 66051.
     */
    public static int parseVersionCode(String paramString) {
        String[] arrayOfString = paramString.split(STRINGS[174]);
        // Fewer than three parts throw ArrayIndexOutOfBoundsException, and non-numeric parts throw
        // NumberFormatException; neither is caught here.
        int i = Integer.parseInt(arrayOfString[0]);
        int j = Integer.parseInt(arrayOfString[1]);
        int k = Integer.parseInt(arrayOfString[2]);
        // Parts above 255 spill into the next field. For example 0.256.0 gives 65536, the same as
        // 1.0.0.
        return k + (j << 8) + (i << 16);
    }

    /**
     * Returns the first non-loopback IPv4 address in the order the system lists interfaces, or an
     * empty string when there is none or the lookup throws.
     */
    public static String getLocalIpAddress() {
        try {
            Enumeration localEnumeration1 = NetworkInterface.getNetworkInterfaces();
            while (localEnumeration1.hasMoreElements()) {
                NetworkInterface localNetworkInterface = (NetworkInterface) localEnumeration1.nextElement();
                Enumeration localEnumeration2 = localNetworkInterface.getInetAddresses();
                while (localEnumeration2.hasMoreElements()) {
                    InetAddress localInetAddress = (InetAddress) localEnumeration2.nextElement();
                    if (!localInetAddress.isLoopbackAddress())
                        if ((localInetAddress instanceof Inet4Address))
                            return localInetAddress.getHostAddress().toString();
                }
            }
        } catch (Exception localException) {
            Logger.warn(STRINGS[1], STRINGS[172]);
            localException.printStackTrace();
        }
        return "";
    }

    /**
     * Returns the type name, with the subtype appended when there is one. The STRINGS[97]
     * placeholder is returned when there is no active network, no type name, or an exception.
     */
    public static String getNetworkType(Context paramContext) {
        try {
            NetworkInfo localNetworkInfo = ((ConnectivityManager) paramContext.getSystemService(STRINGS[4])).getActiveNetworkInfo();
            if (localNetworkInfo == null) return STRINGS[97];
            String str1 = localNetworkInfo.getTypeName();
            String str2 = localNetworkInfo.getSubtypeName();
            if (str1 == null) return STRINGS[97];
            if (StringUtils.isEmpty(str2)) return str1;
            return str1 + "" + str2;
        } catch (Exception localException) {
            localException.printStackTrace();
        }
        return STRINGS[97];
    }

    /**
     * Asks WifiManager first, then the network interface. paramString is returned only when both
     * give nothing.
     */
    public static String getDeviceMac(Context paramContext, String paramString) {
        String str1 = getWifiMacAddress(paramContext);
        if (TextUtils.isEmpty(str1))
            str1 = getInterfaceMacAddress(paramContext);
        if (TextUtils.isEmpty(str1))
            return paramString;
        return str1;
    }

    /**
     * Hashes the lowercased MAC followed by Build.MODEL with md5OfChars. getInterfaceMacAddress
     * compares ConfigStore's cached hash against this same formula. A missing MAC gives null, not
     * a hash.
     */
    public static String getMacHash(Context paramContext) {
        try {
            String str1 = getDeviceMac(paramContext, "");
            if (str1 == null) return null;
            if (str1.equals("")) return null;
            Logger.verbose(STRINGS[1], STRINGS[27] + str1);
            return md5OfChars(str1.toLowerCase() + Build.MODEL);
        } catch (Exception localException) {
            Logger.verbose(STRINGS[1], "", localException);
        }
        return null;
    }

    /**
     * Returns the SIM serial when permission STRINGS[81] is granted, otherwise or on error the
     * caller's default. The TelephonyManager call itself may return null.
     */
    public static String getSimSerialNumber2(Context paramContext, String paramString) {
        try {
            if (hasPermission(paramContext, STRINGS[81])) {
                TelephonyManager localTelephonyManager = (TelephonyManager) paramContext.getSystemService(STRINGS[80]);
                return localTelephonyManager.getSimSerialNumber();
            }
        } catch (Exception localException) {
            localException.printStackTrace();
        }
        return paramString;
    }

    /**
     * Compares the storage state to STRINGS[78]. The device-id file paths in this class are used
     * only after this returns true.
     */
    private static boolean isExternalStorageMounted() {
        boolean bool = Environment.getExternalStorageState().equals(STRINGS[78]);

        if (!bool)
            Logger.debug(STRINGS[1], STRINGS[79]);
        return bool;
    }

    /**
     * An id must have at least 10 characters and must not start with a blocked prefix. For
     * example, a 9-character id is rejected before any prefix is checked.
     */
    private static boolean isValidDeviceId(String paramString) {
        if ((!StringUtils.isEmpty(paramString)) && (paramString.length() >= 10)) {
            for (int i = 0; i < blockedPrefixes.size(); i++)
                if (paramString.equals(blockedPrefixes.get(i)) || paramString.startsWith(blockedPrefixes.get(i)))
                    return false;
            return true;
        }
        return false;
    }

    /**
     * Reads the sticky battery broadcast by registering a null receiver, which returns the last
     * intent without subscribing. The STRINGS[8] extra is returned only when the STRINGS[7] extra
     * is 2 or 5; every other case, including a null context, gives -1.
     */
    public static int getChargingBatteryLevel(Context paramContext) {
        if (paramContext != null) {
            IntentFilter localIntentFilter = new IntentFilter(STRINGS[9]);
            Intent localIntent = null;
            try {
                localIntent = paramContext.registerReceiver(null, localIntentFilter);
            } catch (SecurityException localSecurityException) {
                localSecurityException.printStackTrace();
            } catch (Exception localException) {
                localException.printStackTrace();
            }
            if (localIntent != null) {
                int i = localIntent.getIntExtra(STRINGS[7], -1);
                boolean bool = i == 2;
                if (!bool)
                    bool = i == 5;
                if (bool) {
                    return localIntent.getIntExtra(STRINGS[8], -1);
                }
            }
        }
        return -1;
    }

    /**
     * Base directory for both id files: the external storage root plus STRINGS[167], or null when
     * the root cannot be read.
     */
    private static String getExternalStoragePath() {
        String str = null;
        try {
            str = Environment.getExternalStorageDirectory().getPath();
        } catch (ArrayIndexOutOfBoundsException localArrayIndexOutOfBoundsException) {
            localArrayIndexOutOfBoundsException.printStackTrace();
        } catch (Exception localException) {
        }
        if (!StringUtils.isEmpty(str))
            str = str + STRINGS[167];
        return str;
    }

    /**
     * Returns TelephonyManager.getDeviceId when permission STRINGS[81] is granted, otherwise or on
     * error the caller's default.
     */
    public static String getImei(Context paramContext, String paramString) {
        try {
            if (hasPermission(paramContext, STRINGS[81])) {
                TelephonyManager localTelephonyManager = (TelephonyManager) paramContext.getSystemService(STRINGS[80]);
                return localTelephonyManager.getDeviceId();
            }
        } catch (Exception localException) {
            localException.printStackTrace();
        }
        return paramString;
    }

    /**
     * Writes the id as the only content of the file at getDeviceIdFilePath, the one
     * readDeviceIdFile reads. Returns the id on success and null on any failure.
     * loadOrCreateDeviceIdFile uses a different suffix, STRINGS[162].
     */
    private static String writeDeviceIdFile(String paramString) {
        String str1 = getExternalStoragePath();
        if (!StringUtils.isEmpty(str1)) {
            File file = new File(str1);
            if (!file.exists()) {
                try {
                    // mkdir creates only the last directory level, so a missing parent leaves the
                    // directory absent and createNewFile below then fails.
                    file.mkdir();
                } catch (Exception localException) {
                    Logger.verbose(STRINGS[1], STRINGS[119], localException);
                }
            }
            if (StringUtils.isEmpty(getDeviceIdFilePath())) {
                Logger.fatal(STRINGS[1], STRINGS[118]);
                return null;
            }
            File localFile = new File(str1 + STRINGS[85]);

            if (localFile.exists()) {
                try {
                    // The result of delete is ignored. Only a SecurityException stops the method
                    // here.
                    localFile.delete();
                } catch (SecurityException localSecurityException) {
                    return null;
                }
            }
            try {
                localFile.createNewFile();
            } catch (IOException localIOException) {
                Logger.verbose(STRINGS[1], STRINGS[114], localIOException);
                return null;
            }
            FileOutputStream localFileOutputStream = null;
            try {
                FileOutputStream localObject = new FileOutputStream(localFile);
                localFileOutputStream = localObject;
                // getBytes uses the platform default charset, and readDeviceIdFile reads the first
                // line back.
                localFileOutputStream.write(paramString.getBytes());
                localFileOutputStream.flush();
                Logger.verbose(STRINGS[1], STRINGS[116]);
                return paramString;
            } catch (IOException localIOException) {
                Logger.verbose(STRINGS[1], STRINGS[115], localIOException);
                return null;
            } finally {
                if (localFileOutputStream != null) {
                    try {
                        localFileOutputStream.close();
                    } catch (IOException localIOException5) {
                    }
                }
            }
        }
        Logger.note(STRINGS[1], STRINGS[117]);
        return null;
    }

    /**
     * Returns the subscriber id when permission STRINGS[81] is granted, otherwise or on error the
     * caller's default.
     */
    public static String getSubscriberId2(Context paramContext, String paramString) {
        try {
            if (hasPermission(paramContext, STRINGS[81])) {
                TelephonyManager localTelephonyManager = (TelephonyManager) paramContext.getSystemService(STRINGS[80]);
                return localTelephonyManager.getSubscriberId();
            }
        } catch (Exception localException) {
            localException.printStackTrace();
        }
        return paramString;
    }

    // 0, 1 or 2 by which of three patterns the id matches; 0 also for empty ids
    private static int getIdPatternType(String paramString) {
        if (StringUtils.isEmpty(paramString)) {
            Logger.warn(STRINGS[1], STRINGS[113]);
        } else {
            // Patterns are tried in order and the first match wins. An id matching both
            // STRINGS[108] and STRINGS[109] therefore counts as 0, and an id matching none also
            // gives 0.
            if (Pattern.matches(STRINGS[108], paramString)) {
                Logger.verbose(STRINGS[1], STRINGS[110]);
                return 0;
            }
            if (Pattern.matches(STRINGS[109], paramString)) {
                Logger.verbose(STRINGS[1], STRINGS[112]);
                return 1;
            }
            if (Pattern.matches(STRINGS[111], paramString)) {
                Logger.verbose(STRINGS[1], STRINGS[107]);
                return 2;
            }
        }
        return 0;
    }

    /**
     * Null when no storage path is available. Otherwise the path is the base directory plus
     * STRINGS[85].
     */
    private static String getDeviceIdFilePath() {
        String str = getExternalStoragePath();
        if (str == null) {
            return null;
        }
        return str + STRINGS[85];
    }

    /**
     * Returns ConfigStore's hardware id when it passes isValidDeviceId. Otherwise it derives a new
     * one and saves that. A result that fails validation, such as the single space from
     * getFallbackDeviceId, is derived again on the next call.
     */
    public static String getHardwareId(Context paramContext) {
        String str1 = ConfigStore.getHardwareId(paramContext);
        if ((!StringUtils.isEmpty(str1)) && (isValidDeviceId(str1))) {
            return str1;
        }
        String str2 = getFallbackDeviceId(paramContext);
        ConfigStore.setHardwareId(paramContext, str2);
        return str2;
    }

    /**
     * Returns the file's first line, or null when the path is missing, the file does not exist, it
     * has no lines, or reading fails.
     */
    private static String readDeviceIdFile() {
        String str1 = getDeviceIdFilePath();
        if (StringUtils.isEmpty(str1)) {
            Logger.fatal(STRINGS[1], STRINGS[118]);
            return null;
        }
        File file = new File(str1);
        if (file.exists()) {
            try {
                ArrayList localArrayList = FileUtils.readLines(new FileInputStream(file));
                if (localArrayList.size() > 0) {
                    String str3 = (String) localArrayList.get(0);
                    Logger.verbose(STRINGS[1], STRINGS[134] + str3);
                    return str3;
                }
            } catch (Exception localException) {
            }
        }
        String str2 = null;
        return str2;
    }

    /**
     * Settings.Secure lookup under STRINGS[142]; any exception gives an empty string, while the
     * lookup itself may return null.
     */
    public static String getAndroidId(Context paramContext) {
        try {
            return Settings.Secure.getString(paramContext.getContentResolver(), STRINGS[142]);
        } catch (SecurityException localSecurityException) {
        } catch (Exception localException) {
        }
        return "";
    }

    /**
     * Stores a non-empty id in the system setting, the external file and the memory cache, the
     * same three places resolveDeviceId reads in that order. An empty id changes nothing.
     */
    public static void storeDeviceId(Context paramContext, String paramString) {
        if (!StringUtils.isEmpty(paramString)) {
            writeSystemSettingId(paramContext, paramString);
            writeDeviceIdToStorage(paramContext, paramString);
            ConfigStore.cacheDeviceId(paramString);
        }
    }

    /**
     * Checks memory cache, then the system setting, then the external file, and otherwise
     * generates a new id. Each hit is copied to the stores checked after it, never to the one it
     * came from, and retryCount records which branch returned.
     */
    public static String resolveDeviceId(Context paramContext) {
        String str1 = ConfigStore.getCachedDeviceId();//从内存中取deviceID
        String str2;
        Object localObject;
        if (!StringUtils.isEmpty(str1)) {
            retryCount = IdSourceCode.CACHED - 1;
            return str1;
        }

        // str1 is empty at this point, so without the settings permission readSystemSettingId
        // hands it back and this branch is skipped.
        str1 = readSystemSettingId(paramContext, str1);
        if (!StringUtils.isEmpty(str1)) {
            retryCount = IdSourceCode.SYSTEM_SETTINGS - 1;
            // The setting value is copied to the file and the cache; the setting itself is left as
            // it is.
            writeDeviceIdToStorage(paramContext, str1);
            ConfigStore.cacheDeviceId(str1);
            return str1;
        }

        str2 = null; //从SD卡里面获取deviceID
        // Reading the file needs mounted storage and permission STRINGS[17]. On API 23 and above,
        // STRINGS[16] is also required.
        if (!isExternalStorageMounted()) {
            Logger.note(STRINGS[1], STRINGS[175]);
        } else if (hasPermission(paramContext, STRINGS[17])) {
            if (Build.VERSION.SDK_INT >= 23) {
                if (hasPermission(paramContext, STRINGS[17]) && hasPermission(paramContext, STRINGS[16]))
                    str2 = readDeviceIdFile();
            } else {
                str2 = readDeviceIdFile();
            }
        }
        if (!StringUtils.isEmpty(str2)) {
            retryCount = IdSourceCode.FILE - 1;
            writeSystemSettingId(paramContext, str2);
            ConfigStore.cacheDeviceId(str2);
            return str2;
        }

        String str3 = "";
        // The device id from TelephonyManager is mixed in only below API 23; on newer levels that
        // part is an empty string.
        if (Build.VERSION.SDK_INT < 23) {//android6.0 之前
            str3 = getImei(paramContext, str2);
        }
        String str4 = getAndroidId(paramContext);
        String str5 = getDeviceMac(paramContext, "");
        String str6 = UUID.randomUUID().toString();
        // The random UUID makes the hash input different on each run, so two calls on the same
        // device differ even when the other parts are all empty.
        localObject = md5OfChars(str3 + str4 + str5 + str6);

        // md5OfChars returns an empty string when hashing fails; the raw UUID is then used so the
        // id is never empty.
        if (StringUtils.isEmpty((String) localObject))
            localObject = str6;

        // The cache is filled before the slower setting and file writes, so a failed write still
        // leaves the id in use for this process.
        ConfigStore.cacheDeviceId((String) localObject);
        retryCount = IdSourceCode.GENERATED - 1;

        writeSystemSettingId(paramContext, (String) localObject);
        writeDeviceIdToStorage(paramContext, (String) localObject);
        return (String) localObject;
    }

    /**
     * Checks that the permission is defined on the device, not that it has been granted:
     * getPermissionInfo throws for unknown names. Unlike hasPermission, invalid arguments throw
     * IllegalArgumentException to the caller.
     */
    private static boolean hasDeclaredPermission(Context paramContext, String paramString) {
        if ((paramContext == null) || (TextUtils.isEmpty(paramString))) {
            throw new IllegalArgumentException(STRINGS[10]);
        }
        try {
            paramContext.getPackageManager().getPermissionInfo(paramString, 128);
            return true;
        } catch (Throwable localThrowable) {
            Logger.error(STRINGS[1], STRINGS[84] + localThrowable.getMessage());
        }
        return false;
    }

    /**
     * Sets a one-shot alarm to AlarmReceiver ConfigStore's interval after now. For example, an
     * interval of 300 seconds gives a trigger 300000 ms ahead. The PendingIntent matches the one
     * cancelAlarm builds, so cancelAlarm can remove it.
     */
    public static void scheduleAlarm(Context paramContext) {
        Logger.debug(STRINGS[1], STRINGS[132]);
        long l = ConfigStore.getAlarmIntervalSeconds() * 1000;
        long l2 = System.currentTimeMillis() + l;

        Logger.verbose(STRINGS[1], STRINGS[129] + l + STRINGS[128]);
        Intent intent = new Intent(paramContext, AlarmReceiver.class);
        PendingIntent localPendingIntent = PendingIntent.getBroadcast(paramContext, 0, intent, 0);
        AlarmManager localAlarmManager = (AlarmManager) paramContext.getSystemService(STRINGS[3]);
        try {
            // API 19 to 22 use setWindow with a zero-length window, which fires at the exact time.
            // Below 19, setInexactRepeating also repeats every l milliseconds.
            if (Build.VERSION.SDK_INT < 23) {
                if (Build.VERSION.SDK_INT >= 19)
                    localAlarmManager.setWindow(0, l2, 0, localPendingIntent);
                else
                    localAlarmManager.setInexactRepeating(0, l2, l, localPendingIntent);
            } else {
                try {
                    // From API 23 on, the method named STRINGS[131] is called reflectively with
                    // (int, long, PendingIntent). If that throws, the code falls back to the same
                    // setWindow call used on API 19 to 22.
                    ReflectUtil.invokeMethod(localAlarmManager, STRINGS[131], Integer.valueOf(0), Long.valueOf(l2), localPendingIntent);
                } catch (Throwable localThrowable2) {
                    Logger.warn(STRINGS[1], STRINGS[133] + localThrowable2.getMessage());
                    localAlarmManager.setWindow(0, l2, 0, localPendingIntent);
                }
            }
        } catch (Exception localException2) {
            Logger.error(STRINGS[1], STRINGS[130] + localException2.getMessage());
        }
    }

    /**
     * True when PushReceiver-style class paramString is declared in this package's manifest, since
     * getReceiverInfo throws for undeclared components.
     */
    private static boolean isReceiverDeclared(Context paramContext, String paramString) {
        try {
            ComponentName localComponentName = new ComponentName(paramContext.getPackageName(), paramString);
            paramContext.getPackageManager().getReceiverInfo(localComponentName, 128);
            return true;
        } catch (Throwable localThrowable) {
            Logger.error(STRINGS[1], STRINGS[15] + localThrowable.getMessage());
        }
        return false;
    }

    /**
     * Writes to the external file only when storage is mounted and STRINGS[17] is granted, plus
     * STRINGS[16] on API 23 and above. Returns the written id or null.
     */
    private static String writeDeviceIdToStorage(Context paramContext, String paramString) {
        if ((isExternalStorageMounted()) && (hasPermission(paramContext, STRINGS[17]))) {
            if (Build.VERSION.SDK_INT < 23) return writeDeviceIdFile(paramString);
            if ((hasPermission(paramContext, STRINGS[17])) && (hasPermission(paramContext, STRINGS[16])))
                return writeDeviceIdFile(paramString);
        }
        return null;
    }

    /**
     * API 24 and above only. It schedules job 123 for PushJobService with network type 1; reusing
     * id 123 replaces any earlier job with that id.
     */
    public static boolean scheduleNetworkJob(Context paramContext) {
        if (Build.VERSION.SDK_INT < 24) return false;
        JobInfo localJobInfo = new JobInfo.Builder(123, new ComponentName(paramContext, PushJobService.class)).setRequiredNetworkType(1).build();
        return scheduleJob(paramContext, localJobInfo);
    }

    /**
     * Returns the setting stored under STRINGS[29] when permission STRINGS[30] is granted.
     * Otherwise, or if the read throws, it returns the caller's value unchanged, and the setting
     * lookup itself may return null.
     */
    private static String readSystemSettingId(Context paramContext, String paramString) {
        if (hasPermission(paramContext, STRINGS[30])) {
            try {
                paramString = Settings.System.getString(paramContext.getContentResolver(), STRINGS[29]);
            } catch (Exception localException1) {
                Logger.note(STRINGS[1], STRINGS[28]);
            }
        }
        return paramString;
    }

    /**
     * Needs API 21 and permission STRINGS[161]. Job id 124 differs from scheduleNetworkJob's 123,
     * so both jobs can be pending at once, and setPersisted keeps this one across reboots.
     */
    @TargetApi(21)
    public static boolean scheduleUnmeteredJob(Context paramContext) {
        if (Build.VERSION.SDK_INT < 21) return false;
        if (!hasPermission(paramContext, STRINGS[161])) return false;
        JobInfo localJobInfo = new JobInfo.Builder(124, new ComponentName(paramContext, PushJobService.class)).setRequiredNetworkType(2).setPersisted(true).build();
        return scheduleJob(paramContext, localJobInfo);
    }

    /**
     * Unlike isNetworkConnected, this does not catch exceptions; it returns null only when the
     * ConnectivityManager service is missing.
     */
    public static NetworkInfo getActiveNetwork(Context paramContext) {
        ConnectivityManager localConnectivityManager = (ConnectivityManager) paramContext.getSystemService(STRINGS[4]);
        if (localConnectivityManager == null) {
            Logger.warn(STRINGS[1], STRINGS[18]);
            return null;
        }
        return localConnectivityManager.getActiveNetworkInfo();
    }

    /**
     * Returns the value only when permission STRINGS[30] is granted and putString reports success;
     * a failed or refused write yields null.
     */
    private static String writeSystemSettingId(Context paramContext, String paramString) {
        if (hasPermission(paramContext, STRINGS[30])) {
            try {
                boolean bool = Settings.System.putString(paramContext.getContentResolver(), STRINGS[29], paramString);
                if (bool) return paramString;
            } catch (Exception localException1) {
                Logger.note(STRINGS[1], STRINGS[58]);
            }
        } else {
            return null;
        }
        return null;
    }

    /**
     * Rebuilds the same request code, intent and flags as scheduleAlarm, so the PendingIntent
     * matches the alarm and cancel removes it. Failures are only logged.
     */
    public static void cancelAlarm(Context paramContext) {
        Intent intent = new Intent(paramContext, AlarmReceiver.class);
        PendingIntent pi = PendingIntent.getBroadcast(paramContext, 0, intent, 0);
        try {
            AlarmManager localAlarmManager = (AlarmManager) paramContext.getSystemService(STRINGS[3]);
            localAlarmManager.cancel(pi);
        } catch (Exception localException1) {
            Logger.warn(STRINGS[1], STRINGS[2]);
        }
    }

    /**
     * Reads the service's manifest entry and tests its processName against a string built from the
     * package name. An unknown service gives false, and a null processName is caught as
     * NullPointerException and also gives false.
     */
    private static boolean isServiceInOwnProcess(Context paramContext, String paramString) {
        PackageManager localPackageManager = paramContext.getPackageManager();
        ComponentName localComponentName = new ComponentName(paramContext.getPackageName(), paramString);
        try {
            ServiceInfo localServiceInfo = localPackageManager.getServiceInfo(localComponentName, 128);
            Logger.trace(STRINGS[1], STRINGS[5] + localServiceInfo.processName);
            boolean bool = localServiceInfo.processName.contains(paramContext.getPackageName() + "");
            if (bool) return true;
            return false;
        } catch (PackageManager.NameNotFoundException localNameNotFoundException) {
            return false;
        } catch (NullPointerException localNullPointerException) {
            Logger.trace(STRINGS[1], STRINGS[6] + paramString);
            return false;
        }
    }

    public static void acquireWakeLock(Context paramContext) {
        // Any earlier lock is released first, so only one wake lock from this class is held at a
        // time.
        releaseWakeLock();
        try {
            PowerManager localPowerManager = (PowerManager) paramContext.getSystemService(STRINGS[37]);
            // A new lock is created on every call, with level 1 and a tag made from
            // CoreConfig.wakeLockTagPrefix, and handed to WakeLockManager, which releaseWakeLock
            // reads.
            PowerManager.WakeLock localWakeLock = localPowerManager.newWakeLock(1, CoreConfig.wakeLockTagPrefix + STRINGS[35]);
            // Without reference counting, the single release in releaseWakeLock frees the lock
            // however many acquires preceded it.
            localWakeLock.setReferenceCounted(false);
            WakeLockManager.getInstance().setWakeLock(localWakeLock);
            boolean bool = WakeLockManager.getInstance().getWakeLock().isHeld();
            if (!bool) {
                WakeLockManager.getInstance().getWakeLock().acquire();
                wakeLockStartTime = System.currentTimeMillis();
                Logger.trace(STRINGS[1], STRINGS[38]);
            } else {
                Logger.trace(STRINGS[1], STRINGS[36]);
            }
        } catch (IllegalStateException localIllegalStateException) {
            localIllegalStateException.printStackTrace();
            Logger.debug(STRINGS[1], STRINGS[39]);
        } catch (Exception localException) {
            localException.printStackTrace();
            Logger.debug(STRINGS[1], STRINGS[34]);
        }
    }

    /**
     * CoreConfig.appKey wins when it is non-empty. Otherwise the manifest metadata value
     * STRINGS[0] is used, which may be null when the key or metadata is absent.
     */
    public static String getAppKeyFromMetadata(Context paramContext) {
        String str = CoreConfig.appKey;
        if (StringUtils.isEmpty(str)) {
            PackageManager localPackageManager = paramContext.getPackageManager();
            try {
                ApplicationInfo localApplicationInfo = localPackageManager.getApplicationInfo(paramContext.getPackageName(), 128);
                if ((localApplicationInfo != null) && (localApplicationInfo.metaData != null)) {
                    str = localApplicationInfo.metaData.getString(STRINGS[0]);
                }
            } catch (PackageManager.NameNotFoundException localNameNotFoundException) {
            }
        }
        return str;
    }

    /**
     * Decides whether the device has changed since the id was stored, and if so wipes the ids
     * through clearDeviceState. It acts only while ConfigStore reports the check as not done, and
     * it does not set that flag itself.
     */
    public static void checkDeviceIdChange(Context paramContext) {
        if (!ConfigStore.isDeviceIdChecked()) {
            String str1 = ConfigStore.getCheckedDeviceId();
            String str2 = getImei(paramContext, "");
            String str3 = getAndroidId(paramContext);
            if (StringUtils.isEmpty(str3)) str3 = "";
            String str4 = getDeviceMac(paramContext, "");
            if (StringUtils.isEmpty(str4)) str4 = "";
            // Both ids are sorted into pattern types 0, 1 or 2. Two non-zero types that differ
            // must be 1 and 2, which the next test accepts without comparing anything.
            int i = getIdPatternType(str1);
            int j = getIdPatternType(str2);
            if ((i != 0) && (j != 0)) {
                if (((1 == i) && (2 == j)) || ((2 == i) && (1 == j))) {
                    return;
                }
                // With equal types, identical ids are kept only if isSameDeviceId agrees for the
                // device id and Android id. Different ids are kept only if the Android id and MAC
                // still match isSameFingerprint. For example, types 1 and 1 with changed ids but
                // the same fingerprint return early.
                if (i == j) {
                    if (str2.equals(str1)) {
                        if (ConfigStore.isSameDeviceId(str2, str3)) {
                            return;
                        }
                    } else if (ConfigStore.isSameFingerprint(str3, str4)) {
                        return;
                    }
                }
            } else if (ConfigStore.isSameFingerprint(str3, str4)) {
                return;
            }
            // Reached only when no rule above kept the id, which then gets wiped.
            clearDeviceState(paramContext);
        }
    }

    /**
     * Returns true unless metadata STRINGS[145] equals STRINGS[146], STRINGS[147] is non-empty,
     * and STRINGS[149] starts with STRINGS[148]; all three conditions are needed for false.
     */
    public static boolean isRestrictedRom(Context paramContext) {
        boolean bool = true;

        String str1 = ContextUtils.getMetaData(paramContext, STRINGS[145]);
        Logger.debug(STRINGS[1], STRINGS[143] + str1);
        String str2 = ContextUtils.getMetaData(paramContext, STRINGS[147]);
        if ((!TextUtils.isEmpty(str1)) && (STRINGS[146].equals(str1)) && (!TextUtils.isEmpty(str2))) {
            String str3 = ContextUtils.getMetaData(paramContext, STRINGS[149]);
            if ((!TextUtils.isEmpty(str3)) && (str3.startsWith(STRINGS[148]))) {
                bool = false;
                Logger.warn(STRINGS[1], STRINGS[144]);
            }
        }
        return bool;
    }

    /**
     * Computes the diagonal in inches as sqrt((width / xdpi)^2 + (height / ydpi)^2). For example,
     * 1080 by 1920 pixels at 480 dpi gives sqrt(2.25^2 + 4^2) = sqrt(21.0625), about 4.59.
     */
    public static double getScreenSizeInches(Context paramContext) {
        Point localPoint = new Point();
        if ((paramContext instanceof Activity)) {
            Activity localActivity = (Activity) paramContext;
            Display localDisplay = localActivity.getWindowManager().getDefaultDisplay();
            // For an Activity, getRealSize on API 17 and above counts the whole panel, including
            // system bars. The older calls report the usable area only.
            if (Build.VERSION.SDK_INT >= 17) {
                localDisplay.getRealSize(localPoint);
            } else if (Build.VERSION.SDK_INT >= 13) {
                localDisplay.getSize(localPoint);
            } else {
                localPoint.x = localDisplay.getWidth();
                localPoint.y = localDisplay.getHeight();
            }
            Logger.debug(STRINGS[1], STRINGS[136] + localPoint.x + STRINGS[137] + localPoint.y);
        }
        DisplayMetrics localDisplayMetrics = paramContext.getResources().getDisplayMetrics();
        Logger.debug(STRINGS[1], STRINGS[140] + localDisplayMetrics.xdpi + STRINGS[139] + localDisplayMetrics.ydpi);
        double d1;
        double d2;
        if ((paramContext instanceof Activity)) {
            // Dividing the int pixel count by the float dpi gives a float, so no integer
            // truncation happens before squaring.
            d1 = Math.pow(localPoint.x / localDisplayMetrics.xdpi, 2.0D);
            d2 = Math.pow(localPoint.y / localDisplayMetrics.ydpi, 2.0D);
        } else {
            Logger.debug(STRINGS[1], STRINGS[135] + localDisplayMetrics.widthPixels + STRINGS[138] + localDisplayMetrics.heightPixels);
            d1 = Math.pow(localDisplayMetrics.widthPixels / localDisplayMetrics.xdpi, 2.0D);
            d2 = Math.pow(localDisplayMetrics.heightPixels / localDisplayMetrics.ydpi, 2.0D);
        }
        double d3 = Math.sqrt(d1 + d2);
        Logger.debug(STRINGS[1], STRINGS[141] + d3);
        return d3;
    }

    /**
     * Thin wrapper: true when the manifest declares PushService.
     */
    public static boolean isPushServiceRegistered(Context paramContext) {
        if (!isServiceRegistered(paramContext, PushService.class))
            return false;
        return true;
    }

    /**
     * Checks the manifest and permissions the push client needs and returns false on the first
     * hard failure; optional items are only logged. The checks gated on the started service also
     * set CoreConfig.serviceInMainProcess and networkJobScheduled, so those flags change even when
     * a later check fails.
     */
    public static boolean verifyPushComponents(Context paramContext) {
        Logger.info(STRINGS[1], STRINGS[47]);
        if (ServiceState.getInstance().isStarted()) {
            if (!isServiceRegistered(paramContext, PushService.class)) {
                Logger.fatal(STRINGS[1], STRINGS[51] + PushService.class.getCanonicalName());
                return false;
            }

            String str1 = PushService.class.getCanonicalName();
            if (isServiceInOwnProcess(paramContext, str1)) {
                Logger.trace(STRINGS[1], STRINGS[56]);
                CoreConfig.serviceInMainProcess = true;
            } else {
                Logger.trace(STRINGS[1], STRINGS[42]);
                CoreConfig.serviceInMainProcess = false;
            }

            // Scheduling happens before the remaining checks, and its result sets the flag that
            // registerPushReceiver and scheduleJob read.
            if (scheduleNetworkJob(paramContext)) {
                Logger.trace(STRINGS[1], STRINGS[52]);
                CoreConfig.networkJobScheduled = true;
            } else {
                Logger.trace(STRINGS[1], STRINGS[57]);
                CoreConfig.networkJobScheduled = false;
            }

            if (!isServiceAvailable(paramContext, STRINGS[53], false)) {
                Logger.fatal(STRINGS[1], STRINGS[50]);
                return false;
            }

            // The receiver checks run only when ConfigStore reports the alarm as off, and the
            // alarm is enabled through AlarmScheduler before they run.
            if (!ConfigStore.isAlarmEnabled(paramContext)) {
                AlarmScheduler.setEnabled(paramContext, true);

                if (!isReceiverRegistered(paramContext, AlarmReceiver.class)) {
                    Logger.fatal(STRINGS[1], STRINGS[44] + AlarmReceiver.class.getCanonicalName());
                    return false;
                }

                // A PushReceiver missing from the manifest is logged but not fatal. It is
                // registered at runtime instead, and only a failed registration fails the check.
                if (!isReceiverRegistered(paramContext, PushReceiver.class)) {
                    Logger.fatal(STRINGS[1], STRINGS[44] + PushReceiver.class.getCanonicalName());
                    if (!registerPushReceiver(paramContext))
                        return false;
                }

                // Only logs an error when the declared PushReceiver handles action STRINGS[41]; it
                // does not fail the check.
                if (isReceiverRegisteredForAction(paramContext, PushReceiver.class.getCanonicalName(), STRINGS[41]))
                    Logger.error(STRINGS[1], STRINGS[49]);
            }

            // The permission named after the package plus STRINGS[55] must be defined on the
            // device. It is then added to requiredPermissions so the loop below also requires it
            // to be granted.
            String str2 = paramContext.getPackageName() + STRINGS[55];
            if (!hasDeclaredPermission(paramContext, str2)) {
                Logger.fatal(STRINGS[1], STRINGS[45] + str2);
                return false;
            }

            requiredPermissions.add(str2);
        }
        // Runs whether or not the service was started, so the three starting entries are always
        // required.
        for (String str2 : requiredPermissions) {
            if (hasPermission(paramContext.getApplicationContext(), str2)) continue;
            Logger.fatal(STRINGS[1], STRINGS[48] + str2);
            return false;
        }
        // Below API 23, permissions STRINGS[17] and STRINGS[30] are also hard requirements. From
        // 23 on, they are not checked here.
        if (Build.VERSION.SDK_INT < 23) {
            if (!hasPermission(paramContext.getApplicationContext(), STRINGS[17])) {
                Logger.fatal(STRINGS[1], STRINGS[46]);
                return false;
            }

            if (!hasPermission(paramContext.getApplicationContext(), STRINGS[30])) {
                Logger.fatal(STRINGS[1], STRINGS[54]);
                return false;
            }
        }

        for (String str2 : optionalPermissions) {
            if (!hasPermission(paramContext.getApplicationContext(), str2))
                Logger.warn(STRINGS[1], STRINGS[43] + str2);
        }

        // Component names are checked with hasPermission, like the optional permissions, and a
        // miss only adds STRINGS[40] to the warning.
        for (String str2 : optionalComponents) {
            if (!hasPermission(paramContext.getApplicationContext(), str2))
                Logger.warn(STRINGS[1], STRINGS[43] + str2 + STRINGS[40]);
        }
        return true;
    }

    /**
     * Unregisters the runtime PushReceiver only when the manifest does not declare one; in that
     * case the method returns first and leaves the field set. A failed unregister is logged and
     * the field also stays set.
     */
    public static void unregisterPushReceiver(Context paramContext) {
        if (pushReceiver != null) {
            if (isReceiverDeclared(paramContext, PushReceiver.class.getCanonicalName())) return;
            try {
                paramContext.unregisterReceiver(pushReceiver);
                pushReceiver = null;
            } catch (Exception localException) {
                Logger.note(STRINGS[1], localException.getMessage());
            }
        }
    }

    /**
     * Returns an empty string on API 23 and above without asking WifiManager, and also when
     * permission STRINGS[13] is missing. Any exception, including a null connection info, is
     * logged and leaves the empty default.
     */
    private static String getWifiMacAddress(Context paramContext) {
        if (Build.VERSION.SDK_INT >= 23) return "";
        if (!hasPermission(paramContext, STRINGS[13])) return "";
        String macAddress = "";
        try {
            WifiManager localWifiManager = (WifiManager) paramContext.getSystemService(STRINGS[14]);
            WifiInfo localWifiInfo = localWifiManager.getConnectionInfo();
            macAddress = localWifiInfo.getMacAddress();
            Logger.debug(STRINGS[1], STRINGS[12] + macAddress);
        } catch (Exception localException) {
            Logger.debug(STRINGS[1], STRINGS[11], localException);
        }
        return macAddress;
    }

    /**
     * Reads the hardware address of the interface named STRINGS[125], ignoring case, and formats
     * it byte by byte with STRINGS[122]. When Wi-Fi is off or STRINGS[13] is missing, the address
     * is returned only if its hash matches ConfigStore's cached MAC hash.
     */
    private static String getInterfaceMacAddress(Context paramContext) {
        boolean bool = false;
        String str1 = "";
        if (hasPermission(paramContext, STRINGS[13])) {
            WifiManager localWifiManager = (WifiManager) paramContext.getSystemService(STRINGS[14]);
            bool = localWifiManager.isWifiEnabled();
        }
        try {
            Enumeration localEnumeration = NetworkInterface.getNetworkInterfaces();

            while (localEnumeration.hasMoreElements()) {
                NetworkInterface localNetworkInterface = (NetworkInterface) localEnumeration.nextElement();
                if (STRINGS[125].equalsIgnoreCase(localNetworkInterface.getName())) {
                    byte[] arrayOfByte = localNetworkInterface.getHardwareAddress();
                    // An interface with that name but no address does not end the scan; a later
                    // interface with the same name can still match.
                    if ((arrayOfByte == null) || (arrayOfByte.length == 0)) continue;
                    StringBuilder localStringBuilder = new StringBuilder();
                    for (byte b : arrayOfByte)
                        localStringBuilder.append(String.format(STRINGS[122], new Object[]{Byte.valueOf(b)}));
                    // Drops the last character of the formatted bytes, which comes from the final
                    // byte's pattern.
                    if (localStringBuilder.length() > 0)
                        localStringBuilder.deleteCharAt(localStringBuilder.length() - 1);
                    str1 = localStringBuilder.toString();
                    Logger.debug(STRINGS[1], STRINGS[126] + str1);
                    break;
                }
            }
        } catch (Exception localException) {
            Logger.debug(STRINGS[1], STRINGS[121], localException);
        }
        // bool stays false when the permission is missing, not only when Wi-Fi is off, so both
        // cases need the cached hash to match.
        if (!bool) {
            String str2 = ConfigStore.getCachedMacHash();
            // Uses the same lowercased-MAC-plus-model formula as getMacHash, so an address seen
            // earlier while Wi-Fi was on can be confirmed here.
            boolean bool1 = (!TextUtils.isEmpty(str2)) && (!TextUtils.isEmpty(str1)) && (str2.equals(md5OfChars(str1.toLowerCase() + Build.MODEL)));
            if (!bool1) {
                Logger.debug(STRINGS[1], STRINGS[123] + str1);
                return "";
            }
            Logger.debug(STRINGS[1], STRINGS[124] + str1);
        }
        return str1;
    }

    /**
     * True when any signing certificate's subject equals principal STRINGS[22], or when its
     * subject name contains all three fragments. Any failure, including a missing package, leaves
     * false.
     */
    private static boolean verifySignature(Context paramContext) {
        boolean bool2 = false;
        try {
            X500Principal localX500Principal = new X500Principal(STRINGS[22]);
            String[] arrayOfString = {STRINGS[23], STRINGS[21], STRINGS[19]};
            Signature[] arrayOfSignature = paramContext.getPackageManager().getPackageInfo(paramContext.getPackageName(), 64).signatures;
            CertificateFactory localCertificateFactory = CertificateFactory.getInstance(STRINGS[20]);
            for (int i = 0; i < arrayOfSignature.length; i++) {
                X509Certificate localX509Certificate = (X509Certificate) localCertificateFactory.generateCertificate(new ByteArrayInputStream(arrayOfSignature[i].toByteArray()));
                // The loop stops at the first certificate that passes either test; later
                // certificates are not parsed.
                bool2 = localX509Certificate.getSubjectX500Principal().equals(localX500Principal);
                if (bool2)
                    break;
                String str1 = null;
                try {
                    str1 = localX509Certificate.getSubjectX500Principal().getName();
                } catch (Exception localException) {
                }
                if ((str1 != null) &&
                        (str1.contains(arrayOfString[0])) && (str1.contains(arrayOfString[1])) && (str1.contains(arrayOfString[2]))) {
                    bool2 = true;
                    break;
                }
            }
        } catch (PackageManager.NameNotFoundException localNameNotFoundException) {
        } catch (Throwable localThrowable) {
        }
        return bool2;
    }

    /**
     * Tries sources in order and returns the first that passes isValidDeviceId: device id, Android
     * id other than STRINGS[120] (compared in lowercase), then MAC hash. After those comes
     * getStoredDeviceId without validation, with a single space replacing null.
     */
    private static String getFallbackDeviceId(Context paramContext) {
        try {
            String str1 = getImei(paramContext, "");
            if (isValidDeviceId(str1))
                return str1;
            String str2 = getAndroidId(paramContext);
            if ((!StringUtils.isEmpty(str2)) && (isValidDeviceId(str2)) && (!STRINGS[120].equals(str2.toLowerCase(Locale.getDefault()))))
                return str2;
            str1 = getMacHash(paramContext);
            if ((!StringUtils.isEmpty(str1)) && (isValidDeviceId(str1)))
                return str1;
            str2 = getStoredDeviceId(paramContext);
            if (str2 == null) {
                str2 = " ";
            }
            return str2;
        }
        catch (Exception localException) {
            Logger.verbose(STRINGS[1], "", localException);
        }
        // If any step throws, only the stored-id source is tried, and its null is returned as is,
        // with no space substituted.
        return getStoredDeviceId(paramContext);
    }
}
