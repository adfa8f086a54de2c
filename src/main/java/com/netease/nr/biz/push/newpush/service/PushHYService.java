/*
 * A short-lived service that hands the "message" string extra of each start intent to
 * PushManager.dealHYPushMsg and then stops.
 */
package com.netease.nr.biz.push.newpush.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.netease.nr.biz.push.newpush.PushManager;

/**
 * 处理网易推送通道转来的消息（extra "message"）
 */
public class PushHYService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            PushManager.dealHYPushMsg(intent.getStringExtra("message"));
        }
        // stopSelf(startId) stops only if no newer start has arrived since, and START_NOT_STICKY
        // keeps the system from recreating a killed service with a null intent.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
