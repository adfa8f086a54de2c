/*
 * Relays system connectivity-change broadcasts: where SystemUtils.isN() holds, it first passes the
 * action to WakeUpReceiver, then in either case notifies listeners under key_connectivity_change
 * with no payload.
 */
package com.netease.nr.base.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.netease.newsreader.framework.change.ChangeListenerManager;
import com.netease.nr.biz.push.wakeup.WakeUpReceiver;
import com.netease.util.sysinfo.SystemUtils;

public class NetReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent i) {
        // A null intent or any other action is skipped, and the null check runs first so getAction
        // is never called on null.
        if (i != null && "android.net.conn.CONNECTIVITY_CHANGE".equals(i.getAction())) {
            if (SystemUtils.isN()) {
                WakeUpReceiver.handleAction(context, i.getAction());
            }

            ChangeListenerManager.getInstance().notifyChange("key_connectivity_change", null);
        }
    }
}
