/*
 * Carries one batch of events, its context and its SDK type, so the send can run later on another
 * thread. run passes everything to ReportCache.flushReports.
 */
package cn.jiguang.cache;

import android.content.Context;

import org.json.JSONArray;

/**
 * Sends a batch of events on ReportCache's executor.
 */
final class ReportTask implements Runnable {
    private final Context context;
    private final JSONArray events;
    private final String sdkType;

    ReportTask(Context context, JSONArray events, String sdkType) {
        this.context = context;
        this.events = events;
        this.sdkType = sdkType;
    }

    @Override
    public final void run() {
        ReportCache.flushReports(context, events, sdkType);
    }
}
