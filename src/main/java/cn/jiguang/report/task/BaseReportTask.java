package cn.jiguang.report.task;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A report run: reads what waits to be reported (batch records, message records, a sync message)
 * from the shared preferences named by PREFS_NAME, and ends the run.
 */
public abstract class BaseReportTask implements Runnable {
    public static final String PREFS_NAME = "cn.jiguang.report.task.BaseReportTask";

    private final SharedPreferences prefs;

    protected BaseReportTask(Context context, String action, boolean fromUserEvent) {
        this.prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private JSONArray getArray(String key) {
        String value = prefs.getString(key, null);
        if (value == null) {
            return null;
        }
        try {
            return new JSONArray(value);
        } catch (JSONException e) {
            return null;
        }
    }

    protected final JSONArray getBatchArray() {
        return getArray("batch");
    }

    protected final JSONArray getMessageArray() {
        return getArray("message");
    }

    protected final String getSyncMessage() {
        return prefs.getString("sync", null);
    }

    protected final void onFinish() {
        ReportTask.sRunning = false;
    }
}
