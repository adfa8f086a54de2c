package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jiguang.push.util.PushDeviceUtil;

/**
 * The heartbeat alarm: sets the next one and wakes the SDK's service.
 */
public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        PushDeviceUtil.scheduleAlarm(context);
        context.startService(new Intent(context, PushService.class));
    }
}
