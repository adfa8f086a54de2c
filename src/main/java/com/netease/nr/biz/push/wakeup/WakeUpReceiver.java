/*
 * Turns broadcasts into a start of the PushServiceNews_V1 service. handleAction is public and
 * static, so other code can trigger the same wake-up with its own action label. Nothing is started
 * when push is disabled or when SystemUtils.isXmDevice() holds.
 */
package com.netease.nr.biz.push.wakeup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.netease.newsreader.framework.log.AppSetup;
import com.netease.nr.biz.push.newpush.NewPushHelper;
import com.netease.pushservice.core.PushServiceNews_V1;
import com.netease.util.sysinfo.SystemUtils;

/**
 * 网络变化等时机唤醒网易推送服务（小米设备用小米推送，不唤醒）
 */
public class WakeUpReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            handleAction(context, intent.getAction());
        }
    }

    public static void handleAction(Context context, String action) {
        // Checked before logging, so a skipped wake-up leaves no log line.
        if (!NewPushHelper.isPushEnabled() || SystemUtils.isXmDevice()) {
            return;
        }
        AppSetup.info("WakeUpReceiver", "wake up push service by " + action);
        // startService can throw, for example when the system refuses a start from the background.
        // The error is logged and the broadcast still completes normally.
        try {
            context.startService(PushServiceNews_V1.getIntent(context));
        } catch (Exception e) {
            AppSetup.error("WakeUpReceiver", "start push service error:" + e.toString());
        }
    }
}
