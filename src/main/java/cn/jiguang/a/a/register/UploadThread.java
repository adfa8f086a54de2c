/*
 * Sends the crash report in the background for CrashHandler.uncaughtException. run takes the
 * owner's two-level lock, builds the report from the cache, wraps it in a one-element array and
 * hands it to ReportCache with this thread as the listener, then releases the lock. onResult
 * deletes the cache only when the code is 0, so a failed send keeps the records for a later
 * attempt.
 */
package cn.jiguang.a.a.register;

import cn.jiguang.cache.ReportCache;
import cn.jiguang.core.cache.ReportListener;
import cn.jiguang.log.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

final class UploadThread extends Thread
  implements ReportListener
{
  private static final String[] STRINGS;
  /**
   * Source of the shared context, the locks and the cache helpers.
   */
  final CrashHandler owner;

  UploadThread(CrashHandler paramCrashHandler)
  {
    this.owner = paramCrashHandler;
  }

  @Override
  public final void onResult(int paramInt)
  {
    Logger.w(STRINGS[2], STRINGS[3] + paramInt);
    if (paramInt == 0)
      CrashHandler.deleteCache(this.owner.context);
  }

  @Override
  public final void run()
  {
    if (this.owner.context == null) {
      Logger.w(STRINGS[2], STRINGS[1]);
      return;
    }
    if (this.owner.tryLockFile(this.owner.context)) {
      JSONObject localJSONObject = CrashHandler.buildReportJson(this.owner.context);
      if (localJSONObject != null) {
        JSONArray localJSONArray = new JSONArray().put(localJSONObject);
        ReportCache.sendArrayWithCallback(this.owner.context, localJSONArray, this);
      }
      // The lock is released once the send call returns, whether or not onResult has run yet.
      this.owner.unlockFile();
      return;
    }
    // Another thread or process holds the lock, so nothing is sent this time.
    Logger.i(STRINGS[2], STRINGS[0]);
  }

  static
  {
    // Each entry is XOR-masked with a repeating five-step key that is undone here.
    String[] arrayOfString = new String[4];
    for (int index = 0; index < arrayOfString.length; index++) {
      char[] arrayOfChar = "".toCharArray();
      for (int pos = 0; pos < arrayOfChar.length; pos++) {
        int mask;
        switch (pos % 5) {
        case 0:
          mask = 18;
          break;
        case 1:
          mask = 110;
          break;
        case 2:
          mask = 111;
          break;
        case 3:
          mask = 72;
          break;
        default:
          mask = 88;
          break;
        }
        arrayOfChar[pos] = (char) (mask ^ arrayOfChar[pos]);
      }
      arrayOfString[index] = new String(arrayOfChar).intern();
    }
    STRINGS = arrayOfString;
  }
}
