/*
 * handleMessage takes the raw message text and the name of the channel it came from. parseMessages
 * turns it into beans, and isReceived drops msgIds already seen among the last 50 kept in
 * ConfigDefault. For each new bean, recordGalaxy sends the arrival event and showNotification
 * posts the notification. Shared state is the msgId history and the running notification id, both
 * in ConfigDefault, plus the in-memory statisticsEnabled switch. A tap fires a package-bound
 * broadcast carrying the bean as "bean_push".
 */
package com.netease.nr.biz.push.newpush;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.netease.newsreader.activity.R;
import com.netease.newsreader.framework.log.AppSetup;
import com.netease.newsreader.newarch.galaxy.GalaxyEvents;
import com.netease.nr.base.activity.BaseApplication;
import com.netease.nr.base.config.ConfigDefault;
import com.netease.nr.biz.push.newpush.bean.PushMessageBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * 解析各通道的推送消息，去重后发通知并记录到达；点击通知经 PushReceiver 打开 PushActivity
 */
public class PushMessageParser {

    private static final String CHANNEL_ID = "push";
    /**
     * Older ids are dropped beyond 50, so a repeat that arrives after 50 newer messages is shown
     * again.
     */
    private static final int MSG_ID_HISTORY_SIZE = 50;

    /**
     * Kept in memory only, so it is back to true whenever the process starts again.
     */
    private static boolean statisticsEnabled = true;

    /**
     * 消息是一个 JSON 对象或对象数组，每个对象含 msgId、title、content、type、url；没有 msgId 的对象被丢弃
     *
     * @return 推送列表，消息不是 JSON 时为 null
     */
    public static List<PushMessageBean> parseMessages(String msg, String plat) {
        try {
            // A leading "[" after trimming selects the array form. Otherwise the text is wrapped
            // as a one-item array, so {"msgId":"7"} gives a list of one bean.
            JSONArray array = msg.trim().startsWith("[") ? new JSONArray(msg) : new JSONArray().put(new JSONObject(msg));
            List<PushMessageBean> beans = new ArrayList<PushMessageBean>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                String msgId = item.optString("msgId");
                // optString returns "" for a missing key, so an item without msgId is skipped
                // instead of failing the whole message.
                if (TextUtils.isEmpty(msgId)) {
                    continue;
                }
                beans.add(new PushMessageBean(plat, msgId, item.optString("title"), item.optString("content"),
                        item.optString("type"), item.optString("url")));
            }
            return beans;
        } catch (JSONException e) {
            AppSetup.error("PushMessageParser", "parse push message error:" + e.toString());
            return null;
        }
    }

    /**
     * 打开推送的 Intent：PushActivity 带着推送启动
     */
    public static Intent buildTargetIntent(PushMessageBean bean) {
        // The application context is not an activity, so FLAG_ACTIVITY_NEW_TASK is needed to start
        // one from it.
        Intent intent = new Intent(BaseApplication.getInstance(), PushActivity.class);
        intent.putExtra("bean_push", bean);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    public static void handleMessage(String msg, String plat) {
        List<PushMessageBean> beans = parseMessages(msg, plat);
        if (beans == null) {
            return;
        }
        for (PushMessageBean bean : beans) {
            // The check also records the id, so the first arrival from any channel is shown and
            // later copies are only logged.
            if (isReceived(bean.getMsgId())) {
                AppSetup.info("PushMessageParser", "duplicated push msgId:" + bean.getMsgId());
                continue;
            }
            recordGalaxy(bean);
            showNotification(bean);
        }
    }

    public static boolean isStatisticsEnabled() {
        return statisticsEnabled;
    }

    public static void setStatisticsEnabled(boolean enabled) {
        statisticsEnabled = enabled;
    }

    /**
     * 推送到达统计
     */
    public static void recordGalaxy(PushMessageBean bean) {
        // With statistics off no arrival event is sent, but the notification is still shown.
        if (statisticsEnabled) {
            GalaxyEvents.P0sendPushArriveEvent(bean.getMsgId(), bean.getType(), bean.getPlat(), 1);
        }
    }

    /**
     * 同一条推送可能从几个通道到达：已收到过的 msgId 返回 true，否则记下它
     */
    private static synchronized boolean isReceived(String msgId) {
        String history = ConfigDefault.getPushMsgIdHistory("");
        LinkedList<String> ids = new LinkedList<String>();
        if (!TextUtils.isEmpty(history)) {
            ids.addAll(Arrays.asList(history.split(",")));
        }
        if (ids.contains(msgId)) {
            return true;
        }
        ids.add(msgId);
        while (ids.size() > MSG_ID_HISTORY_SIZE) {
            ids.removeFirst();
        }
        ConfigDefault.setPushMsgIdHistory(TextUtils.join(",", ids));
        return false;
    }

    private static void showNotification(PushMessageBean bean) {
        Context context = BaseApplication.getInstance();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26. Creating one with an id that already
        // exists does not add a second channel, so calling this on every push is allowed.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.push_channel_name),
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The counter is both the notification id and the PendingIntent request code. Each push
        // therefore gets its own notification and its own PendingIntent, instead of
        // FLAG_UPDATE_CURRENT replacing an earlier bean. It starts at 0 and rises by one per
        // notification.
        int id = ConfigDefault.getPushNotificationId(0);
        ConfigDefault.setPushNotificationId(id + 1);

        // Setting the package keeps the broadcast inside this app. FLAG_IMMUTABLE stops whoever
        // fires the PendingIntent from filling in other extras.
        Intent click = new Intent("com.netease.newsreader.activity.push.receiver");
        click.setPackage(context.getPackageName());
        click.putExtra("bean_push", bean);
        PendingIntent pi = PendingIntent.getBroadcast(context, id, click,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(bean.getTitle())
                .setContentText(bean.getContent())
                .setContentIntent(pi)
                .setAutoCancel(true)
                .build();
        manager.notify(id, notification);
    }
}
