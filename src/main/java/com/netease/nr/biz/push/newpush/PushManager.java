/*
 * Singleton that owns four push channel objects and routes incoming push data. resetPush stops
 * every channel and then, if the push switch is on, starts either the Xiaomi channel alone or the
 * other three. The static deal methods pass raw message strings to PushMessageParser, each tagged
 * with a platform name. The click paths turn a parsed PushMessageBean into a target intent, start
 * that activity and record the click. remove tears down all channels and clears the singleton, so
 * the next getInstance builds fresh channel objects.
 */
package com.netease.nr.biz.push.newpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.netease.newsreader.framework.log.AppSetup;
import com.netease.newsreader.framework.net.NetworkInit;
import com.netease.newsreader.framework.net.response.listener.DevicesInfoListener;
import com.netease.newsreader.framework.threadpool.NRThreadPool;
import com.netease.newsreader.newarch.request.NosUploadTask;
import com.netease.nr.base.activity.BaseApplication;
import com.netease.nr.base.request.core.RequestParams;
import com.netease.nr.biz.push.newpush.bean.PushMessageBean;
import com.netease.nr.biz.push.newpush.bean.PushMessageRecorder;
import com.netease.nr.biz.push.newpush.channel.GeTuiPushChannel;
import com.netease.nr.biz.push.newpush.channel.HYPushChannel;
import com.netease.nr.biz.push.newpush.channel.JPushChannel;
import com.netease.nr.biz.push.newpush.channel.PushChannel;
import com.netease.nr.biz.push.newpush.channel.XiaomiPushChannel;
import com.netease.nr.biz.push.newpush.service.PushHYService;
import com.netease.util.sysinfo.SystemUtils;

import java.util.List;

/**
 * 推送管理器，负责各推送通道的启动、停止以及推送消息的分发
 */
public class PushManager {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built manager
     * to another thread.
     */
    private volatile static PushManager instance;
    private PushChannel hyPushChannel;
    private PushChannel xiaomiPushChannel;
    private PushChannel geTuiPushChannel;
    private PushChannel jPushChannel;

    /**
     * All four channels are created here but none is started; starting happens only through
     * resetPush.
     */
    private PushManager() {
        hyPushChannel = new HYPushChannel();
        geTuiPushChannel = new GeTuiPushChannel();
        xiaomiPushChannel = new XiaomiPushChannel();
        jPushChannel = new JPushChannel();
    }

    public static PushManager getInstance() {
        if (instance == null) {
            synchronized (PushManager.class) {
                if (instance == null) {
                    instance = new PushManager();
                }
            }
        }
        return instance;
    }

    /**
     * Runs on a background thread and holds the manager's monitor, so two overlapping resets
     * cannot interleave their stop and start calls. stopPush is synchronized on the same monitor,
     * and Java locks are reentrant, so calling it here does not deadlock.
     */
    public void resetPush() {
        NRThreadPool.runInBackground(new Runnable() {
            @Override
            public void run() {
                synchronized (PushManager.this) {
                    stopPush();
                    if (NewPushHelper.isPushEnabled()) {
                        startPush();
                    }
                }
            }
        });
    }

    /**
     * Parses with the "getui" tag and acts only on the first bean. Extra beans are ignored, and
     * empty data or an empty parse result does nothing.
     */
    public void dispatchGTTemplateActivity(String data) {
        if (!TextUtils.isEmpty(data)) {
            AppSetup.info("PushManager", "dispatchGTTemplateActivity;data:" + data);
            List<PushMessageBean> beans = PushMessageParser.parseMessages(data, "getui");
            if (beans != null && !beans.isEmpty()) {
                dispatchGTTemplateActivity(beans.get(0));
                return;
            }
        }
    }

    /**
     * Any exception from building or starting the target intent is logged and swallowed, so a
     * malformed message cannot crash the caller.
     */
    public void dispatchGTTemplateActivity(PushMessageBean beanPush) {
        if (beanPush == null)
            return;

        AppSetup.info("PushManager", "dispatchGTTemplateActivity;beanPush:" + beanPush.toString());
        try {
            clickPushToDest(beanPush);
        } catch (Exception e) {
            AppSetup.info("PushManager", e.toString());
        }
    }

