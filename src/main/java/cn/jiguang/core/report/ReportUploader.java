/*
 * Keeps per-key usage statistics in a local database and turns them into an uploaded JSON report.
 * recordUsage builds a key from the app key, type, channel and app version, then either inserts a
 * new row or adds to the existing row's totals, count and duration buckets. flushRecords builds
 * the report from every stored row, hands it to ReportSender, then deletes all rows. All three
 * database paths lock on the class, so a record cannot interleave with a build or a reset.
 */
package cn.jiguang.core.report;

import android.content.Context;
import android.database.Cursor;

import cn.jiguang.c.storage.ConfigStore;
import cn.jiguang.c.storage.DatabaseManager;
import cn.jiguang.core.storage.ReportEntry;
import cn.jiguang.core.upload.ReportSender;
import cn.jiguang.log.Logger;
import cn.jiguang.push.util.PushDeviceUtil;
import cn.jiguang.cache.DeviceInfo;
import cn.jiguang.push.util.StringUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ReportUploader {
    private static final String[] strings;

    static {
        // The 29 interned entries are read by index throughout the class as log tags, messages,
        // JSON keys and a date pattern, so changing their order changes every use.
        String[] decoded = new String[29];
        for (int index = 0; index < decoded.length; index++) {
            char[] chars = "".toCharArray();
            int position = 0;
            // XOR every character with a five-value rolling key
            while (position < chars.length) {
                int key;
                switch (position % 5) {
                    case 0:
                        key = 25;
                        break;
                    case 1:
                        key = 92;
                        break;
                    case 2:
                        key = 83;
                        break;
                    case 3:
                        key = 47;
                        break;
                    default:
                        key = 127;
                        break;
                }
                chars[position] = (char) (key ^ chars[position]);
                position++;
            }
            decoded[index] = new String(chars).intern();
        }
        strings = decoded;
    }

    /**
     * resetRecords runs even when buildAndSendReport returns early, for example when reporting is
     * disabled or the database fails to open, so stored rows are deleted whether or not a report
     * was sent.
     */
    public static void flushRecords(Context context) {
        if (context == null) {
            return;
        }

        buildAndSendReport(context);
        resetRecords(context);
    }

    /**
     * The key is the plain concatenation of its parts: app key "abc", type 3, channel "web" and
     * version "1.2" give "abc3web1.2".
     */
    public static void recordUsage(Context context, int type, long duration, int status) {
        synchronized (ReportUploader.class) {
            Logger.info(strings[16], strings[22]);
            String appKey = PushDeviceUtil.getAppKeyFromMetadata(context);
            String channel;
            // A null channel becomes "" so it neither appears in the key as "null" nor reaches the
            // database as null.
            if (ConfigStore.getChannel() == null) {
                channel = "";
            } else {
                channel = ConfigStore.getChannel();
            }
            String key = appKey + "" + type + "" + channel + "" + DeviceInfo.getAppVersionName(context);
            Logger.debug(strings[16], new StringBuilder(strings[26]).append(key).append(strings[23]).append(duration).toString());

            // Duration buckets are only counted for a zero status
            int fast = 0;
            int medium = 0;
            int slow = 0;
            // With status 0, a duration of 1000 counts as fast, 1001 as medium and 3001 as slow.
            // Any other status leaves all three buckets at zero, though the row's count still
            // rises.
            if (status == 0) {
                if (duration <= 1000L) {
                    fast = 1;
                }
                if (duration > 1000L && duration <= 3000L) {
                    medium = 1;
                }
                if (duration > 3000L) {
                    slow = 1;
                }
            }

            DatabaseManager database = DatabaseManager.getInstance(context);
            if (database != null) {
                // The true argument is the same flag resetRecords passes before deleting, while
                // the report path passes false. When opening fails, nothing is written and close
                // is not called.
                if (!database.openDatabase(true)) {
                    Logger.error(strings[16], strings[10]);
                } else {
                    if (database.hasRecord(key)) {
                        Logger.info(strings[16], new StringBuilder(strings[27]).append(key).append(strings[21]).toString());
                        Cursor cursor = null;
                        try {
                            cursor = database.queryByKey(key);
                            if (cursor == null) {
                                Logger.warn(strings[16], strings[28]);
                            }
                            ReportEntry entry = database.toEntry(cursor);
                            if (entry != null) {
                                // Each existing total is read and then written back in the same
                                // locked call: the status is added to the status total, the count
                                // rises by one, each bucket adds 0 or 1, and the extra count is
                                // kept unchanged.
                                database.updateRecord(key, appKey, channel, DeviceInfo.getAppVersionName(context),
                                        new StringBuilder().append(type).toString(), entry.getStatusTotal() + status,
                                        entry.getCount() + 1, fast + entry.getFastCount(), medium + entry.getMediumCount(),
                                        slow + entry.getSlowCount(), entry.getExtraCount() + 0);
                            } else {
                                Logger.warn(strings[16], strings[25]);
                            }
                        } catch (Exception e) {
                            // ignored; the cursor is still closed below
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                    } else {
                        Logger.info(strings[16], new StringBuilder(strings[27]).append(key).append(strings[24]).toString());
                        // A new row starts with a count of 1, the status as its status total, this
                        // call's buckets and an extra count of 0.
                        database.insertRecord(key, appKey, channel, DeviceInfo.getAppVersionName(context),
                                new StringBuilder().append(type).toString(), status, 1, fast, medium, slow, 0);
                    }
                    // Closing here covers both the update path and the insert path.
                    database.close();
                }
            }
        }
    }

    private static void buildAndSendReport(Context context) {
        synchronized (ReportUploader.class) {
            // When reporting is disabled, nothing is built or sent, but flushRecords still clears
            // the rows afterwards.
            if (!ConfigStore.isReportEnabled()) {
                return;
            }
            JSONObject report = new JSONObject();
            DatabaseManager database = DatabaseManager.getInstance(context);
            Cursor cursor = null;
            try {
                report.put(strings[11], ConfigStore.getUid());
                report.put(strings[19], strings[17]);
                // The report time is the timestamp stored in ConfigStore, formatted with a pattern
                // from the table, not the current time.
                report.put(strings[18], new SimpleDateFormat(strings[20]).format(new Date(ConfigStore.getReportTimestamp())));
                if (!database.openDatabase(false)) {
                    Logger.error(strings[16], strings[10]);
                    return;
                }
                // Two state counts are taken from the database before the record arrays, one for
                // each value of the flag.
                report.put(strings[12], database.countByState(true));
                report.put(strings[13], database.countByState(false));

                JSONArray basicRecords = new JSONArray();
                cursor = database.queryAll();
                if (cursor != null) {
                    // The do-while reads the current row before moving on, so it relies on
                    // queryAll returning a cursor already placed on its first row.
                    do {
                        ReportEntry entry = database.toEntry(cursor);
                        // Rows without a key are logged and left out of the array instead of being
                        // sent as empty objects.
                        if (entry != null && !StringUtils.isEmpty(entry.getKey())) {
                            basicRecords.put(toBasicJson(entry));
                        } else {
                            Logger.debug(strings[16], strings[15]);
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                }
                report.put(strings[9], basicRecords);

                JSONArray fullRecords = new JSONArray();
                // The second array is filled from queryLatest and uses the full form with duration
                // buckets. The first array holds every row in the basic form.
                cursor = database.queryLatest();
                if (cursor != null) {
                    do {
                        ReportEntry entry = database.toEntry(cursor);
                        if (entry != null && !StringUtils.isEmpty(entry.getKey())) {
                            fullRecords.put(toFullJson(entry));
                        } else {
                            Logger.debug(strings[16], strings[15]);
                        }
                    } while (cursor.moveToNext());
                    cursor.close();
                }
                report.put(strings[14], fullRecords);
                // The database is closed before the network send so it is not held open while the
                // upload runs.
                database.close();
                ReportSender.send(context, report);
            } catch (JSONException e) {
                Logger.error(strings[16], "");
                e.printStackTrace();
            } catch (Exception e) {
                Logger.error(strings[16], "");
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
                if (database != null) {
                    database.close();
                }
            }
        }
    }

    /**
     * Writes five fields: app key, channel, version, type and count. If a put throws, the
     * exception is printed and the fields added up to that point are returned.
     */
    private static JSONObject toBasicJson(ReportEntry entry) {
        JSONObject json = new JSONObject();

        try {
            json.put(strings[7], entry.getAppKey());
            json.put(strings[4], entry.getChannel());
            json.put(strings[6], entry.getVersion());
            json.put(strings[2], entry.getType());
            json.put(strings[3], entry.getCount());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    /**
     * Holds the same five fields as toBasicJson, plus a nested object with the fast, medium and
     * slow bucket counts.
     */
    private static JSONObject toFullJson(ReportEntry entry) {
        JSONObject json = new JSONObject();

        try {
            json.put(strings[7], entry.getAppKey());
            json.put(strings[4], entry.getChannel());
            json.put(strings[6], entry.getVersion());
            json.put(strings[2], entry.getType());
            json.put(strings[3], entry.getCount());
            JSONObject buckets = new JSONObject();
            buckets.put(strings[0], entry.getFastCount());
            buckets.put(strings[1], entry.getMediumCount());
            buckets.put(strings[8], entry.getSlowCount());
            json.put(strings[5], buckets);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return json;
    }

    /**
     * This runs under the same class lock as recordUsage, so a usage record arriving during a
     * flush is written either before the delete, and lost, or after it, and kept for the next
     * report.
     */
    private static void resetRecords(Context context) {
        synchronized (ReportUploader.class) {
            DatabaseManager database = DatabaseManager.getInstance(context);
            if (database != null) {
                database.openDatabase(true);
                database.deleteAll();
                database.close();
            }
        }
    }
}
