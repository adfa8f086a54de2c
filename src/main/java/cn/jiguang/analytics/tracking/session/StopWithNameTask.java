/*
 * Saves the session after trackStopNamed has added a record for the named page. Inside
 * manager.lock it persists endTime for the next start's timeout check. The first such task in the
 * process recovers the page records held in the cached report. The task then rewrites that
 * report's page array from manager.sessions, adds duration, client id, token and the split ids,
 * and stores it through ReportCache. The report remains in manager.reportCache, where a StartTask
 * opening a new session picks it up to send.
 */
package cn.jiguang.analytics.tracking.session;

import android.content.Context;

import cn.jiguang.analytics.storage.KeyValueStore;
import cn.jiguang.c.storage.ConfigStore;
import cn.jiguang.log.Logger;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class StopWithNameTask implements Runnable {
  final SessionManager manager;
  
  final Context context;
  
  StopWithNameTask(SessionManager sessionManager, Context context) {
    this.manager = sessionManager;
    this.context = context;
  }
  
  @Override
  public final void run() {
    // A null context stops the task before anything is written, leaving firstFlush unchanged.
    if (this.context == null)
      return; 
    // Same lock StartTask holds while clearing the report and the records.
    synchronized (manager.lock) {
      KeyValueStore.getInstance().putLong(this.context, SessionManager.stringTable[6], manager.endTime);
      KeyValueStore.getInstance().putLong(this.context, SessionManager.stringTable[28], manager.endTime);
      // firstFlush is cleared before recovery so it happens once per process, even if the cached
      // report has no page array.
      if (manager.firstFlush) {
    	  manager.firstFlush = false;
        // A continued session inherits the earlier pages; a new session's StartTask has already
        // sent them.
        if (!manager.reportNeeded && manager.loadReport(this.context) != null) {
          JSONArray recoveredSessions = manager.loadReport(this.context).optJSONArray(SessionManager.stringTable[26]);
          if (recoveredSessions != null) {
            ArrayList<SessionRecord> combined = new ArrayList<SessionRecord>();
            for (int i = 0; i < recoveredSessions.length(); i++) {
              try {
                JSONObject entry = recoveredSessions.optJSONObject(i);
                if (entry != null) {
                  Iterator<String> keys = entry.keys();
                  if (keys.hasNext()) {
                    String sessionName = keys.next();
                    // Entry shape {name: seconds}, as written below. An entry whose value is not a
                    // long is logged and skipped.
                    combined.add(new SessionRecord(sessionName, entry.getLong(sessionName)));
                  } 
                } 
              } catch (Exception e) {
                Logger.info(SessionManager.stringTable[0], e.getMessage());
              } 
            } 
            // Recovered pages are placed ahead of the pages recorded in this process.
            combined.addAll(manager.sessions);
            manager.sessions = new ArrayList<SessionRecord>();
            manager.sessions.addAll(combined);
          } 
        } 
      } 
      JSONObject report = manager.loadReport(this.context);
      if (report == null)
        report = new JSONObject(); 
      // Rebuilt from the full list on each run, replacing the earlier array in the report.
      JSONArray recordArray = new JSONArray();
      for (int i = 0; i < manager.sessions.size(); i++) {
        SessionRecord record = manager.sessions.get(i);
        JSONObject recordObj = new JSONObject();
        try {
          recordObj.put(record.name, record.duration);
          recordArray.put(recordObj);
        } catch (JSONException jSONException) {}
      } 
      if (recordArray.length() > 0)
        try {
          report.put(SessionManager.stringTable[26], recordArray);
        } catch (JSONException jSONException) {} 
      if (report.length() > 0) {
        try {
          long sessionDuration = 0L;
          long lastStart = KeyValueStore.getInstance().getLong(this.context, SessionManager.stringTable[15], 0L);
          if (lastStart == 0L) {
            long fallbackDuration = manager.endTime - manager.lastStartTime;
            // With an endTime of 50000 and a lastStartTime of 20000 the value is 30. A
            // non-positive gap yields 10, and the start is stored for later runs.
            sessionDuration = (fallbackDuration > 0L) ? ((fallbackDuration / 1000L)) : 10L;
            KeyValueStore.getInstance().putLong(this.context, SessionManager.stringTable[15], manager.lastStartTime);
          } else {
            // Duration since the stored session start. For example, 40000 and an endTime of 100000
            // give 60.
            sessionDuration = (manager.endTime - lastStart) / 1000L;
          } 
          report.put(SessionManager.stringTable[25], sessionDuration);
          report.put(SessionManager.stringTable[7], ConfigStore.getClientId());
          report.put(SessionManager.stringTable[13], manager.sessionToken);
          SessionManager.putSplitIds(report);
        } catch (Exception exc) {} 
        manager.reportCache = report;
        if (manager.reportCache != null)
          try {
          	// Reports the size of the report in bytes, in the charset named by stringTable[27], to
          	// ReportCache before writing.
          	cn.jiguang.cache.ReportCache.trimCache(this.context, manager.reportCache.toString().getBytes(SessionManager.stringTable[27]).length);
          } catch (UnsupportedEncodingException unused) {
          } catch (Exception e) {
            Logger.info(SessionManager.stringTable[0], e.getMessage());
          }         
        // Stored under the key that loadReport reads and StartTask clears.
        cn.jiguang.cache.ReportCache.writeCache(this.context, SessionManager.stringTable[5], report);
      }
    } 
  } 
}
