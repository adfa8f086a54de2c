/*
 * Persists the state of the current session after flush() has added a record for the page that is
 * still running, without ending that page. Under manager.lock it stores endTime. On the first
 * flush or stop of the process it merges page records from the cached report into
 * manager.sessions. It then rebuilds the report's page array from every record, adds duration,
 * client id, token and the split ids, and writes the report back through ReportCache. The same
 * JSONObject stays in manager.reportCache, so a later StartTask that opens a new session finds it
 * there and sends it.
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

final class FlushTask implements Runnable {
  final SessionManager manager;
  final Context context;

  FlushTask(SessionManager sessionManager, Context context) {
    this.manager = sessionManager;
    this.context = context;
  }

  @Override
  public final void run() {
    // With no context no storage can be reached, so nothing is written and firstFlush stays set
    // for the next task.
    if (this.context == null) {
      return;
    }
    // StartTask clears reportCache and sessions while holding this same lock, so the report and
    // the record list are not swapped out while this task rebuilds them.
    synchronized (manager.lock) {
      KeyValueStore.getInstance().putLong(this.context, SessionManager.stringTable[6], manager.endTime);
      KeyValueStore.getInstance().putLong(this.context, SessionManager.stringTable[28], manager.endTime);
      // Recovery runs once per process, because after it the recovered records are already in
      // sessions and would be added a second time.
      if (manager.firstFlush) {
    	  manager.firstFlush = false;
        // Only a continued session (reportNeeded false) takes on the earlier records, because a
        // new session's StartTask has already sent and cleared them.
        if (!manager.reportNeeded && manager.loadReport(this.context) != null) {
          JSONArray sessionArray = manager.loadReport(this.context).optJSONArray(SessionManager.stringTable[26]);
          if (sessionArray != null) {
            ArrayList<SessionRecord> combinedSessions = new ArrayList<SessionRecord>();
            for (int i = 0; i < sessionArray.length(); i++) {
              try {
                JSONObject sessionObj = sessionArray.optJSONObject(i);
                if (sessionObj != null) {
                  Iterator<String> iterator = sessionObj.keys();
                  if (iterator.hasNext()) {
                    String sessionName = iterator.next();
                    // Each element is a one-key object mapping a page name to seconds, the shape
                    // written below. An entry whose value is not a long is logged and skipped.
                    combinedSessions.add(new SessionRecord(sessionName, sessionObj.getLong(sessionName)));
                  }
                }
              } catch (Exception e) {
                Logger.info(SessionManager.stringTable[0], e.getMessage());
              }
            }
            // Recovered records come first and the ones gathered in this process follow, so the
            // list keeps the order in which pages ended.
            combinedSessions.addAll(manager.sessions);
            manager.sessions = new ArrayList<SessionRecord>();
            manager.sessions.addAll(combinedSessions);
          }
        }
      }
      JSONObject report = manager.loadReport(this.context);
      if (report == null) {
        report = new JSONObject();
      }
      JSONArray sessionArray = new JSONArray();
      for (int i = 0; i < manager.sessions.size(); i++) {
        SessionRecord session = manager.sessions.get(i);
        JSONObject sessionObj = new JSONObject();
        try {
          sessionObj.put(session.name, session.duration);
          sessionArray.put(sessionObj);
        } catch (JSONException jSONException) {
        }
      }
      if (sessionArray.length() > 0) {
        try {
          report.put(SessionManager.stringTable[26], sessionArray);
        } catch (JSONException jSONException) {
        }
      }
      if (report.length() > 0) {
        try {
          long sessionDuration = 0L;
          long savedStartTime = KeyValueStore.getInstance().getLong(this.context, SessionManager.stringTable[15], 0L);
          if (savedStartTime == 0L) {
            long currentDuration = manager.endTime - manager.lastStartTime;
            // Example: an endTime of 160000 and a lastStartTime of 100000 give 60. A difference of
            // zero or less falls back to 10 seconds.
            sessionDuration = (currentDuration > 0L) ? ((currentDuration / 1000L)) : 10L;
            KeyValueStore.getInstance().putLong(this.context, SessionManager.stringTable[15], manager.lastStartTime);
          } else {
            // Measured from the stored session start, not from the last page. A stored 100000 with
            // an endTime of 175000 gives 75.
            sessionDuration = (manager.endTime - savedStartTime) / 1000L;
          }
          report.put(SessionManager.stringTable[25], sessionDuration);
          report.put(SessionManager.stringTable[7], ConfigStore.getClientId());
          report.put(SessionManager.stringTable[13], manager.sessionToken);
          SessionManager.putSplitIds(report);
        } catch (Exception exc) {
        }
        manager.reportCache = report;
        if (manager.reportCache != null) {
          try {
            // Passes the report's size in bytes, encoded in the charset named by stringTable[27],
            // to ReportCache before the report is written.
            cn.jiguang.cache.ReportCache.trimCache(this.context, manager.reportCache.toString().getBytes(SessionManager.stringTable[27]).length);
          } catch (UnsupportedEncodingException ex) {
          } catch (Exception e) {
            Logger.info(SessionManager.stringTable[0], e.getMessage());
          }
        }
        cn.jiguang.cache.ReportCache.writeCache(this.context, SessionManager.stringTable[5], report);
      }
    }
  }
}
