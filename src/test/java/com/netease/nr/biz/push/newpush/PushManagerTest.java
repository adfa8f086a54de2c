/*
 * Robolectric tests check that NewPushHelper's switches start and stop the push channels according
 * to the manufacturer, that a vendor message becomes one notification whose tap passes through
 * PushActivity to its target, that clickXMPushToDest acts on a single message only, and that
 * WakeUpReceiver starts PushServiceNews_V1 on connectivity changes only while a switch is on.
 * Channels start asynchronously, so await polls a Condition with the main looper idled between
 * checks. setUp drains the started-service queue so each test sees only the services it causes.
 */
package com.netease.nr.biz.push.newpush;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.netease.nr.biz.push.newpush.service.PushHYService;
import com.netease.nr.biz.push.wakeup.WakeUpReceiver;
import com.netease.pushservice.core.PushServiceNews_V1;
import com.xiaomi.mipush.sdk.MiPushClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

import java.util.List;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushManagerTest {

    private Application app;
    /**
     * Read back through its shadow to see the notifications posted by PushManager and
     * PushHYService.
     */
    private NotificationManager notifications;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // what the application started on its own is not the tests' concern
        while (shadowOf(app).getNextStartedService() != null) {
        }
    }

    /**
     * Sleeps 20 ms per round for up to 10000 ms, about 500 checks, then asserts once more so a
     * timeout fails the test instead of passing silently.
     */
    private static void await(Condition condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.holds() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            // Work the push code posts to the main looper runs only when the looper is idled.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.holds());
    }

    private interface Condition {
        boolean holds();
    }

    /**
     * Running state on the first manufacturer: the igexin push is on and JPush is not stopped;
     * getuiOff is its exact opposite.
     */
    private final Condition getuiOn = new Condition() {
        public boolean holds() {
            return com.igexin.sdk.PushManager.getInstance().isPushTurnedOn(app) && !JPushInterface.isPushStopped(app);
        }
    };

    private final Condition getuiOff = new Condition() {
        public boolean holds() {
            return !com.igexin.sdk.PushManager.getInstance().isPushTurnedOn(app) && JPushInterface.isPushStopped(app);
        }
    };

    @Test
    public void pushSwitchStartsTheChannelsOfTheDeviceAndStopsThem() throws Exception {
        // On this manufacturer no MiPush registration is made, as the assertNull below checks.
        ShadowBuild.setManufacturer("Google");
        // an earlier start may have left push on: begin from off
        NewPushHelper.setNewsPushEnabled(false, false);
        await(getuiOff);
        // Drains the services started while switching off, so the next one read comes from turning
        // push on.
        while (shadowOf(app).getNextStartedService() != null) {
        }
        NewPushHelper.setNewsPushEnabled(true, true);
        await(getuiOn);
        assertNull(MiPushClient.getRegId(app));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(PushServiceNews_V1.class.getName(), started.getComponent().getClassName());

        // the HY channel hands what the push service broadcasts to PushHYService, which shows it
        app.sendBroadcast(new Intent("com.netease.newsreader.activity_G4")
                .putExtra("message", "[{\"msgId\":\"h1\",\"title\":\"HY\",\"timestamp\":1}]"),
                "com.android.permission.SEND_NETEASE_POMELO_PUSH_SERVICE_NEWS");
        // Idling delivers the broadcast, sent with the push-service permission, to the receiver
        // that starts PushHYService.
        shadowOf(Looper.getMainLooper()).idle();
        Intent hy = shadowOf(app).getNextStartedService();
        assertEquals(PushHYService.class.getName(), hy.getComponent().getClassName());
        // Robolectric only records startService, so the service is run by hand from its intent;
        // startCommand(0, 1) passes flags 0 and start id 1.
        Robolectric.buildService(PushHYService.class, hy).create().startCommand(0, 1);
        assertEquals("HY", titleOf(shadowOf(notifications).getAllNotifications().get(0)));

        NewPushHelper.setNewsPushEnabled(false, false);
        NewPushHelper.setGenTiePushEnabled(false, true);
        await(getuiOff);

        ShadowBuild.setManufacturer("Xiaomi");
        NewPushHelper.setNewsPushEnabled(true, true);
        // On the second manufacturer enabling push registers with MiPush, and the assertion after
        // it shows the igexin channel stays off.
        await(new Condition() {
            public boolean holds() {
                return MiPushClient.getRegId(app) != null;
            }
        });
        assertFalse(com.igexin.sdk.PushManager.getInstance().isPushTurnedOn(app));
    }

    /**
     * String.valueOf turns a missing title into the text null instead of throwing, so the
     * assertion reports a plain mismatch.
     */
    private static String titleOf(Notification n) {
        return String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE));
    }

    @Test
    public void vendorPushIsShownOnceAndItsClickOpensTheTarget() throws Exception {
        String msg = "{\"msgId\":\"g1\",\"title\":\"Title\",\"content\":\"Body\",\"url\":\"http://127.0.0.1/doc/1\"}";
        PushManager.dealGTPushMsg(msg);
        PushManager.dealJPushMsg(msg);
        // The same message through two channels plus a non-JSON payload must yield exactly one
        // notification, with no exception from the bad input.
        PushManager.dealJPushMsg("not json");
        List<Notification> shown = shadowOf(notifications).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Title", titleOf(shown.get(0)));

        // send() fires the notification's PendingIntent as a tap would.
        shown.get(0).contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent push = shadowOf(app).getNextStartedActivity();
        assertEquals(PushActivity.class.getName(), push.getComponent().getClassName());

        // create() alone suffices: PushActivity starts the target and finishes during creation, as
        // the assertions below show.
        PushActivity activity = Robolectric.buildActivity(PushActivity.class, push).create().get();
        Intent target = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, target.getAction());
        assertEquals("http://127.0.0.1/doc/1", target.getDataString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void xiaomiClickNeedsExactlyOnePush() {
        // A JSON array holding two messages starts nothing, while a single object starts
        // PushActivity.
        PushManager.clickXMPushToDest("[{\"msgId\":\"x1\"},{\"msgId\":\"x2\"}]");
        assertNull(shadowOf(app).getNextStartedActivity());
        PushManager.clickXMPushToDest("{\"msgId\":\"x1\"}");
        Intent push = shadowOf(app).getNextStartedActivity();
        assertNotNull(push);
        // no address: PushActivity opens the app's launcher screen, if any, and closes
        PushActivity activity = Robolectric.buildActivity(PushActivity.class, push).create().get();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void networkChangeWakesThePushServiceOnlyWhenPushIsOn() {
        ShadowBuild.setManufacturer("Google");
        NewPushHelper.setNewsPushEnabled(false, false);
        NewPushHelper.setGenTiePushEnabled(false, false);
        // handleAction is called directly, without a broadcast; with both switches off it starts
        // nothing.
        WakeUpReceiver.handleAction(app, "android.net.conn.CONNECTIVITY_CHANGE");
        assertNull(shadowOf(app).getNextStartedService());

        // Turning on only the gentie switch is enough for the same action to start
        // PushServiceNews_V1.
        NewPushHelper.setGenTiePushEnabled(true, false);
        WakeUpReceiver.handleAction(app, "android.net.conn.CONNECTIVITY_CHANGE");
        assertEquals(PushServiceNews_V1.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
