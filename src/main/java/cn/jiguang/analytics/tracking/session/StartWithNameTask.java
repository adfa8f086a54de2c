/*
 * Makes the same new-or-continued session decision for pages opened with trackStartNamed. A start
 * that comes more than timeoutSeconds after the last end, or the first start with no end
 * persisted, sends a fresh buildReport report along with any report cached by earlier stops, then
 * empties that cache and the record list. A start inside the timeout restores sessionToken from
 * storage instead. An unready ConfigStore stops the task before firstRun is cleared.
 */
package cn.jiguang.analytics.tracking.session;

import android.content.Context;

import cn.jiguang.analytics.storage.KeyValueStore;
import cn.jiguang.cache.ReportCache;
import cn.jiguang.c.storage.ConfigStore;
import cn.jiguang.log.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

final class StartWithNameTask implements Runnable {
 
  final SessionManager manager;
  final Context context;
  
  StartWithNameTask(SessionManager sessionManager, Context context) {
    this.manager = sessionManager;
    this.context = context;
  }
  
  @Override
  public final void run() {
    if (!ConfigStore.isReady()) {
      Logger.warn(SessionManager.stringTable[0], SessionManager.stringTable[12]);
      return;
    } 
    if (manager.firstRun) {
    	manager.firstRun = false;
      Logger.debug(SessionManager.stringTable[0], SessionManager.stringTable[8]);
      long lastEndTime = KeyValueStore.getInstance().getLong(context, SessionManager.stringTable[6], -1L);
      // A missing persisted end (-1) or a gap above timeoutSeconds * 1000 ms starts a new session.
      // For example, an end at 10000 and a start at 45000 differ by 35000, which is more than
      // 30000.
      manager.reportNeeded = (lastEndTime == -1L || manager.startTime - lastEndTime > manager.timeoutSeconds * 1000L);
    } else {
      // Later runs compare against endTime, which the previous stop or flush set in memory.
      manager.reportNeeded = (manager.startTime - manager.endTime > manager.timeoutSeconds * 1000L);
    } 
    if (manager.reportNeeded) {
      Logger.debug(SessionManager.stringTable[0], SessionManager.stringTable[11]);
      JSONArray sessionData = new JSONArray();
      // Null when ConfigStore is not ready or a put failed; the array is then sent without it.
      JSONObject initialReport = manager.buildReport(context, manager.startTime);
      if (initialReport != null)
        sessionData.put(initialReport); 
      JSONObject cachedReport;
      synchronized (manager.lock) {
        cachedReport = manager.loadReport(context);
        if (cachedReport != null && cachedReport.length() > 0) {
          try {
            cachedReport.put(SessionManager.stringTable[10], SessionManager.stringTable[9]);
            cachedReport.put(SessionManager.stringTable[7], ConfigStore.getClientId());
          } catch (Exception exc) {}
          // Once the old report has been taken for sending it is removed from storage and memory,
          // and the record list restarts empty.
          ReportCache.writeCache(context, SessionManager.stringTable[5], (JSONObject)null);
          manager.reportCache = null;
          manager.sessions = new ArrayList<SessionRecord>();
        } 
      } 
      if (cachedReport != null && cachedReport.length() > 0)
        sessionData.put(cachedReport); 
      // Sent even when it holds no element.
      ReportCache.sendArray(context, sessionData);
    } else {
      // Continuing the session keeps the token buildReport persisted earlier.
      manager.sessionToken = KeyValueStore.getInstance().getString(context, SessionManager.stringTable[13], (String)null);
    } 
  }
}
