/*
 * start registers a permission-guarded receiver once and starts the push service on every call;
 * stop unregisters the receiver. The receiver hands each "message" extra to
 * PushManager.skipToHYPushService. The receiver field is the shared state, and synchronized start
 * and stop keep at most one registration at a time.
 */
package com.netease.nr.biz.push.newpush.channel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.netease.nr.base.activity.BaseApplication;
import com.netease.nr.biz.push.newpush.PushManager;
import com.netease.pushservice.core.PushServiceNews_V1;

/**
 * 网易自有推送通道：启动推送服务，并把它发给本应用域（NETEASE_DOMAIN）的消息转交 PushHYService
 */
public class HYPushChannel implements PushChannel {

    private BroadcastReceiver receiver;

    @Override
    public synchronized void start() {
        Context context = BaseApplication.getInstance();
        if (receiver == null) {
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    PushManager.skipToHYPushService(context, intent.getStringExtra("message"));
                }
            };
            // The action is the NETEASE_DOMAIN meta-data value followed by "_G4".
            IntentFilter filter = new IntentFilter(getDomain(context) + "_G4");
            String permission = "com.android.permission.SEND_NETEASE_POMELO_PUSH_SERVICE_NEWS";
            // From API 33 the flagged form is used. RECEIVER_NOT_EXPORTED shuts out broadcasts
            // from other apps, and senders still need the permission.
            if (Build.VERSION.SDK_INT >= 33) {
                context.registerReceiver(receiver, filter, permission, null, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(receiver, filter, permission, null);
            }
        }
        // The service is started on every call, even when the receiver was already registered.
        context.startService(PushServiceNews_V1.getIntent(context));
    }

    @Override
    public synchronized void stop() {
        if (receiver != null) {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered. Clearing the field right after makes a second stop do nothing.
            BaseApplication.getInstance().unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @Override
    public void remove() {
        stop();
    }

    private static String getDomain(Context context) {
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            // Missing meta-data, or a package that cannot be found, gives "".
            return ai.metaData == null ? "" : ai.metaData.getString("NETEASE_DOMAIN", "");
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
