package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import cn.jiguang.cache.ServiceState;
import cn.jiguang.push.util.PushDeviceUtil;

/**
 * The SDK's background service: while it runs the SDK counts as started and the heartbeat alarm is kept.
 */
public class PushService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        ServiceState.getInstance().setStarted(true);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushDeviceUtil.scheduleAlarm(this);
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        ServiceState.getInstance().setStarted(false);
        PushDeviceUtil.cancelAlarm(this);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
