/*
 * Turns push receiver callbacks into MessageBean objects and queues them on the MessageManger
 * singleton. A registration token is queued under type "token" with "HW_" prefixed to its value.
 * Raw pushed bytes and the gt_payload field of an opened notification are queued under type
 * "payload" with "HW_" as the message source. Each callback catches every Throwable, so bad input
 * is dropped without a trace.
 */
package com.igexin.sdk;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.hms.support.api.push.PushReceiver;
import com.igexin.assist.MessageBean;
import com.igexin.assist.action.MessageManger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 华为推送接收消息
 */

public class HmsPushReceiver extends PushReceiver {

    /**
     * Field read from the first JSON object of an opened notification's pushMsg array.
     */
    public static final String MSG_KEY_PAYLOAD = "gt_payload";
    public static final String TAG = "Assist_HW";

    @Override
    public void onToken(Context context, String token, Bundle extras) {

        try {
            Log.d(TAG, "onToken :" + token);
            if (context != null && !TextUtils.isEmpty(token)) {
                // Here the prefix is part of the value itself, whereas payloads carry it through
                // setMessageSource.
                MessageBean message = new MessageBean(context, "token", "HW_" + token);
                MessageManger.getInstance().addMessage(message);
            }
        } catch (Throwable e) {
        }
    }

    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        try {
            // A null msg throws here and is caught below, so nothing is queued.
            String content = new String(msg, "UTF-8");

            Log.d(TAG, "onPushMsg payload ...");
            if (context != null && !TextUtils.isEmpty(content)) {
                MessageBean message = new MessageBean(context, "payload", content);
                message.setMessageSource("HW_");
                MessageManger.getInstance().addMessage(message);
            }
        } catch (Throwable e) {
        }
        // Returns false whether or not the message was queued.
        return false;
    }

    @Override
    public void onEvent(Context context, Event event, Bundle extras) {
        try {
            if (Event.NOTIFICATION_OPENED.equals(event)) {
                // Example: pushMsg [{"gt_payload":"abc"}] queues payload "abc"; null extras throw,
                // which also skips the superclass call.
                String content = extras.getString("pushMsg");

                Log.d(TAG, "onEvent payload ...");
                if (!TextUtils.isEmpty(content)) {
                    JSONArray items = new JSONArray(content);

                    // Only index 0 is read, and any later elements are ignored.
                    if (items.length() >= 1) {
                        JSONObject jsonObject = items.getJSONObject(0);
                        if (jsonObject != null && jsonObject.has(MSG_KEY_PAYLOAD)) {
                            String msg = jsonObject.getString(MSG_KEY_PAYLOAD);

                            if (context != null && !TextUtils.isEmpty(msg)) {
                                MessageBean message = new MessageBean(context, "payload", msg);
                                message.setMessageSource("HW_");
                                MessageManger.getInstance().addMessage(message);
                            }
                        }
                    }
                }
            }
          // Runs for every event type, but only if nothing above threw.
          super.onEvent(context, event, extras);
        } catch (Throwable e) {
        }
    }

    @Override
    public void onPushState(Context context, boolean pushState) {
    }
}
