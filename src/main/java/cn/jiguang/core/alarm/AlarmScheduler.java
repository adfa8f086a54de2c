/*
 * Stores the alarm switch, then schedules or cancels the alarm through PushDeviceUtil to match it.
 */
package cn.jiguang.core.alarm;

import android.content.Context;

import cn.jiguang.c.storage.ConfigStore;
import cn.jiguang.push.util.PushDeviceUtil;

/**
 * Turns the SDK's heartbeat alarm on or off.
 */
public final class AlarmScheduler {

    private AlarmScheduler() {
    }

    public static void setEnabled(Context context, boolean enabled) {
        // The switch is saved first, so the stored value changes even if the scheduling call then
        // throws.
        ConfigStore.setAlarmEnabled(context, enabled);
        if (enabled) {
            PushDeviceUtil.scheduleAlarm(context);
        } else {
            PushDeviceUtil.cancelAlarm(context);
        }
    }
}
