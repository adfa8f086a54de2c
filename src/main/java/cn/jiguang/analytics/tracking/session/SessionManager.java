/*
 * Tracks page sessions for analytics. Callers pair trackStart with trackStop, keyed by the
 * context's class name, or trackStartNamed with trackStopNamed, keyed by a given name. flush
 * records the current page without stopping it. The public calls only update timing fields and the
 * record list, then queue a StartTask, StopTask, StopWithNameTask or FlushTask on one
 * single-thread executor, which does all the storage and sending in the order the tasks were
 * submitted. Those tasks read and write the package-private fields directly and guard sessions and
 * reportCache with lock.
 */
package cn.jiguang.analytics.tracking.session;

import android.app.Application;
import android.content.Context;

import cn.jiguang.analytics.storage.KeyValueStore;
import cn.jiguang.cache.ReportCache;
import cn.jiguang.c.f.IdProvider;
import cn.jiguang.c.storage.ConfigStore;
import cn.jiguang.log.Logger;
import cn.jiguang.push.util.PushDeviceUtil;
import cn.jiguang.push.util.StringUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionManager {
   /**
    * Every log tag, message and storage key in this package is read from this table by index,
    * including in the task classes, so an entry's position is part of the stored format.
    */
   static final String[] stringTable;
  private String currentName;
  /**
   * Wall-clock milliseconds of the last stop or flush. A StartTask after the first one compares
   * the next start against it.
   */
  long endTime;
  private boolean enabled;
  /**
   * Stays true until the first stop or flush task runs. That task merges the records from the
   * cached report once.
   */
  boolean firstFlush;
  /**
   * True until the first StartTask, which compares against the end time persisted by an earlier
   * process rather than endTime.
   */
  boolean firstRun;
  private ExecutorService executor;
  private WeakReference<JSONObject> cachedReportRef;
  /**
   * Monitor held by the task classes while they read or replace sessions and reportCache.
   */
  Object lock;
  private static SessionManager instance;
  /**
   * The report last read from or written to ReportCache. Null makes loadReport read storage again.
   */
  JSONObject reportCache;
  /**
   * Start of the page most recently ended by trackStop. Stop tasks use it when no session start is
   * stored.
   */
  long lastStartTime;
  /**
   * Result of the last start check: true when the gap since the previous end exceeded
   * timeoutSeconds.
   */
  boolean reportNeeded;
  /**
   * Allowed gap between an end and the next start. With 30, a restart within 30000 ms continues
   * the session.
   */
  long timeoutSeconds = 30;
  String sessionToken;
  long startTime;
  /**
   * Per-page records of the current session in the order the pages ended. A StartTask that opens a
   * new session replaces it with an empty list.
   */
  ArrayList<SessionRecord> sessions;
  public static boolean startCalled;
  private boolean running;
  public static boolean stopCalled ;
  
  private SessionManager() {
    super();
    this.executor = Executors.newSingleThreadExecutor();
    this.currentName = null;
    this.sessionToken = null;
    this.sessions = new ArrayList<SessionRecord>();
    this.timeoutSeconds = 30L;
    this.startTime = 0L;
    this.endTime = 0L;
    this.reportNeeded = false;
    this.firstRun = true;
    this.firstFlush = true;
    this.running = false;
    this.enabled = true;
    this.lastStartTime = 0L;
    this.cachedReportRef = null;
    this.reportCache = null;
    this.lock = new Object();
  }
  
  /**
   * Creates the shared instance on first use. Because every task goes to one single-thread
   * executor, a StartTask always finishes before any task queued after it.
   */
  public static SessionManager getInstance() {
    if (instance == null) {
      Class class1 = SessionManager.class;
      synchronized (class1) {
          instance = new SessionManager();        
      }
    }
    return instance;
  }
  
  /**
   * Opens a new session. It persists startTime as the session start and derives sessionToken as
   * the MD5 of app key, device id and sessionStart joined together. For example, app key "k",
   * device id "d" and start 5 give the digest of "kd5", and an empty part is left out. The token
   * is persisted before the readiness check, so it is stored even when the method returns null
   * because ConfigStore is not ready or a put fails.
   */
  JSONObject buildReport(Context context, long sessionStart) {
    KeyValueStore.getInstance().putLong(context, stringTable[15], startTime);
    StringBuilder signBuilder = new StringBuilder();
    String appKey = PushDeviceUtil.getAppKeyFromMetadata(context);
    if (!StringUtils.isEmpty(appKey)) {
      signBuilder.append(appKey);
    }
    String deviceId = PushDeviceUtil.resolveDeviceId(context);
    if (!StringUtils.isEmpty(deviceId)) {
      signBuilder.append(deviceId);
    }
    signBuilder.append(sessionStart);
    sessionToken = PushDeviceUtil.md5OfChars(signBuilder.toString());
    KeyValueStore.getInstance().putString(context, stringTable[13], sessionToken);
    JSONObject report = new JSONObject();
    try {
      if (!ConfigStore.isReady()) {
        Logger.warn(stringTable[0], stringTable[16]);
        return null;
      }
      putSplitIds(report);
      report.put(stringTable[7], ConfigStore.getClientId());
      report.put(stringTable[13], sessionToken);
      report.put(stringTable[10], stringTable[14]);
      return report;
    } catch (JSONException e) {
      return null;
    }
  }
  
  /**
   * Writes the first two elements of the split id pair from IdProvider under two report keys.
   * buildReport and every stop and flush task call it.
   */
  static void putSplitIds(JSONObject report) throws JSONException {
	  String imei = IdProvider.getIdPair();
    String[] parts = imei.split("");
    String first = parts[0];
    String second = parts[1];
    report.put(stringTable[20], first);
    report.put(stringTable[21], second);
  }
  
  /**
   * Gate for the calls keyed by context. It rejects and logs when tracking is disabled, when the
   * context is null, and when the context is an Application, since the page name is taken from the
   * context's class.
   */
  private boolean checkEnabled(Context context, String action) {
    if (!enabled) {
      Logger.error(stringTable[0], stringTable[18]);
      return false;
    } 
    if (context == null) {
      Logger.error(stringTable[0], stringTable[17]);
      return false;
    } 
    if (context instanceof Application) {
      Logger.verbose(stringTable[0], new StringBuilder(stringTable[19]).append(action).toString());
      return false;
    } 
    return true;
  }
  
  /**
   * Reads the report cached under stringTable[5] only when none is held. Callers change the
   * returned object in place, and that object is also reportCache.
   */
  final JSONObject loadReport(Context context) {
    if (reportCache == null)
      reportCache = ReportCache.readCache(context, stringTable[5]); 
    return reportCache;
  }
  
  /**
   * Records the start time and the context's class name as the current page, then queues StartTask
   * to decide whether a new session begins.
   */
  public final void trackStart(Context context) {
    if (!checkEnabled(context, stringTable[1])) {
    	return;
    }
    if(true){
    	startCalled = true;
        }
    try {
    	running = false;
    } catch (ClassCastException e) {        	
    } catch (Exception e) {
      e.printStackTrace();
    } 
    if (running) {
      Logger.verbose(stringTable[0], stringTable[2]);
      return;
    } 
    running = true;
    startTime = System.currentTimeMillis();
    currentName = context.getClass().getName();
    try {
      executor.execute(new StartTask(this, context));
    } catch (Exception exc) {
      return;
    } 
  }
  
  /**
   * Named variant: it skips checkEnabled, so a null or Application context is not rejected here,
   * and it does nothing while a page is already running.
   */
  public final void trackStartNamed(Context context, String name) {
    if (running) {
      Logger.verbose(stringTable[0], stringTable[29]);
      return;
    }
    running = true;
    currentName = name;
    startTime = System.currentTimeMillis();
    try {
      executor.execute(new StartWithNameTask(this, context));
    } catch (Exception exc) {
      return;
    } 
  }
  
  /**
   * Ends the page started by trackStart. A record is added and StopTask queued only when the
   * context's class matches the current page; otherwise the mismatch is logged.
   */
  public final void trackStop(Context context) {
    if (!checkEnabled(context, stringTable[22])) {
    	return;
    }
    if(true){
    	stopCalled = true;
        }
    try {
      running = stopCalled;
    } catch (ClassCastException e) {        	
    } catch (Exception e) {
      e.printStackTrace();
    } 
    if (!running) {
      Logger.verbose(stringTable[0], stringTable[23]);
      return;
    } 
    running = false;
    if (currentName != null && currentName.equals(context.getClass().getName())) {
      endTime = System.currentTimeMillis();
      // Whole seconds, truncated: a visit of 2999 ms is recorded as 2.
      long sessionDuration = (endTime - startTime) / 1000L;
      SessionRecord record = new SessionRecord(currentName, sessionDuration);
      sessions.add(record);
      // StopTask's fallback duration uses this when no session start is stored.
      lastStartTime = startTime;
      try {
        executor.execute(new StopTask(this, context));
      } catch (Exception exc) {
        return;
      } 
    } else {
      Logger.error(stringTable[0], stringTable[24]);
      return;
    } 
  }
  
  /**
   * Ends the running page only when name equals the current name. running is cleared even when the
   * names do not match.
   */
  public final void trackStopNamed(Context context, String name) {
    if (!running) {
      Logger.verbose(stringTable[0], stringTable[4]);
      return;
    } 
    running = false;
    if (currentName != null && currentName.equals(name)) {
      endTime = System.currentTimeMillis();
      long sessionDuration = (endTime - startTime) / 1000L;
      SessionRecord record = new SessionRecord(currentName, sessionDuration);
      sessions.add(record);
      try {
        executor.execute(new StopWithNameTask(this, context));
      } catch (Exception exc) {
        return;
      } 
    } else {
      Logger.verbose(stringTable[0], stringTable[3]);
      return;
    } 
  }
  
  /**
   * Adds the current page's duration so far without clearing running, then queues FlushTask to
   * persist it. Does nothing when no page is running.
   */
  public final void flush(Context context) {
    try {
      if (currentName == null || !running)
        return; 
      endTime = System.currentTimeMillis();
      long sessionDuration = (endTime - startTime) / 1000L;
      SessionRecord record = new SessionRecord(currentName, sessionDuration);
      sessions.add(record);
    } catch (Exception exc) {
      return;
    } 
    try {
      executor.execute(new FlushTask(this, context));
    } catch (Exception exc) {
      return;
    } 
  }
  
  static {
    // Runs at class load, before any call or task can read an index from stringTable.
    String[] data = new String[30];
    String[] encoded = new String[] {
        "", "", "", "", "",
        "", "", "", "", "",
        "", "", "", "", "",
        "", "", "", "", "",
        "", "", "", "", "",
        "", "", "", "", ""
    };
    for (int pos = 0; pos < data.length; pos++) {
      char[] buf = encoded[pos].toCharArray();
      int index = 0;
      // each character is XORed with a five-value rotating key
      while (index < buf.length) {
        int xorValue;
        switch (index % 5) {
          case 0:
            xorValue = 110;
            break;
          case 1:
            xorValue = 18;
            break;
          case 2:
            xorValue = 99;
            break;
          case 3:
            xorValue = 115;
            break;
          default:
            xorValue = 2;
            break;
        } 
        buf[index] = (char)(xorValue ^ buf[index]);
        index++;
      }
      // Interned so that equal entries share one String instance.
      data[pos] = new String(buf).intern();
    }
    stringTable = data;
    instance = null;
    startCalled = false;
    stopCalled = false;
  }
}
