/*
 * Checks that ReportTask.start2 sends the batch waiting in shared preferences only when reporting
 * is enabled and no run is already marked as running. A send is detected by the app key turning up
 * in the captured log. The test flips the static sEnabled and sRunning flags in turn, calls start2
 * each time and pauses before reading the log.
 */
package cn.jiguang.report.task;

import android.content.Context;

import cn.jiguang.core.CoreConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ReportTaskTest {

    /**
     * Scans every captured log line for the text, skipping lines whose message is null.
     */
    private boolean logged(String text) {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg != null && item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }

    private void runStart2(Context context) throws Exception {
        ReportTask.start2(context);
        // Gives start2's work 300 ms to reach the log before the caller inspects it; the
        // assertions depend on this pause.
        Thread.sleep(300);
    }

    @Test
    public void start2ReportsTheWaitingBatchWhenEnabled() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        CoreConfig.appContext = context;
        CoreConfig.appKey = "key-17";
        // Seeds one waiting report under the preferences file the task reads; commit writes it
        // synchronously, so start2 sees it at once.
        context.getSharedPreferences(BaseReportTask.PREFS_NAME, 0).edit()
                .putString("batch", "[{\"msg_id\":\"m1\"}]").commit();

        ReportTask.sEnabled = false;
        // With reporting disabled, nothing may be sent.
        runStart2(context);
        assertFalse(logged("key-17"));

        ReportTask.sEnabled = true;
        // With sRunning already set, start2 must treat a run as in progress and send nothing.
        ReportTask.sRunning = true;
        runStart2(context);
        assertFalse(logged("key-17"));

        // the payload's keys are blank: only the app key stays in the logged report
        ReportTask.sRunning = false;
        runStart2(context);
        assertTrue(logged("key-17"));
        // After the send, the task has cleared sRunning again.
        assertFalse(ReportTask.sRunning);
    }
}
