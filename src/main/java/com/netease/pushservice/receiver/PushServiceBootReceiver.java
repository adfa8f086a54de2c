/*
 * Starts the push service on a broadcast unless the "autopost" default shared preference is false.
 * The intent comes from PushServiceNews_V1.getIntent, and start failures are only logged.
 */
package com.netease.pushservice.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.netease.pushservice.core.PushServiceNews_V1;
import com.netease.pushservice.utils.LogUtil;

/**
 * Starts the push service when the "autopost" preference is enabled.
 */
public class PushServiceBootReceiver extends BroadcastReceiver {
  
  private static final String LOGTAG = LogUtil
      .makeLogTag(PushServiceBootReceiver.class);

  @Override
  public void onReceive(Context context, Intent intent) {
    LogUtil.d(LOGTAG, "onReceive()...");
    Intent serviceIntent = PushServiceNews_V1.getIntent(context);
    // A missing preference counts as true, so the service keeps starting until autopost is stored
    // as false.
    boolean bAutoPost = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(
        "autopost", true);
    if (!bAutoPost)
      return;

    try {
      context.startService(serviceIntent);
    } catch (SecurityException e) {
      // A SecurityException gets its own log message; any other exception falls to the general
      // catch below.
      LogUtil.e(LOGTAG, "start service error because of security Exception.");
    } catch (Exception e) {
      LogUtil.e(LOGTAG, "start service error.");
    }
  }
}
