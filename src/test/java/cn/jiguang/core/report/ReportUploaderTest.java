/*
 * Runs usage recording, flushing and each database call while the database cannot be opened, and
 * checks that every call returns its empty result: 0 for inserts and counts, false for checks and
 * updates, null for queries.
 */
package cn.jiguang.core.report;

import android.content.Context;

import cn.jiguang.c.storage.DatabaseManager;
import cn.jiguang.core.CoreConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

// The database's name and SQL come from a blank string table: the database can't be opened, and
// every call ends on the error path it handles.
@RunWith(RobolectricTestRunner.class)
public class ReportUploaderTest {

    @Test
    public void usageIsRecordedAndFlushedWithoutADatabase() {
        Context context = RuntimeEnvironment.getApplication();
        CoreConfig.appContext = context;
        // Two records with the same first argument, 1, and longs 500 and 5000; neither call may
        // throw without a database.
        ReportUploader.recordUsage(context, 1, 500L, 0);
        ReportUploader.recordUsage(context, 1, 5000L, 0);
        ReportUploader.flushRecords(context);
        DatabaseManager database = DatabaseManager.getInstance(context);
        // openDatabase(true) fails, so each later call takes its fallback return.
        assertFalse(database.openDatabase(true));
        assertEquals(0L, database.insertRecord("k", "a", "c", "1", "1", 0, 1, 1, 0, 0, 0));
        assertFalse(database.hasRecord("k"));
        assertFalse(database.updateRecord("k", "a", "c", "1", "1", 0, 2, 1, 0, 0, 0));
        assertNull(database.queryByKey("k"));
        assertEquals(0, database.countByState(true));
        database.deleteAll();
        // toEntry(null) gives null instead of throwing.
        assertNull(database.toEntry(null));
    }
}
