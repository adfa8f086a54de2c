/*
 * Builds a reconnect request from state kept in the "NetEasePushService" preferences, which
 * PushServiceSystemReceiver updates, and starts PushServiceNews_V1 with it. It reads the
 * NETEASE_DOMAIN manifest meta-data and collects every stored topic timestamp with its signature.
 * It passes these, with the last broadcast and attachment timestamps, to Utils.transformJSONData.
 * The JSON and the domain go to the service as intent extras, and any error is caught and logged.
 */
package com.netease.pushservice.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.netease.pushservice.core.MessageType;
import com.netease.pushservice.core.PushServiceNews_V1;
import com.netease.pushservice.utils.LogUtil;
import com.netease.pushservice.utils.Utils;

import java.util.Map;

/**
 * Receiver of Push reconnection service.
 *
 */
public class PushServiceReconnectReceiver extends BroadcastReceiver {

  private static final String LOGTAG = LogUtil
      .makeLogTag(PushServiceReconnectReceiver.class);

  @Override
  public void onReceive(Context context, Intent intent) {
    LogUtil.d(LOGTAG, "onReceive()...");
    try {
      SharedPreferences message = context.getSharedPreferences("NetEasePushService",
          Context.MODE_PRIVATE);
      // Stays empty if the manifest has no NETEASE_DOMAIN meta-data or the package lookup fails,
      // so the timestamp fields below then start with a bare colon, such as ":0".
      String domainName = "";
      try {
        ApplicationInfo ai = context.getPackageManager().getApplicationInfo(
            context.getPackageName(), PackageManager.GET_META_DATA);
        if (ai.metaData != null) for (String s : ai.metaData.keySet()) {
          if (s.equals("NETEASE_DOMAIN")) {
            domainName = (String) ai.metaData.get(s);
          }
        }
      } catch (PackageManager.NameNotFoundException e) {
        LogUtil.e(LOGTAG, "failed to find package name --> namenotfound exception", e);
      }
      Intent pushServiceIntent = new Intent(context, PushServiceNews_V1.class);
      String reconnectMessage = "";
      Map<String, ?> topicTimestampSigList = message.getAll();
      for (String key : topicTimestampSigList.keySet()) {
        // Each stored topic timestamp becomes "topic:timestamp:signature;". For example, the
        // prefix plus "news" holding "123", with signature "abc", gives "news:123:abc;", and a
        // missing signature leaves "news:123:;".
        if (key.startsWith("com.netase.pomelo.timestamp_G4")) {
          String topic = key.replaceFirst("com.netase.pomelo.timestamp_G4", "");
          reconnectMessage = reconnectMessage
              + topic
              + ":"
              + (String) topicTimestampSigList.get(key)
              + ":"
              + message.getString(
                  "com.netase.pomelo.signature_G4" + topic, "") + ";";
        }
      }
      // Drops the trailing ';', so two topics yield "a:1:x;b:2:y"; with no topics the string stays
      // empty and is passed as is.
      if (!reconnectMessage.equals("")) {
        reconnectMessage = reconnectMessage.substring(0,
            reconnectMessage.length() - 1);
      }
      String messageJSONString = Utils.transformJSONData(
          MessageType.reconnect2, null, null,
          Utils.generateUUID(context),
          domainName
              + ":"
              + message.getString(
                  "LAST_RECEIVED_MESSAGE_TIMESTAMP", "0"), domainName
              + ":"
              + message.getString(
                  "LAST_ATTACHMENT_MESSAGE_TIMESTAMP", "0"), reconnectMessage);
      pushServiceIntent.putExtra("pomelo_reconnect_message",
          messageJSONString);
      pushServiceIntent.putExtra("pomelo_reconnect_domain", domainName);
      try {
        context.startService(pushServiceIntent);
      } catch (SecurityException e) {
        LogUtil.e(LOGTAG,
            "start service error because of security Exception.");
      } catch (Exception e) {
        LogUtil.e(LOGTAG, "start service error.");
      }
    } catch (Throwable e) {
      LogUtil.e(LOGTAG, "error occurs.", e);
    }
  }
}