    @Deprecated
    public static class PushReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }

            String action = intent.getAction();
            if (TextUtils.isEmpty(action))
                return;
            if ("com.netease.newsreader.activity.push.receiver".equals(action)) {
                // The extra may be missing, but clickPushToDest ignores a null bean.
                PushMessageBean beanPush = intent.getParcelableExtra("bean_push");
                try {
                    clickPushToDest(beanPush);
                } catch (Exception e) {
                    AppSetup.info("PushManager", e.toString());
                }
            }
        }
    }

    /**
     * The click is recorded only when an intent was built and startActivity returned without
     * throwing.
     */
    static public void clickPushToDest(PushMessageBean beanPush) {
        if (beanPush != null) {
            AppSetup.info("PushManager", "clickPushToDest;plat:" + beanPush.getPlat() + ";msgId:" + beanPush.getMsgId());
            Intent targetIntent = PushMessageParser.buildTargetIntent(beanPush);
            if (targetIntent != null) {
                AppSetup.info("PushManager", "targetIntent : " + targetIntent.toString());
                BaseApplication.getInstance().startActivity(targetIntent);
                // 记录点击
                PushMessageRecorder.recordClick(beanPush);
            }
        }
    }

    private void startPush() {
        AppSetup.info("PushManager", "startPush");
        // On Xiaomi devices only the Xiaomi channel runs. On other devices the other three run
        // together. Each branch stops the opposite set, even after resetPush has already stopped
        // everything.
        if (SystemUtils.isXmDevice()) {
            hyPushChannel.stop();
            geTuiPushChannel.stop();
            jPushChannel.stop();
            xiaomiPushChannel.start();
        } else {
            xiaomiPushChannel.stop();
            hyPushChannel.start();
            geTuiPushChannel.start();
            jPushChannel.start();
        }
    }

    /**
     * Synchronized on the same monitor that resetPush holds, so a direct call from
     * refreshPushSwitch waits for any reset in progress.
     */
    private synchronized void stopPush() {
        AppSetup.info("PushManager", "stopPush");
        xiaomiPushChannel.stop();
        geTuiPushChannel.stop();
        hyPushChannel.stop();
        jPushChannel.stop();
    }

    public void remove() {
        AppSetup.info("PushManager", "remove");
        xiaomiPushChannel.remove();
        geTuiPushChannel.remove();
        hyPushChannel.remove();
        jPushChannel.remove();
        // After this, getInstance creates a new manager with new channels. Callers still holding
        // the old reference keep the removed channels.
        instance = null;
    }

    /**
     * 把推送消息转交给 PushHYService 处理
     */
    static public void skipToHYPushService(Context context, String msg) {
        // Does nothing when the message is empty or the context is null. A SecurityException from
        // startService is logged and dropped.
        if (!TextUtils.isEmpty(msg) && context != null) {
            Intent intent = new Intent(context, PushHYService.class);
            AppSetup.info("PushManager", "skipToHYPushService msg=" + msg);
            intent.putExtra("message", msg);
            try {
                context.startService(intent);
            } catch (SecurityException e) {
                AppSetup.error("PushManager", "start service error because of SecurityException");
                return;
            }
        }
    }

    static public void dealHYPushMsg(String msg) {
        if (TextUtils.isEmpty(msg))
            return;

        // Uses the "netease" platform tag for messages that arrive through the HY channel.
        PushMessageParser.handleMessage(msg, "netease");
    }

    static public void dealGTPushMsg(String msg) {
        if (TextUtils.isEmpty(msg))
            return;
        AppSetup.info("PushManager", "dealGTPushMsg msg=" + msg);

        PushMessageParser.handleMessage(msg, "getui");
    }

    static public void dealJPushMsg(String msg) {
        if (TextUtils.isEmpty(msg))
            return;
        AppSetup.info("PushManager", "dealJPushMsg msg=" + msg);

        PushMessageParser.handleMessage(msg, "jpush");
    }

    static public void galaxyForXM(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        List<PushMessageBean> beans = PushMessageParser.parseMessages(msg, "xiaomi");

        if (beans == null || beans.isEmpty()) {
            AppSetup.error("PushManager", "小米galaxy统计数据解析有误");
            return;
        }

        // Saves the statistics flag, forces it on for this one recording, then restores it. The
        // Xiaomi galaxy record is therefore written whatever the current setting is.
        boolean enabled = PushMessageParser.isStatisticsEnabled();
        PushMessageParser.setStatisticsEnabled(true);
        PushMessageParser.recordGalaxy(beans.get(0));
        PushMessageParser.setStatisticsEnabled(enabled);
    }

    static public void clickXMPushToDest(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }

        List<PushMessageBean> beans = PushMessageParser.parseMessages(msg, "xiaomi");
        // Requires exactly one parsed bean. A payload holding several messages is ignored, whereas
        // the GeTui path takes the first of several.
        if (beans == null || beans.size() != 1) {
            return;
        }
        clickPushToDest(beans.get(0));
    }

    /**
     * 按推送开关重启或停止推送通道
     */
    static public void refreshPushSwitch() {
        // When enabled, the restart runs asynchronously through resetPush. When disabled, every
        // channel is stopped synchronously on the calling thread.
        if (NewPushHelper.isPushEnabled()) {
            getInstance().resetPush();
        } else {
            getInstance().stopPush();
        }
    }

    static public void sendDevicesInfo() {
        AppSetup.info("PushManager", "sendDevicesInfo");
        BaseApplication application = BaseApplication.getInstance();
        try {
            // Only exceptions thrown while building or queuing the upload request are caught and
            // logged here. How the response is handled is left to DevicesInfoListener.
            NetworkInit.addRequest(new NosUploadTask(RequestParams.build(application), new DevicesInfoListener()));
        } catch (Exception e) {
            AppSetup.info("PushManager", "sendDevicesInfo exeception:" + e.toString());
            e.printStackTrace();
        }
    }
}
