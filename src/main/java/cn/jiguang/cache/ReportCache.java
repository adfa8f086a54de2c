/*
 * Keeps a file-backed queue of JSON report events and uploads it in size-limited chunks. The
 * sendArray, sendObject and sendArrayAsync methods queue a ReportTask on a single-thread executor.
 * flushReports merges new events with the queue held in cachedData, which it loads lazily from a
 * private file. It splits the merged list into chunks, adds identity fields through
 * fillReportFields, and passes each chunk to ReportSender.send, whose status decides whether the
 * chunk is dropped, the unsent remainder is rewritten, or the whole cache is cleared. writeCache
 * serialises file writes on a shared lock, trimCache keeps the stored queue under a byte ceiling,
 * and other helpers build the report URL and uid-based signatures.
 */
package cn.jiguang.cache;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import cn.jiguang.api.SdkType;
import cn.jiguang.core.CoreConfig;
import cn.jiguang.core.cache.ReportListener;
import cn.jiguang.core.upload.ReportSender;
import cn.jiguang.c.storage.ConfigStore;
import cn.jiguang.log.Logger;
import cn.jiguang.push.util.PushDeviceUtil;
import cn.jiguang.push.util.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportCache {
    // Strings are stored XOR-obfuscated and decoded when the class is loaded.
    static final String[] stringTable = {
        decode(""), decode(""), decode(""), decode(""), decode(""),
        decode(""), decode(""), decode(""), decode(""), decode(""),
        decode(""), decode(""), decode(""), decode(""), decode(""),
        decode(""), decode(""), decode(""), decode(""), decode(""),
        decode(""), decode(""), decode(""), decode(""), decode(""),
        decode(""), decode(""), decode(""), decode(""), decode(""),
        decode(""), decode(""), decode(""), decode(""), decode(""),
        decode(""), decode(""), decode(""), decode(""), decode(""),
        decode(""), decode(""), decode(""), decode(""), decode(""),
        decode(""), decode(""), decode(""), decode(""), decode(""),
        decode(""), decode(""), decode(""), decode(""), decode(""),
        decode(""), decode(""), decode(""), decode(""), decode(""),
        decode(""), decode(""), decode(""), decode(""), decode("")};

    private static final String baseUrl;
    static final String TAG = ReportCache.class.getSimpleName();
    /**
     * Resolved report URL; empty means not yet resolved, and getReportUrl fills it lazily from
     * ConfigStore on the next call.
     */
    private static String reportUrl = "";
    /**
     * Suffix that setReportUrl and buildUrl append to every report URL they produce.
     */
    private static String pathSuffix;
    private static String host;
    /**
     * One worker thread, so queued ReportTasks run one at a time in submission order rather than
     * in parallel.
     */
    private static ExecutorService executor;
    /**
     * In-memory copy of the cached report object; null means not loaded or cleared, which makes
     * flushReports reload it from the file and makes trimCache do nothing.
     */
    public static JSONObject cachedData;
    /**
     * Monitor taken by writeCache so that writes from the executor thread and from direct callers
     * of saveCache or trimCache do not interleave.
     */
    private static Object lock;

    /**
     * Restores each stored string by XOR-ing every character with a key picked by its index mod 5
     * from the cycle 120, 77, 20, 89, 36; for example, index 7 gives 7 % 5 = 2 and therefore key
     * 20.
     */
    private static String decode(final String s) {
        final char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; ++i) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 120;
                    break;
                case 1:
                    key = 77;
                    break;
                case 2:
                    key = 20;
                    break;
                case 3:
                    key = 89;
                    break;
                default:
                    key = 36;
                    break;
            }
            chars[i] = (char) (key ^ chars[i]);
        }
        return new String(chars).intern();
    }

    /**
     * Uses stringTable[19] as a host name only if it resolves; if the lookup throws, the
     * configured report URL is returned instead, otherwise stringTable[18], stringTable[19] and
     * pathSuffix are concatenated.
     */
    public static String buildUrl(final int n) {
        try {
            // The resolved address is discarded; only whether the lookup throws matters, and
            // resolution can block the calling thread while it waits on the network.
            InetAddress.getByName(stringTable[19]);
        }
        catch (Exception ex) {
            Logger.debugWithThrowable(ReportCache.TAG, stringTable[17], ex);
            return getReportUrl();
        }
        return stringTable[18] + stringTable[19] + ReportCache.pathSuffix;
    }

    /**
     * Same resolution test as buildUrl, but appends the caller's path and falls back silently
     * without logging.
     */
    public static String buildUrlWithPath(final String str) {
        try {
            InetAddress.getByName(stringTable[19]);
        }
        catch (Exception ex) {
            return getReportUrl();
        }
        return stringTable[18] + stringTable[19] + str;
    }

    /**
     * Accepts null and swallows IOException, so the finally blocks that call it cannot replace an
     * earlier return value or exception.
     */
    public static void closeQuietly(final Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            }
            catch (IOException ex) {}
        }
    }

    /**
     * Refreshes reportUrl first, which may pull it from ConfigStore, then requires an exact,
     * non-empty string match.
     */
    public static boolean matchesReportUrl(final String s) {
        reportUrl = getReportUrl();
        return !StringUtils.isEmpty(s) && !StringUtils.isEmpty(ReportCache.reportUrl) && s.equals(ReportCache.reportUrl);
    }

    private static String getReportUrl() {
        if (StringUtils.isEmpty(ReportCache.reportUrl)) {
            setReportUrl(ConfigStore.getReportHost());
        }
        return ReportCache.reportUrl;
    }

    /**
     * Normalises the URL so that repeated calls never double the parts: the stringTable[62] prefix
     * is added only if missing and pathSuffix is appended only if missing. Empty input returns ""
     * and leaves the stored URL untouched.
     */
    public static String setReportUrl(String reportUrl) {
        if (StringUtils.isEmpty(reportUrl)) {
            Logger.warn(ReportCache.TAG, stringTable[64]);
            return "";
        }
        if (!reportUrl.startsWith(stringTable[62])) {
            reportUrl = stringTable[62] + reportUrl;
        }
        if (!reportUrl.endsWith(ReportCache.pathSuffix)) {
            reportUrl += ReportCache.pathSuffix;
        }
        ReportCache.reportUrl = reportUrl;
        Logger.verbose(ReportCache.TAG, stringTable[63] + ReportCache.reportUrl);
        return ReportCache.reportUrl;
    }

    /**
     * Returns null when no uid is stored (uid 0) or the digest comes back empty; otherwise the uid
     * followed by md5(uid + md5(password)), e.g. uid 42 gives "42" + md5("42" + md5(password)).
     */
    public static String getToken() {
        final long s = ConfigStore.getUid();
        if (0L == s) {
            Logger.debug(ReportCache.TAG, stringTable[40]);
        }
        else {
            final String md5 = PushDeviceUtil.md5(ConfigStore.getPassword());
            final String signature = PushDeviceUtil.md5(s + md5);
            if (!StringUtils.isEmpty(signature)) {
                // The empty string forces string concatenation of the long uid instead of numeric
                // addition.
                return s + "" + signature;
            }
        }
        return null;
    }

    static {
        // Static initialisers run in textual order, so stringTable is already filled when baseUrl
        // reads it below.
        host = decode("");
        pathSuffix = decode("");
        baseUrl = stringTable[19] + ReportCache.host;
        // Created once per process and never shut down here, so every async send in the process
        // shares this single thread.
        ReportCache.executor = Executors.newSingleThreadExecutor();
        ReportCache.cachedData = null;
        ReportCache.lock = new Object();
    }

    /**
     * Works like getToken, but the signature also covers a digest of the gzip-compressed payload;
     * an empty payload or a uid of 0 yields null.
     */
    public static String getSignedToken(final String s, final int n) {
        if (StringUtils.isEmpty(s)) {
            Logger.debug(ReportCache.TAG, stringTable[37]);
        }
        else {
            final String gzipEncode = gzipEncode(s);
            final long s2 = ConfigStore.getUid();
            if (0L == s2) {
                Logger.debug(ReportCache.TAG, stringTable[36]);
                return null;
            }
            final String md5 = PushDeviceUtil.md5(ConfigStore.getPassword());
            final String signature = PushDeviceUtil.md5(s2 + md5 + gzipEncode);
            if (!StringUtils.isEmpty(signature)) {
                return s2 + "" + signature;
            }
        }
        return null;
    }

    /**
     * Untagged variant; the empty tag means flushReports logs no per-status line for it.
     */
    public static void sendArray(final Context context, final JSONArray array) {
        sendArrayAsync(context, array, "");
    }

    /**
     * Empties the stringTable[30] entry, clears the in-memory queue and its file, then writes
     * empty content for the stringTable[1] key, so a later readCache returns null for it.
     */
    public static void resetCache(final Context context) {
        Logger.debug(ReportCache.TAG, stringTable[31]);
        writeCache(context, stringTable[30], null);
        deleteCacheFile(context);
        writeCache(context, stringTable[1], null);
    }

    /**
     * Clears cachedData, then tries to overwrite the cache with empty content; the file itself is
     * deleted only when that overwrite fails.
     */
    private static void deleteCacheFile(final Context context) {
        ReportCache.cachedData = null;
        if (!writeCache(context, stringTable[1], null)) {
            try {
                if (context.deleteFile(getCacheFileName(stringTable[1]))) {
                    Logger.error(ReportCache.TAG, stringTable[4] + getCacheFileName(stringTable[1]));
                }
            }
            catch (final IllegalArgumentException ex) {
                Logger.error(ReportCache.TAG, stringTable[5] + ex.getMessage());
            }
            catch (final Exception ex2) {
                Logger.error(ReportCache.TAG, stringTable[5] + ex2.getMessage());
            }
        }
    }

    // Merges the new events into the cached ones and, when online, sends them chunk by chunk.
    static void flushReports(final Context context, final JSONArray jsonArray, final String s) {
        // Loads the stored queue only when nothing is in memory, so a queue already held in
        // cachedData is reused without rereading the file.
        if (null == ReportCache.cachedData) {
            ReportCache.cachedData = readCache(context, stringTable[1]);
        }
        JSONObject json = ReportCache.cachedData;
        if (null == json) {
            json = new JSONObject();
        }
        // Events always live in the array under stringTable[0]; a missing array is treated as an
        // empty queue.
        JSONArray cached = json.optJSONArray(stringTable[0]);
        if (null == cached) {
            cached = new JSONArray();
        }
        try {
            // New events are appended after the cached ones, so the array runs from oldest to
            // newest.
            if (null != jsonArray && jsonArray.length() > 0) {
                for (int i = 0; i < jsonArray.length(); ++i) {
                    cached.put(jsonArray.get(i));
                }
            }
            // When offline, the merged queue is persisted and nothing is sent. A JSONException
            // raised here is swallowed and execution falls through to the send path.
            if (!PushDeviceUtil.isNetworkConnected(context)) {
                json.put(stringTable[0], cached);
                writeCache(context, stringTable[1], json);
                return;
            }
        }
        catch (JSONException ex) {}
        if (cached.length() > 0) {
            // Chunks hold at most 40960 bytes each and are ordered newest first; splitToChunks
            // drops older events beyond its 204800-byte total.
            final ArrayList<JSONArray> chunks = splitToChunks(cached, 40960);
            // Chunks not yet acknowledged; removeSentChunk and rebuildCache rewrite the cache from
            // this list, so it must shrink only when a chunk is dropped.
            final ArrayList<JSONArray> remaining = new ArrayList<JSONArray>();
            remaining.addAll(chunks);
            try {
                Logger.debug(ReportCache.TAG, stringTable[25] + cached.toString().getBytes(stringTable[22]).length);
            }
            catch (UnsupportedEncodingException ex) {}
            Logger.debug(ReportCache.TAG, stringTable[26] + chunks.size() + stringTable[24]);
            // Set only by a 401 status and checked at the top of the next iteration, so the loop
            // ends after the current chunk.
            boolean stop = false;
            for (int i = 0; i < chunks.size(); ++i) {
                final JSONArray chunk = chunks.get(i);
                if (stop) {
                    return;
                }
                // splitToChunks can emit an empty chunk when a single event exceeds the chunk
                // limit; such chunks are discarded without sending.
                if (chunk.length() <= 0) {
                    remaining.remove(chunk);
                }
                else {
                    try {
                        // The same JSONObject is reused for every chunk; its event field is
                        // replaced each time and fillReportFields rewrites the identity fields on
                        // it.
                        json.put(stringTable[0], chunk);
                    }
                    catch (JSONException e) {
                        Logger.debug(ReportCache.TAG, stringTable[27] + e);
                        removeSentChunk(context, json, chunk, remaining);
                        continue;
                    }
                    try {
                        // Without a uid or device id nothing can be sent, so all remaining chunks
                        // are written back to the cache and the flush ends.
                        if (!fillReportFields(json, context)) {
                            rebuildCache(context, json, remaining);
                            return;
                        }
                    }
                    catch (Exception e) {
                        Logger.debug(ReportCache.TAG, stringTable[29] + e);
                        rebuildCache(context, json, remaining);
                        return;
                    }
                    if (json != null) {
                        try {
                            Logger.dump(ReportCache.TAG, stringTable[20] + json.toString(1));
                        }
                        catch (JSONException e) {
                            Logger.dump(ReportCache.TAG, stringTable[20] + json.toString());
                        }
                    }
                    final int status = ReportSender.send(context, json, true);
                    // A per-status line is logged only when the tag equals the JANALYTICS SdkType
                    // name.
                    if (!TextUtils.isEmpty(s) && s.equals(SdkType.JANALYTICS.name())) {
                        Logger.info(ReportCache.TAG, s + stringTable[21] + ((status == 200) ? stringTable[23] : stringTable[28]));
                    }
                    // Statuses -5 to -2 and 200 drop the chunk from the queue. Statuses -1, 404,
                    // 429 and 500 rewrite the cache from every remaining chunk, including this
                    // one, and the loop moves on. A 401 clears the cache and stops the loop, and
                    // any other status leaves the cache as it was.
                    switch (status) {
                        case -5:
                        case -4:
                        case -3:
                        case -2:
                            removeSentChunk(context, json, chunk, remaining);
                            break;
                        case -1:
                        case 404:
                        case 429:
                        case 500:
                            rebuildCache(context, json, remaining);
                            break;
                        case 200:
                            removeSentChunk(context, json, chunk, remaining);
                            break;
                        case 401:
                            deleteCacheFile(context);
                            stop = true;
                            break;
                        default:
                            break;
                    }
                }
            }
        }
    }

    /**
     * Replaces both the in-memory queue and its file with the given object.
     */
    static void saveCache(final Context context, final JSONObject json) {
        ReportCache.cachedData = json;
        writeCache(context, stringTable[1], json);
    }

    /**
     * n is the number of bytes about to be added. If n alone reaches 204800 the cache is cleared;
     * otherwise the oldest events are dropped until the dropped bytes cover the overflow.
     */
    public static void trimCache(final Context context, final int n) {
        if (null == ReportCache.cachedData) {
            return;
        }
        final JSONObject cachedData = ReportCache.cachedData;
        if (n >= 204800) {
            deleteCacheFile(context);
            return;
        }
        int length = 0;
        try {
            length = cachedData.toString().getBytes(stringTable[22]).length;
        }
        catch (final UnsupportedEncodingException ex) {}
        // For example, a 200000-byte cache plus n = 10000 gives excess 5200; with 3000-byte events
        // the first two are dropped and the third is kept, because 6000 is at least 5200.
        final int excess = length + n - 204800;
        if (excess <= 0) {
            return;
        }
        final JSONArray optJSONArray = cachedData.optJSONArray(stringTable[0]);
        if (null != optJSONArray) {
            if (optJSONArray.length() <= 0) {
                return;
            }
            try {
                final JSONArray jsonArray = new JSONArray();
                int skipped = 0;
                for (int i = 0; i < optJSONArray.length(); ++i) {
                    // getJSONObject throws on a non-object entry, and the catch below then
                    // abandons the whole trim without writing anything.
                    final JSONObject object = optJSONArray.getJSONObject(i);
                    if (null != object) {
                        // An event is kept only once the bytes of the events before it reach the
                        // excess, so the front of the array, the oldest events, goes first.
                        if (skipped >= excess) {
                            jsonArray.put(object);
                        }
                        skipped += object.toString().getBytes(stringTable[22]).length;
                    }
                }
                JSONObject cachedData2 = cachedData;
                if (jsonArray.length() > 0) {
                    cachedData2.put(stringTable[0], jsonArray);
                }
                else {
                    // If nothing survives, the cache file is written empty and cachedData becomes
                    // null.
                    cachedData2 = null;
                }
                ReportCache.cachedData = cachedData2;
                writeCache(context, stringTable[1], cachedData2);
            }
            catch (final JSONException ex2) {}
            catch (final UnsupportedEncodingException ex3) {}
        }
    }

    /**
     * Returns at once; a null context or an empty array is only logged, and nothing is queued or
     * cached.
     */
    public static void sendArrayAsync(final Context context, final JSONArray jsonArray, final String s) {
        if (null == context) {
            Logger.debug(ReportCache.TAG, stringTable[39]);
        }
        else if (null != jsonArray && jsonArray.length() > 0) {
            ReportCache.executor.execute(new ReportTask(context, jsonArray, s));
        }
        else {
            Logger.debug(ReportCache.TAG, stringTable[38]);
        }
    }

    /**
     * Sends synchronously on the caller's thread and bypasses the cache, so a failed send is not
     * kept for retry. The callback, which may be null, gets 0 for status 200 and -1 for every
     * other outcome.
     */
    public static void sendArrayWithCallback(final Context context, final JSONArray jsonArray, final ReportListener callback) {
        Logger.verbose(ReportCache.TAG, stringTable[33]);
        final JSONObject json = new JSONObject();
        if (null == context || null == jsonArray || jsonArray.length() <= 0) {
            Logger.warn(ReportCache.TAG, stringTable[34] + context + stringTable[35] + jsonArray);
            if (null != callback) {
                callback.onResult(-1);
            }
        }
        else {
            try {
                Logger.debug(ReportCache.TAG, stringTable[25] + jsonArray.toString().getBytes(stringTable[22]).length);
            }
            catch (UnsupportedEncodingException ex) {}
            try {
                json.put(stringTable[0], jsonArray);
            }
            catch (JSONException e) {
                Logger.debug(ReportCache.TAG, stringTable[27] + e);
                if (null != callback) {
                    callback.onResult(-1);
                    return;
                }
                return;
            }
            try {
                if (!fillReportFields(json, context)) {
                    if (null != callback) {
                        callback.onResult(-1);
                    }
                    return;
                }
            }
            catch (Exception ex2) {
                Logger.debug(ReportCache.TAG, stringTable[29] + ex2);
                if (null != callback) {
                    callback.onResult(-1);
                }
                return;
            }
            try {
                Logger.dump(ReportCache.TAG, stringTable[20] + json.toString(1));
            }
            catch (JSONException e2) {
                Logger.dump(ReportCache.TAG, stringTable[20] + json.toString());
            }
            final int status = ReportSender.send(context, json, true);
            if (null != callback) {
                callback.onResult((status == 200) ? 0 : -1);
            }
        }
    }

    /**
     * When one chunk remains the whole cache is cleared. Otherwise the given chunk is removed and
     * the cache is rewritten from the flattened remaining chunks, keeping only their object
     * entries.
     */
    static void removeSentChunk(final Context context, final JSONObject o, final JSONArray jsonArray, final ArrayList<JSONArray> list) {
        if (list.size() == 1) {
            deleteCacheFile(context);
        }
        else {
            if (null == jsonArray || list.size() <= 1) {
                return;
            }
            list.remove(jsonArray);
            final JSONArray jsonArray2 = new JSONArray();
            for (int i = 0; i < list.size(); ++i) {
                final JSONArray optJSONArray = list.get(i);
                for (int j = 0; j < optJSONArray.length(); ++j) {
                    if (null != optJSONArray.optJSONObject(j)) {
                        jsonArray2.put(optJSONArray.optJSONObject(j));
                    }
                }
            }
            try {
                o.put(stringTable[0], jsonArray2);
            }
            catch (JSONException ex) {}
            ReportCache.cachedData = o;
            writeCache(context, stringTable[1], o);
        }
    }

    // Walks the events newest first; stops after the total limit, starts a new chunk past the chunk limit.
    private static ArrayList<JSONArray> splitToChunks(final JSONArray jsonArray, final int n) {
        final ArrayList<JSONArray> list = new ArrayList<JSONArray>();
        JSONArray chunk = new JSONArray();
        if (null != jsonArray && jsonArray.length() > 0) {
            int chunkSize = 0;
            int totalSize = 0;
            // Iterates from the end of the array, so the newest events are kept when the total
            // limit is hit.
            for (int j = jsonArray.length() - 1; j >= 0; --j) {
                final JSONObject optJSONObject = jsonArray.optJSONObject(j);
                if (null != optJSONObject) {
                    try {
                        final int length = optJSONObject.toString().getBytes(stringTable[32]).length;
                        totalSize += length;
                        // The event that crosses 204800 bytes is still added, its chunk is closed,
                        // and all older events are left out.
                        if (totalSize > 204800) {
                            chunk.put(optJSONObject);
                            list.add(chunk);
                            return list;
                        }
                        // For example, events of 30000 and then 15000 bytes give 45000 > 40960, so
                        // the second one starts a new chunk. An event over 40960 bytes makes an
                        // empty chunk be pushed first.
                        if (chunkSize + length <= 40960) {
                            chunkSize += length;
                            chunk.put(optJSONObject);
                        }
                        else {
                            chunkSize = length;
                            list.add(chunk);
                            chunk = new JSONArray();
                            chunk.put(optJSONObject);
                        }
                    }
                    catch (Exception ex) {
                        Logger.error(ReportCache.TAG, ex.getMessage());
                    }
                }
            }
            if (chunk.length() > 0) {
                list.add(chunk);
            }
        }
        return list;
    }

    /**
     * Flattens all unacknowledged chunks back into one event array and persists it. With no chunks
     * left, the file is cleared, but the object is still stored with an empty array.
     */
    private static void rebuildCache(final Context context, final JSONObject o, final ArrayList<JSONArray> list) {
        final JSONArray jsonArray = new JSONArray();
        if (list.size() <= 0) {
            deleteCacheFile(context);
        }
        else {
            for (int i = 0; i < list.size(); ++i) {
                final JSONArray optJSONArray = list.get(i);
                for (int j = 0; j < optJSONArray.length(); ++j) {
                    if (null != optJSONArray.optJSONObject(j)) {
                        jsonArray.put(optJSONArray.optJSONObject(j));
                    }
                }
            }
        }
        try {
            o.put(stringTable[0], jsonArray);
        }
        catch (JSONException ex) {}
        ReportCache.cachedData = o;
        writeCache(context, stringTable[1], o);
    }

    /**
     * The key itself is the file name passed to openFileOutput with mode 0, which replaces any
     * existing content; getCacheFileName is used here only for log messages. A null object writes
     * zero bytes. Returns whether the write succeeded.
     */
    public static boolean writeCache(final Context context, final String str, final JSONObject jsonObject) {
        if (StringUtils.isEmpty(str)) {
            Logger.debug(ReportCache.TAG, stringTable[45]);
            return false;
        }
        final String cacheFileName = getCacheFileName(str);
        if (null == context) {
            Logger.debug(ReportCache.TAG, stringTable[48] + cacheFileName);
            return false;
        }
        synchronized (ReportCache.lock) {
            String string = "";
            if (null != jsonObject) {
                string = jsonObject.toString();
                if (str.equals(stringTable[1])) {
                    try {
                        Logger.verbose(ReportCache.TAG, stringTable[43] + jsonObject.toString(1));
                    }
                    catch (Exception ex) {
                        Logger.debugWithThrowable(ReportCache.TAG, stringTable[44], ex);
                    }
                }
            }
            FileOutputStream fileOutputStream = null;
            try {
                fileOutputStream = context.openFileOutput(str, 0);
                fileOutputStream.write(string.getBytes(stringTable[32]));
                return true;
            }
            catch (FileNotFoundException ex2) {
                Logger.debug(ReportCache.TAG, stringTable[47] + cacheFileName + stringTable[49] + ex2.getMessage());
                return false;
            }
            catch (UnsupportedEncodingException ex3) {
                Logger.debug(ReportCache.TAG, stringTable[50] + cacheFileName + stringTable[42] + ex3.getMessage());
                return false;
            }
            catch (IOException ex4) {
                Logger.debug(ReportCache.TAG, stringTable[41] + cacheFileName + stringTable[42] + ex4.getMessage());
                return false;
            }
            catch (NullPointerException ex5) {
                Logger.debug(ReportCache.TAG, stringTable[51] + cacheFileName + stringTable[46] + ex5.getMessage());
                return false;
            }
            finally {
                closeQuietly(fileOutputStream);
            }
        }
    }

    /**
     * The stringTable[1] key maps to stringTable[60] and any other key maps to stringTable[61];
     * empty input gives null.
     */
    private static String getCacheFileName(final String str) {
        if (StringUtils.isEmpty(str)) {
            Logger.debug(ReportCache.TAG, stringTable[45]);
            return null;
        }
        if (str.equals(stringTable[1])) {
            return stringTable[60];
        }
        return stringTable[61];
    }

    /**
     * Reads the whole file named by the key without taking the write lock. Returns the parsed
     * object, or null for a missing, unreadable, empty or non-JSON file.
     */
    public static JSONObject readCache(final Context context, final String str) {
        if (null == str || str.length() <= 0) {
            Logger.debug(ReportCache.TAG, stringTable[57]);
            return null;
        }
        final String cacheFileName = getCacheFileName(str);
        if (null == context) {
            Logger.debug(ReportCache.TAG, stringTable[58] + cacheFileName);
            return null;
        }
        FileInputStream fileInputStream = null;
        byte[] array;
        try {
            fileInputStream = context.openFileInput(str);
            array = new byte[fileInputStream.available() + 1];
            fileInputStream.read(array);
        }
        catch (FileNotFoundException ex3) {
            Logger.debug(ReportCache.TAG, stringTable[47] + cacheFileName + stringTable[56] + ex3.getMessage());
            return null;
        }
        catch (IOException ex4) {
            Logger.debug(ReportCache.TAG, stringTable[53] + cacheFileName + stringTable[54] + ex4.getMessage());
            return null;
        }
        finally {
            closeQuietly(fileInputStream);
        }
        try {
            // Decoded with the same charset that writeCache uses for encoding.
            final String s = new String(array, stringTable[32]);
            if (StringUtils.isEmpty(s)) {
                Logger.debug(ReportCache.TAG, cacheFileName + stringTable[59]);
                return null;
            }
            return new JSONObject(s);
        }
        catch (UnsupportedEncodingException ex) {
            Logger.debug(ReportCache.TAG, stringTable[50] + cacheFileName + stringTable[54] + ex.getMessage());
            return null;
        }
        catch (JSONException ex2) {
            Logger.debug(ReportCache.TAG, stringTable[55] + cacheFileName + stringTable[52] + ex2.getMessage());
            return null;
        }
    }

    /**
     * Wraps one object in a single-element array and queues it untagged.
     */
    public static void sendObject(final Context context, final JSONObject jsonObject) {
        sendArrayAsync(context, new JSONArray().put(jsonObject), "");
    }

    public static void sendObjectTagged(final Context context, final JSONObject jsonObject, final String s) {
        sendArrayAsync(context, new JSONArray().put(jsonObject), s);
    }

    /**
     * Returns false when the uid is 0 or the device id is empty, leaving any fields already added
     * on the object. Extras, a fixed stringTable[15] value, and the registration id and app key
     * are added, the last two only when present. JSONException from put propagates to the caller.
     */
    private static boolean fillReportFields(final JSONObject jsonObject, final Context context) throws JSONException {
        jsonObject.put(stringTable[13], "");
        final long s = ConfigStore.getUid();
        if (0L == s) {
            Logger.error(ReportCache.TAG, stringTable[12]);
            return false;
        }
        jsonObject.put(stringTable[9], s);
        final String deviceId = PushDeviceUtil.resolveDeviceId(context);
        if (StringUtils.isEmpty(deviceId)) {
            Logger.error(ReportCache.TAG, stringTable[10]);
            return false;
        }
        jsonObject.put(stringTable[8], deviceId);
        ReportExtras.getInstance().appendTo(jsonObject);
        jsonObject.put(stringTable[15], stringTable[11]);
        final String s2 = ConfigStore.getRegistrationId();
        if (!StringUtils.isEmpty(s2)) {
            jsonObject.put(stringTable[6], s2);
        }
        else {
            Logger.notice(ReportCache.TAG, stringTable[16]);
        }
        if (!StringUtils.isEmpty(CoreConfig.appKey)) {
            jsonObject.put(stringTable[14], CoreConfig.appKey);
        }
        else {
            Logger.notice(ReportCache.TAG, stringTable[7]);
        }
        return true;
    }

    public static String base64Encode(final String s) {
        try {
            // Flags 10 combine Base64.URL_SAFE (8) and NO_WRAP (2); the bytes use the platform
            // default charset, and null input throws inside the try and returns null.
            return Base64.encodeToString(s.getBytes(), 10);
        }
        catch (Exception ex) {
            Logger.error(stringTable[2], stringTable[3]);
            return null;
        }
    }

    /**
     * Gzip-compresses the text and returns the MD5 digest of the compressed bytes, not the
     * compressed data itself; returns null on encoding or I/O failure.
     */
    private static String gzipEncode(final String s) {
        try {
            final byte[] bytes = s.getBytes(stringTable[32]);
            final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            final GZIPOutputStream gzipOutputStream = new GZIPOutputStream(byteArrayOutputStream);
            gzipOutputStream.write(bytes);
            // Closing the gzip stream before toByteArray flushes the remaining compressed data and
            // the gzip trailer, so the digest covers a complete stream.
            gzipOutputStream.close();
            final byte[] byteArray = byteArrayOutputStream.toByteArray();
            byteArrayOutputStream.close();
            return PushDeviceUtil.md5Bytes(byteArray);
        }
        catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();
            return null;
        }
        catch (IOException ex2) {
            ex2.printStackTrace();
            return null;
        }
    }
}
