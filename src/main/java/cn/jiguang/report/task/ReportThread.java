package cn.jiguang.report.task;

import android.content.Context;

/**
 * Runs one report task when reporting is on and none is running.
 */
final class ReportThread extends Thread {
    private final Context context;

    ReportThread(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        synchronized (ReportTask.class) {
            if (!ReportTask.sEnabled || ReportTask.sRunning) {
                return;
            }
            ReportTask.sRunning = true;
        }
        new ReportTask(context, false, ReportTask.sActionTag, false, false).run();
    }
}
