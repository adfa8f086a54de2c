/*
 * Broadcast receiver whose onReceive is empty, so any broadcast delivered here is dropped.
 */
package com.netease.nr.biz.live;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 *
 * @deprecated
 */
public class LiveLocalPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent i) {
    }
}
