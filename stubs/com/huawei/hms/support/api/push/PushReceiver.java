// Stands in for the Huawei push SDK's receiver: plain, it hands a broadcast's token, message, event or state to the callbacks.
package com.huawei.hms.support.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class PushReceiver extends BroadcastReceiver {

    public enum Event {
        NOTIFICATION_OPENED, NOTIFICATION_CLICK_BTN
    }

    public static final String EXTRA_TOKEN = "token";
    public static final String EXTRA_MESSAGE = "message";
    public static final String EXTRA_EVENT = "event";
    public static final String EXTRA_STATE = "state";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras() != null ? intent.getExtras() : new Bundle();
        if (extras.containsKey(EXTRA_TOKEN)) {
            onToken(context, extras.getString(EXTRA_TOKEN), extras);
        } else if (extras.containsKey(EXTRA_MESSAGE)) {
            onPushMsg(context, extras.getByteArray(EXTRA_MESSAGE), extras);
        } else if (extras.containsKey(EXTRA_EVENT)) {
            onEvent(context, Event.valueOf(extras.getString(EXTRA_EVENT)), extras);
        } else if (extras.containsKey(EXTRA_STATE)) {
            onPushState(context, extras.getBoolean(EXTRA_STATE));
        }
    }

    public void onToken(Context context, String token, Bundle extras) {
    }

    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        return false;
    }

    public void onEvent(Context context, Event event, Bundle extras) {
    }

    public void onPushState(Context context, boolean pushState) {
    }
}
