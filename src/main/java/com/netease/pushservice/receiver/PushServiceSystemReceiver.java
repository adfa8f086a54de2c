/*
 * Records push-service state reported by broadcast into the "NetEasePushService" preferences,
 * where PushServiceReconnectReceiver reads it. The "topic" extra names a MessageType and decides
 * what happens to the "message" extra. It is kept as the newest timestamp, stored as a per-topic
 * timestamp, or used to remove a per-topic signature.
 */
package com.netease.pushservice.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.netease.pushservice.core.MessageType;
import com.netease.pushservice.utils.LogUtil;

/**
 * Stores message timestamps and removes signatures reported by the push service.
 *
 */
public class PushServiceSystemReceiver extends BroadcastReceiver {

  private static final String LOGTAG = LogUtil.makeLogTag(PushServiceSystemReceiver.class);

  @Override 
  public void onReceive(Context context, Intent intent) {
    LogUtil.d(LOGTAG, "onReceive()...");
    
    if(intent==null){
      return;
    }
    
    try{
      SharedPreferences mPrefs = context.getSharedPreferences
          ("NetEasePushService", Context.MODE_PRIVATE);
      SharedPreferences.Editor editor = mPrefs.edit();
      String topic = intent.getStringExtra("topic");
      String message = intent.getStringExtra("message");
      
      if(topic==null){
        return;
      }
      
      // An unknown topic name makes valueOf throw, and a non-numeric or null message makes
      // parseLong throw; both end in the catch below and nothing is stored.
      MessageType type = MessageType.valueOf(topic);
      switch(type){
        case broadcast:
          long time = Long.parseLong(message);
          // The timestamp only moves forward: with "100" stored, "150" replaces it and "90" is
          // ignored.
          if(time>Long.parseLong(mPrefs.getString("LAST_RECEIVED_MESSAGE_TIMESTAMP","0"))){
            editor.putString("LAST_RECEIVED_MESSAGE_TIMESTAMP",message);
            editor.commit();
          }
          break;
        case attachment:
          time = Long.parseLong(message);
          if(time>Long.parseLong(mPrefs.getString("LAST_ATTACHMENT_MESSAGE_TIMESTAMP","0"))){
            editor.putString("LAST_ATTACHMENT_MESSAGE_TIMESTAMP",message);
            editor.commit();
          }
          break;
        case specify:
          // Expects "topic/timestamp", so "news/123" stores "123" under the timestamp key for
          // news; a message without '/' throws on index 1 and is logged.
          editor
              .putString("com.netase.pomelo.timestamp_G4"+message.split("/")[0], message.split("/")[1]);
          editor.commit();
          break;
        case cancel_bindack:
          editor.remove("com.netase.pomelo.signature_G4"+message);
          editor.commit();
          break;
        default:
          break;
      }
    }catch(Throwable e){
      LogUtil.e(LOGTAG, "error occurs.", e);
    }
  }
}
